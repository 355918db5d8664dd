/*
 * Connects a DetailsFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type, and assigns it to the fragment. It also attaches debounced
 * click listeners that forward to the fragment's yes, no, call and try-again handlers. It then
 * reads the step-number format string and the vehicle image size from resources. unbind must be
 * called once: it nulls those fields, detaches the listeners, and then lets the parent class
 * release its part.
 */
package com.lantalio.connectedcar.fragments.fitment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;
import com.lantalio.connectedcar.views.CustomFontTextView;

public class DetailsFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
    /**
     * Held until unbind. Nulling it marks the binding as released.
     */
    private DetailsFragment target;

    /**
     * The four button views are kept only so unbind can remove their listeners.
     */
    private View yesButtonView;

    private View noButtonView;

    private View callButtonView;

    private View tryAgainButtonView;

    public DetailsFragment_ViewBinding(final DetailsFragment target, View source) {
        // The parent binding gets the target and the Context before any field here is assigned.
        super(target, source.getContext());

        this.target = target;

        // Reused for each button: it is looked up once, cast into its field, and then given its
        // listener.
        View view;
        // Each lookup fails if the id is missing or has the wrong type. The quoted text names the
        // field in that failure message.
        target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.root_scroll_view, "field 'rootScrollView'", ScrollView.class);
        target.titleImageView = Utils.findRequiredViewAsType(source, R.id.fitment_title_image, "field 'titleImageView'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.fitment_title_text, "field 'titleText'", CustomFontTextView.class);
        target.beforeStartContainer = Utils.findRequiredViewAsType(source, R.id.fitment_before_start_container, "field 'beforeStartContainer'", ViewGroup.class);
        target.beforeStartText = Utils.findRequiredViewAsType(source, R.id.fitment_before_start_text, "field 'beforeStartText'", TextView.class);
        target.beforeStartImage = Utils.findRequiredViewAsType(source, R.id.fitment_before_start_image, "field 'beforeStartImage'", ImageView.class);
        target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.fitment_difficulties_buttons_container, "field 'buttonsContainer'", LinearLayout.class);
        target.stepsContainer = Utils.findRequiredViewAsType(source, R.id.fitment_steps_container, "field 'stepsContainer'", ViewGroup.class);
        target.footerFlipper = Utils.findRequiredViewAsType(source, R.id.fitment_footer_container, "field 'footerFlipper'", ViewFlipper.class);
        view = Utils.findRequiredView(source, R.id.fitment_yes_button, "field 'yesButton' and method 'successfullyInstalledCarGenie'");
        target.yesButton = Utils.castView(view, R.id.fitment_yes_button, "field 'yesButton'", Button.class);
        yesButtonView = view;
        // The debouncing listener filters rapid repeat clicks, and then calls the fragment's
        // handler with no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.successfullyInstalledCarGenie();
            }
        });
        view = Utils.findRequiredView(source, R.id.fitment_no_button, "field 'noButton' and method 'failedToInstallCarGenie'");
        target.noButton = Utils.castView(view, R.id.fitment_no_button, "field 'noButton'", Button.class);
        noButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.failedToInstallCarGenie();
            }
        });
        view = Utils.findRequiredView(source, R.id.fitment_call_us_button, "field 'callButton' and method 'callUs'");
        target.callButton = Utils.castView(view, R.id.fitment_call_us_button, "field 'callButton'", Button.class);
        callButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callUs();
            }
        });
        view = Utils.findRequiredView(source, R.id.fitment_try_again_button, "field 'tryAgainButton' and method 'tryAgain'");
        target.tryAgainButton = Utils.castView(view, R.id.fitment_try_again_button, "field 'tryAgainButton'", Button.class);
        tryAgainButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tryAgain();
            }
        });

        // Resources are read after the views: the image size as a pixel dimension and the step
        // label as a format string.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.topImageSize = res.getDimension(R.dimen.fitment_vehicle_image_size);
        target.stepNoFormat = res.getString(R.string.fitment_step_title);
    }

    /**
     * Releases everything the constructor set. settings, tracker, eventBus, guide and inflater on
     * the fragment are not touched here.
     */
    @Override
    public void unbind() {
        DetailsFragment target = this.target;
        // A second call finds target null and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootScrollView = null;
        target.titleImageView = null;
        target.titleText = null;
        target.beforeStartContainer = null;
        target.beforeStartText = null;
        target.beforeStartImage = null;
        target.buttonsContainer = null;
        target.stepsContainer = null;
        target.footerFlipper = null;
        target.yesButton = null;
        target.noButton = null;
        target.callButton = null;
        target.tryAgainButton = null;

        // Removing the listeners ensures the button views no longer call back into a fragment
        // whose fields are now null.
        yesButtonView.setOnClickListener(null);
        yesButtonView = null;
        noButtonView.setOnClickListener(null);
        noButtonView = null;
        callButtonView.setOnClickListener(null);
        callButtonView = null;
        tryAgainButtonView.setOnClickListener(null);
        tryAgainButtonView = null;

        // The parent is released last, after this class's own fields.
        super.unbind();
    }
}
