/*
 * Shows the device serial number from the Session and the license plate from the Vehicle, and lets
 * the user confirm or reject them. Both objects and the listener are passed only as fields through
 * newInstance; setRetainInstance keeps them across configuration changes. Proceed notifies the
 * DongleVerificationListener, which is held weakly. Reject opens a MaterialDialog that offers
 * either cancelling or opening the dialer with a number filled in. The inject override hands the
 * fragment to ConnectedCarInjector so its field dependency gets set.
 */
package com.lantalio.connectedcar.fragments.authentication;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

import java.lang.ref.WeakReference;

import org.jose4j.jwt.consumer.JwtConsumer;

public class DonglePostflightFragment extends AbstractRootFragment {

    /**
     * Set by DonglePostflightFragmentMembersInjector.injectDongleManager.
     */
    protected JwtConsumer dongleManager;


    @BindView(R.id.dongle_reject_button)
    protected Button rejectButton;

    @BindView(R.id.dongle_proceed_button)
    protected Button proceedButton;

    @BindView(R.id.dongle_postflight_device_serial_no)
    protected TextView serialNumberView;

    @BindView(R.id.dongle_postflight_vehicle_reg)
    protected TextView vehicleRegView;

    private Vehicle vehicle;
    private Session session;

    /**
     * Filled by the view binding from colorPrimary and used for both dialog buttons.
     */
    @BindColor(R.color.colorPrimary)
    protected int primaryColor;

    /**
     * A weak reference, so this retained fragment does not keep the listener alive after the
     * listener is discarded.
     */
    private WeakReference<DongleVerificationListener> listener;

    public DonglePostflightFragment() {
        this.setRetainInstance(true);
    }

    public static DonglePostflightFragment newInstance(final DongleVerificationListener listener, final Vehicle vehicle, final Session session){
        final DonglePostflightFragment fragment = new DonglePostflightFragment();
        fragment.listener = new WeakReference<>(listener);
        fragment.vehicle = vehicle;
        fragment.session = session;
        return fragment;
    }

    @Override
    protected void inject(final ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dongle_postflight, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null session or vehicle leaves its TextView empty instead of failing.
        this.serialNumberView.setText(this.session == null ? null : this.session.getDeviceSerialNo());
        this.vehicleRegView.setText(this.vehicle == null ? null : this.vehicle.licensePlate);

        this
                .proceedButton
                .setOnClickListener(view1 -> {

                    // The listener is null if the fragment was built with the constructor instead
                    // of newInstance, and get returns null once the referent has been collected.
                    // In both cases the click does nothing.
                    if(DonglePostflightFragment.this.listener == null)
                        return;

                    final DongleVerificationListener l = DonglePostflightFragment.this.listener.get();

                    if(l == null)
                        return;

                    l.dongleVerificationPassed();
                });

        this
                .rejectButton
                .setOnClickListener(view1 -> {
                    final Activity activity = DonglePostflightFragment.this.getActivity();

                    // The dialog is built from the activity at click time, so it appears only
                    // while the fragment is attached.
                    new MaterialDialog
                            .Builder(activity)
                            .cancelable(true)
                            .title(R.string.error_dongle_postflight_title)
                            .content(R.string.error_dongle_postflight_body)
                            .negativeColor(DonglePostflightFragment.this.primaryColor)
                            .positiveColor(DonglePostflightFragment.this.primaryColor)
                            .negativeText(R.string.error_cancel_button)
                            .positiveText(R.string.error_call_us_button)
                            .onNegative((materialDialog, dialogAction) -> {
                                materialDialog.hide();
                            })
                            .onPositive((materialDialog, dialogAction) -> {

                                // ACTION_DIAL only opens the dialer with the number filled in. The
                                // user must still place the call.
                                final Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:0800 0000000"));
                                DonglePostflightFragment.this.startActivity(intent);
                            }).show();
                });
    }
}
