/*
 * Binds TagTripsActivity's two radio buttons, routes clicks on them and on the two container views
 * to onTagTripDefaultSelected, and fills in the screen title string. The constructor looks up each
 * view with findRequiredView, which fails when the layout lacks the id. It keeps its own reference
 * to every clicked view so that unbind can detach the listeners later. unbind may run only once:
 * it clears target first, nulls the activity's view fields, removes all four listeners, then lets
 * the base class release its own bindings.
 */
package com.lantalio.connectedcar.activities;

import android.content.res.Resources;
import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class TagTripsActivity_ViewBinding extends AbstractRootAppCompatActivity_ViewBinding {

    /**
     * Null after unbind; a second unbind call then throws.
     */
    private TagTripsActivity target;

    private View leisureRadioView;
    private View businessRadioView;
    private View businessContainerView;
    private View leisureContainerView;

    public TagTripsActivity_ViewBinding(final TagTripsActivity activity, View source) {
        super(activity, source);
        this.target = activity;
        View tempView;

        // The description text names the field and method in the error raised when the layout has
        // no view with this id.
        tempView = Utils.findRequiredView(source, R.id.leisure_radio, "field 'leisureRadioButton' and method 'onTagTripDefaultSelected'");
        // castView checks that the view really is a RadioButton before it is stored in the
        // activity's field.
        activity.leisureRadioButton = Utils.castView(tempView, R.id.leisure_radio, "field 'leisureRadioButton'", RadioButton.class);
        leisureRadioView = tempView;
        // ButterKnife's debouncing listener drops a click that follows too closely on an earlier
        // one.
        tempView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onTagTripDefaultSelected(p0);
            }
        });

        tempView = Utils.findRequiredView(source, R.id.business_radio, "field 'businessRadioButton' and method 'onTagTripDefaultSelected'");
        activity.businessRadioButton = Utils.castView(tempView, R.id.business_radio, "field 'businessRadioButton'", RadioButton.class);
        businessRadioView = tempView;
        tempView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onTagTripDefaultSelected(p0);
            }
        });

        // The containers get no field in the activity, only a click listener, so only this binding
        // holds a reference to them.
        tempView = Utils.findRequiredView(source, R.id.business_container, "method 'onTagTripDefaultSelected'");
        businessContainerView = tempView;
        tempView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onTagTripDefaultSelected(p0);
            }
        });

        tempView = Utils.findRequiredView(source, R.id.leisure_container, "method 'onTagTripDefaultSelected'");
        leisureContainerView = tempView;
        tempView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onTagTripDefaultSelected(p0);
            }
        });

        Resources resources = source.getContext().getResources();
        activity.activityTitle = resources.getString(R.string.tag_trips_screen_title);
    }

    /**
     * Listeners are removed so the views no longer point back at the activity once the bindings
     * are cleared.
     */
    @Override
    public void unbind() {
        TagTripsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a repeated call hits the check above instead of a null
        // view.
        this.target = null;

        target.leisureRadioButton = null;
        target.businessRadioButton = null;

        leisureRadioView.setOnClickListener(null);
        leisureRadioView = null;
        businessRadioView.setOnClickListener(null);
        businessRadioView = null;
        businessContainerView.setOnClickListener(null);
        businessContainerView = null;
        leisureContainerView.setOnClickListener(null);
        leisureContainerView = null;

        super.unbind();
    }
}
