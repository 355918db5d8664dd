/*
 * Shows the vehicle's odometer in a borderless transparent dialog as a zero-padded six-digit
 * figure with a last-updated time, choosing between the live reading and a user-entered seed
 * reading. The instance is retained and injected in its constructor, so the vehicle and date given
 * to newInstance survive recreation of the activity. handleOdometerChangeEvent is the bus
 * subscriber; on a reported server update it overwrites the vehicle's seed values and redraws.
 * When updating is allowed, tapping the reading opens the update screen with the last value shown.
 */
package com.lantalio.connectedcar.fragments.odometer;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.UpdateOdometerActivity;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.data.collections.TripRepository;
import com.lantalio.connectedcar.data.models.Trip;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.units.UnitConverter;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.OdometerChangedEvent;
import com.lantalio.connectedcar.views.LetterSpacingTextView;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OdometerDialogFragment extends DialogFragment {

    protected TripRepository tripRepository;
    protected EventBus eventBus;
    protected UnitConverter odometerConverter;

    @BindView(R.id._layout_1) protected ViewGroup rootLayout;
    @BindView(R.id.fragment_layout) protected View layout;
    @BindView(R.id.fragment_odometer_dismiss) protected View dismiss;
    @BindView(R.id.fragment_odometer_text) protected LetterSpacingTextView odometerText;
    @BindView(R.id.fragment_odometer_updated_text) protected TextView lastUpdatedText;
    @BindView(R.id.fragment_odometer_update_text) protected TextView tapToUpdateText;
    @BindView(R.id.fragment_odometer_estimated_text) protected TextView calculatedText;

    /**
     * vehicle and odometerDate are plain fields, not arguments, and survive only because the
     * instance is retained. An instance made without newInstance has vehicle null and shows
     * 000000.
     */
    private Vehicle vehicle;
    private Date odometerDate;
    /**
     * Holds the last value passed to showOdometer, before conversion. It is what openUpdateScreen
     * hands on, and it stays null if no reading has been shown.
     */
    private Integer odometerValue;

    public static OdometerDialogFragment newInstance(Vehicle vehicle, Date odometerDate) {
        OdometerDialogFragment fragment = new OdometerDialogFragment();
        fragment.vehicle = vehicle;
        fragment.odometerDate = odometerDate;
        return fragment;
    }

    public OdometerDialogFragment() {
        // Injection happens in the constructor, so tripRepository, eventBus and odometerConverter
        // are set before onCreate, where eventBus is first used.
        setRetainInstance(true);
        ConnectedCarApplication.getInstance().getInjector().inject(this);
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_TransparentDialog);

        if (eventBus != null) {
            eventBus.register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.setCancelable(true);
        this.getDialog().setCanceledOnTouchOutside(true);
        // The activity's inflater is used rather than the one passed in.
        return getActivity().getLayoutInflater().inflate(R.layout.fragment_odometer_dialog, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        dismiss.setOnClickListener((view1) -> dismiss());
        rootLayout.setOnClickListener((v) -> dismiss());
        odometerText.setSpacing(8);
        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        updateDisplay();
    }

    private void updateDisplay() {
        Integer calculateValueOdometer;
        Date calculateValueDate;

        // Branches: with no vehicle the display shows 000000. With a live reading, the seed wins
        // only when there is no trip yet, or when the latest trip ended before the seed timestamp.
        // Otherwise the live reading is paired with odometerDate. For example, a seed at 10:00 and
        // a trip ending at 09:00 shows the seed, while a trip ending at 11:00 shows the live
        // reading. With no live reading, the seed is used if present, otherwise 000000.
        if (vehicle == null) {
            odometerText.setText(String.format("%06d", 0));
            return;
        } else if (vehicle.odometer != null) {
            // Only odometerType 0 makes the reading tappable and labels it estimated. Other types
            // clear both labels and leave the layout without an update listener.
            if (vehicle.odometerType == 0) {
                layout.setOnClickListener((v) -> openUpdateScreen());
                calculatedText.setText(R.string.update_odometer_estimated_text);
                tapToUpdateText.setText(R.string.odometer_tap_to_update_text);
            } else {
                calculatedText.setText("");
                tapToUpdateText.setText("");
            }

            if (vehicle.seedOdometer != null) {
                Trip lastTrip = tripRepository.getLatestTrip();

                if (lastTrip != null) {

                    // A seed that has no timestamp never beats a recorded trip, so the live
                    // reading is used in that case.
                    if (vehicle.seedOdometerTimestamp != null && lastTrip.endTimestamp.before(vehicle.seedOdometerTimestamp)) {
                        // no odometer usage since last reported odometer value
                        calculateValueOdometer = vehicle.seedOdometer;
                        calculateValueDate = vehicle.seedOdometerTimestamp;
                    } else {
                        // we have trip data post last odometer reading
                        calculateValueOdometer = vehicle.odometer;
                        calculateValueDate = odometerDate;
                    }
                } else {
                    // no trip yet, so the reported odometer value is the latest one
                    calculateValueOdometer = vehicle.seedOdometer;
                    calculateValueDate = vehicle.seedOdometerTimestamp;
                }
            } else {
                calculateValueOdometer = vehicle.odometer;
                calculateValueDate = odometerDate;
            }
        } else {
            layout.setOnClickListener((v) -> openUpdateScreen());
            tapToUpdateText.setText(R.string.odometer_tap_to_update_text);
            // These early returns skip showOdometer, so lastUpdatedText and odometerValue keep
            // whatever they held before.
            if (vehicle.seedOdometer == null) {
                odometerText.setText(String.format("%06d", 0));
                calculatedText.setText("");
                return;
            }
            calculateValueOdometer = vehicle.seedOdometer;
            calculateValueDate = vehicle.seedOdometerTimestamp;
        }

        showOdometer(calculateValueOdometer, calculateValueDate);
    }

    private void openUpdateScreen() {
        Intent intent = new Intent(getActivity(), UpdateOdometerActivity.class);
        // The extra key is the same argument key that UpdateOdometerFragment stores and reads.
        intent.putExtra("ARGUMENT_EDIT_ODOMETER_VALUE", odometerValue);
        getActivity().startActivity(intent);
    }

    private void showOdometer(Integer odm, Date time) {
        odometerValue = odm;
        // The converted value is rounded, and anything above 999999 has one million subtracted.
        // For example, a conversion giving 1000000.4 rounds to 1000000, becomes 0 and is shown as
        // 000000.
        int odometerReading = (int) Math.round(odometerConverter.metersToKilometres(Double.valueOf(odm.doubleValue())).doubleValue());
        odometerReading = odometerReading > 999999 ? odometerReading - 1000000 : odometerReading;

        odometerText.setText(String.format("%06d", odometerReading));

        // The stored time is wrapped and then formatted with AppConstants.DATE_TIME_FORMATTER into
        // the nav_title_updated text.
        DateTime tl = new DateTime(time, DateTimeZone.UTC).withZone(DateTimeZone.getDefault());
        lastUpdatedText.setText(getResources().getString(R.string.nav_title_updated, AppConstants.DATE_TIME_FORMATTER.print(tl)));
    }

    @Subscribe
    public void handleOdometerChangeEvent(OdometerChangedEvent event) {
        /* only display _updated_ odometer */
        if (!event.wasSendToServer() || !event.wasUpdatedOnServer()) return;

        // Only the seed fields change, and the live odometer is left alone. The reading is stored
        // unconverted and showOdometer later converts it from metres, so the success event from
        // UpdateOdometerFragment, which carries metres, fits here.
        vehicle.seedOdometer = event.getOdometerReading();
        vehicle.seedOdometerTimestamp = event.getSeedOdometerTimestamp();

        updateDisplay();
    }
}
