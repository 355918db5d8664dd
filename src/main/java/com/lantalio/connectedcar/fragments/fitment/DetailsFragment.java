/*
 * Shows one vehicle's fitment guide: a title image, optional notes before starting, numbered
 * installation steps, and a three-state footer asking whether installation worked. The guide can
 * arrive through setGuide before or after the view exists. onCreateView keeps the inflater,
 * onViewCreated sets up the buttons and draws any stored guide, and showGuide rebuilds every
 * section from the FitmentGuide. The yes and no buttons switch the footer, update the stored
 * installed flag in Settings, and post an event only when that flag actually changes. Every button
 * and image click is also reported to the analytics Tracker.
 */
package com.lantalio.connectedcar.fragments.fitment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.PictureViewer;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.coordinators.BadgesCoordinator;
import com.lantalio.connectedcar.core.coordinators.BadgesEvent;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.models.FitmentGuide;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.DeviceInstallationStateChangedEvent;
import com.lantalio.connectedcar.views.CustomFontTextView;

import org.greenrobot.eventbus.EventBus;

public class DetailsFragment extends AbstractRootFragment {
    @BindView(R.id.fitment_title_image)
    protected ImageView titleImageView;

    @BindView(R.id.fitment_title_text)
    protected CustomFontTextView titleText;
    @BindView(R.id.root_scroll_view)
    protected ScrollView rootScrollView;

    @BindView(R.id.fitment_before_start_container)
    protected ViewGroup beforeStartContainer;

    @BindView(R.id.fitment_before_start_text)
    protected TextView beforeStartText;

    @BindView(R.id.fitment_before_start_image)
    protected ImageView beforeStartImage;

    @BindView(R.id.fitment_difficulties_buttons_container)
    protected LinearLayout buttonsContainer;

    @BindView(R.id.fitment_steps_container)
    protected ViewGroup stepsContainer;

    @BindView(R.id.fitment_footer_container)
    protected ViewFlipper footerFlipper;

    @BindView(R.id.fitment_yes_button)
    protected Button yesButton;

    @BindView(R.id.fitment_no_button)
    protected Button noButton;

    @BindView(R.id.fitment_call_us_button)
    protected Button callButton;

    @BindView(R.id.fitment_try_again_button)
    protected Button tryAgainButton;
    /**
     * Settings, tracker and eventBus are not view bindings; inject() is expected to fill them
     * before any click handler runs.
     */
    protected Settings settings;
    protected Tracker tracker;
    @BindString(R.string.fitment_step_title)
    protected String stepNoFormat;
    @BindDimen(R.dimen.fitment_vehicle_image_size)
    protected float topImageSize;
    protected EventBus eventBus;
    /**
     * Latest guide passed to setGuide. It stays null until then, and onViewCreated skips drawing
     * while it is null.
     */
    private FitmentGuide guide;
    /**
     * Set only by newInstance. updateButtons reads it each time the view is created.
     */
    private boolean hideTryAgain;
    /**
     * Kept from onCreateView for addStepView, so steps can only be built once the view has been
     * created.
     */
    private LayoutInflater inflater;

