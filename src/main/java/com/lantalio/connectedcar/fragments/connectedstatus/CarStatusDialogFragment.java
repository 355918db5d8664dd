/*
 * Shows a frameless, transparent-themed dialog with three status lines, each built from its own
 * string resource formatted with the same fixed argument. The constructor retains the instance and
 * runs the application injector, so the application object must exist before `newInstance` is
 * called. The view fields are filled by `ButterKnife.bind` in `onViewCreated`, so they stay null
 * until then. Tapping the dismiss view, the root layout or the area outside the window closes the
 * dialog.
 */
package com.lantalio.connectedcar.fragments.connectedstatus;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.ConnectedCarApplication;

public class CarStatusDialogFragment extends DialogFragment {

    @BindView(R.id._layout_1)
    protected ViewGroup rootLayout;

    @BindView(R.id.carstatus_dismiss)
    protected View dismiss;

    @BindView(R.id.status_notconnected_textview)
    protected TextView statusNotConnectedView;

    @BindView(R.id.status_connected_textview)
    protected TextView statusConnectedView;

    @BindView(R.id.status_onroad_textview)
    protected TextView statusOnRoadView;

    public CarStatusDialogFragment() {
        super();
        // Retaining the instance keeps this fragment object, and its fields, alive when the
        // activity is recreated for a configuration change.
        this.setRetainInstance(true);
        ConnectedCarApplication.getInstance().getInjector().inject(this);
    }

    public static CarStatusDialogFragment newInstance() {
        return new CarStatusDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `setStyle` only takes effect if it runs before the dialog is built, which is why it sits
        // in `onCreate` rather than `onCreateView`.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_TransparentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `getDialog()` is only non-null when the fragment is shown as a dialog through `show()`,
        // so this line needs that call path.
        this.setCancelable(true);
        this.getDialog().setCanceledOnTouchOutside(true);
        // The activity's inflater is used instead of the one passed in, and `attachToRoot` is
        // false so the dialog adds the view itself.
        LayoutInflater l = this.getActivity().getLayoutInflater();
        return l.inflate(R.layout.fragment_carstatus_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the `setText` calls below, because the fields are null until it
        // runs.
        ButterKnife.bind(this, view);

        // Each of the three status strings takes one format argument, and all three get the same
        // value.
        statusNotConnectedView.setText(this.getResources().getString(R.string.car_status_not_connected, "Car Genie"));
        statusConnectedView.setText(this.getResources().getString(R.string.car_status_connected, "Car Genie"));
        statusOnRoadView.setText(this.getResources().getString(R.string.car_status_driving, "Car Genie"));

        dismiss.setOnClickListener((dismiss) -> {
            this.dismiss();
        });

        // The root layout fills the transparent dialog window, so a tap anywhere on the visible
        // surface also closes it.
        rootLayout.setOnClickListener((dismiss) -> {
            this.dismiss();
        });
    }

}
