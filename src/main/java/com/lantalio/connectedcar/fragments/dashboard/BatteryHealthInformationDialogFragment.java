/*
 * Shows the battery-health explanation as a frameless, transparent-themed dialog with static
 * content. It closes on a tap on the dismiss view, on the root layout or outside the window. The
 * constructor retains the instance and runs the application injector, and `onViewCreated` binds
 * the two views before adding their click listeners.
 */
package com.lantalio.connectedcar.fragments.dashboard;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.ConnectedCarApplication;

public class BatteryHealthInformationDialogFragment extends DialogFragment {

    @BindView(R.id._layout_1)
    protected ViewGroup rootLayout;

    @BindView(R.id.battery_health_information_dismiss)
    protected View dismiss;

    public BatteryHealthInformationDialogFragment() {
        super();
        // Retaining the instance keeps the same fragment object across activity recreation.
        this.setRetainInstance(true);
        ConnectedCarApplication.getInstance().getInjector().inject(this);
    }

    public static BatteryHealthInformationDialogFragment newInstance() {
        return new BatteryHealthInformationDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which is why it is set in
        // `onCreate`.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_TransparentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.setCancelable(true);
        // `getDialog()` is non-null only when the fragment is shown through `show()`, as
        // `BatteryHealthFragment` does.
        this.getDialog().setCanceledOnTouchOutside(true);
        LayoutInflater l = this.getActivity().getLayoutInflater();
        return l.inflate(R.layout.fragment_battery_health_information_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two fields are null until this bind, so the listeners must be added after it.
        ButterKnife.bind(this, view);

        dismiss.setOnClickListener((dismiss) -> {
            this.dismiss();
        });

        // The root layout covers the transparent dialog surface, so tapping anywhere on it closes
        // the dialog.
        rootLayout.setOnClickListener((dismiss) -> {
            this.dismiss();
        });
    }
}