    /**
     * Shared by every clickable image. The image URL is carried in the view's tag instead of one
     * listener per image.
     */
    private final View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            tracker.trackButtonAction(
                    Category.FITMENT,
                    Screen.FITMENT_GUIDE,
                    Button2.IMAGE_FITMENT_BUTTON,
                    Action.CLICKED
            );
            // The tag is set next to each setOnClickListener call. If it is null, the click is
            // still tracked but no viewer opens.
            String imageUrl = (String) view.getTag();
            if (imageUrl != null) {
                Intent intent = PictureViewer.createIntent(imageUrl, getActivity());
                getActivity().startActivity(intent);
            }
        }
    };

    /**
     * The flag is written straight onto the new instance rather than into a Bundle.
     */
    public static DetailsFragment newInstance(final boolean hideTryAgain) {
        final DetailsFragment detailsFragment = new DetailsFragment();
        detailsFragment.hideTryAgain = hideTryAgain;
        return detailsFragment;
    }

    /**
     * Inflates one step row, fills its number, text and optional image, then appends it to the
     * container.
     */
    private void addStepView(final FitmentGuide.Step step, final ViewGroup container, final int stepNo) {
        // Passing attachToRoot false returns the row itself, so the views below can be filled in
        // before the explicit addView at the end.
        final View stepItemView = inflater.inflate(R.layout.layout_fitment_step_item, container, false);
        final CustomFontTextView stepNoView = stepItemView.findViewById(R.id.fitment_step_no);
        final TextView stepDescriptionView = stepItemView.findViewById(R.id.fitment_step_description);
        final ImageView stepImageView = stepItemView.findViewById(R.id.fitment_step_image);
        // stepNoFormat comes from a string resource, and the number is substituted into it; for
        // example the third step gets stepNo 3.
        stepNoView.setText(String.format(stepNoFormat, stepNo));
        stepDescriptionView.setText(step.text);
        // A null or empty image hides the image view. The row then shows only its number and text,
        // and nothing is clickable.
        if (TextUtils.isEmpty(step.image)) {
            stepImageView.setVisibility(View.GONE);
        } else {
            stepImageView.setVisibility(View.VISIBLE);
            Picasso.with(getActivity()).load(step.image).into(stepImageView);
            stepImageView.setTag(step.image);
            stepImageView.setOnClickListener(imageClickListener);
        }
        container.addView(stepItemView);
    }

    private void showCurrentGuide() {
        showGuide(guide);
    }

    /**
     * Each call replaces the earlier content, so it can run again whenever setGuide supplies a new
     * guide.
     */
    private void showGuide(FitmentGuide guide) {
        // The title resource is filled in order with make, model and year.
        final String title = String.format(getString(R.string.fitment_main_title), guide.make, guide.model, guide.year);
        titleText.setText(title);
        // Only the first vehicle image is used. With a null or empty list, the title image keeps
        // whatever visibility it already had.
        if (guide.vehicleImages != null && !guide.vehicleImages.isEmpty()) {
            final String vehicleImage = guide.vehicleImages.get(0);
            // The float dimension is cut to an int. The image is scaled to a square of that size
            // and centre-cropped to fill it. The callback hides the view if loading fails and
            // shows it once loading succeeds.
            Picasso.with(getActivity())
                    .load(vehicleImage)
                    .resize((int) topImageSize, (int) topImageSize)
                    .centerCrop()
                    .into(titleImageView, new Callback() {
                        @Override
                        public void onError() {
                            titleImageView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess() {
                            titleImageView.setVisibility(View.VISIBLE);
                        }
                    });
        }

        // The whole before-start section is shown only when there are notes. Within it, the
        // wireframe image is optional and clickable like the step images.
        if (guide.installationNotes != null && !guide.installationNotes.isEmpty()) {
            beforeStartContainer.setVisibility(View.VISIBLE);
            beforeStartText.setText(guide.installationNotes);
            if (TextUtils.isEmpty(guide.socketWireframeImage)) {
                beforeStartImage.setVisibility(View.GONE);
            } else {
                beforeStartImage.setVisibility(View.VISIBLE);
                beforeStartImage.setTag(guide.socketWireframeImage);
                Picasso.with(getActivity())
                        .load(guide.socketWireframeImage)
                        .into(beforeStartImage);
                beforeStartImage.setOnClickListener(imageClickListener);
            }
        } else {
            beforeStartContainer.setVisibility(View.GONE);
        }
        // Existing rows are cleared first, so drawing again does not duplicate steps.
        // installationSteps must be non-null, because the loop does not check it.
        stepsContainer.removeAllViews();
        // Step numbers start at 1 and follow list order.
        int stepNo = 1;
        for (final FitmentGuide.Step step : guide.installationSteps) {
            addStepView(step, stepsContainer, stepNo);
            ++stepNo;
        }
        // Child 0 of the flipper is the starting footer. The no button shows child 1, the yes
        // button shows child 2, and try-again returns to child 0.
        footerFlipper.setDisplayedChild(0);
    }

    /**
     * The weight total is set to 1 when try-again is hidden and to 2 when it is shown.
     */
    private void updateButtons() {
        if (hideTryAgain) {
            buttonsContainer.setWeightSum(1.0f);
            tryAgainButton.setVisibility(View.GONE);
        } else {
            buttonsContainer.setWeightSum(2.0f);
            tryAgainButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If the fragment is not visible, the guide is only stored. onViewCreated draws it later.
     */
    public void setGuide(FitmentGuide guide) {
        this.guide = guide;
        if (isVisible()) {
            showCurrentGuide();
        }
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @OnClick(R.id.fitment_call_us_button)
    protected void callUs() {
        tracker.trackButtonAction(
                Category.FITMENT,
                Screen.FITMENT_GUIDE,
                Button2.CALL_US_FITMENT_BUTTON,
                Action.CLICKED
        );
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:0800 1234567"));
        startActivity(intent);
    }

    @OnClick(R.id.fitment_no_button)
    protected void failedToInstallCarGenie() {
        footerFlipper.setDisplayedChild(1);
        // The flag is cleared and the event posted only if the device was marked installed, so
        // repeated taps post nothing more.
        if (settings.isDeviceInstalled()) {
            settings.setDeviceInstalled(false);
            eventBus.post(new DeviceInstallationStateChangedEvent(false));
        }
        tracker.trackButtonAction(
                Category.FITMENT,
                Screen.FITMENT_GUIDE,
                Button2.UNSUCCESSFUL_FITMENT_BUTTON,
                Action.CLICKED
        );
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Stored for addStepView before the view is returned.
        this.inflater = inflater;
        return inflater.inflate(R.layout.fragment_fitment_details, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Buttons are set up before drawing the guide, and this runs on every view creation.
        updateButtons();
        if (guide != null) {
            showCurrentGuide();
        }
    }

    @OnClick(R.id.fitment_yes_button)
    protected void successfullyInstalledCarGenie() {
        footerFlipper.setDisplayedChild(2);
        // The event is posted only on a change from not installed to installed. The badge
        // evaluation below still runs on every tap.
        if (!settings.isDeviceInstalled()) {
            settings.setDeviceInstalled(true);
            eventBus.post(new DeviceInstallationStateChangedEvent(true));
        }
        tracker.trackButtonAction(
                Category.FITMENT,
                Screen.FITMENT_GUIDE,
                Button2.SUCCESSFUL_FITMENT_BUTTON,
                Action.CLICKED
        );
        BadgesCoordinator
                .getInstance()
                .evaluateEvent(new BadgesEvent.FitmentGuideAccepted());
    }

    @OnClick(R.id.fitment_try_again_button)
    protected void tryAgain() {
        footerFlipper.setDisplayedChild(0);
        // Scrolls back to the top so the steps can be followed again from the start.
        rootScrollView.fullScroll(ScrollView.FOCUS_UP);
        tracker.trackButtonAction(
                Category.FITMENT,
                Screen.FITMENT_GUIDE,
                Button2.TRY_AGAIN_FITMENT_BUTTON,
                Action.CLICKED
        );
    }
}
