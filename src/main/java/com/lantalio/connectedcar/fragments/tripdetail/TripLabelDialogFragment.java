/*
 * Shows a trip label picker as a dialog anchored to the bottom of the screen and reports the
 * picked label to a listener. Callers configure it with enableFilterMode and setListener before it
 * is shown. onCreateDialog styles the window, then onCreateView inflates the layout and binds its
 * views. In filter mode, binding also makes the none item visible and changes the title. A click
 * on any item passes its label to the listener and then closes the dialog.
 */
package com.lantalio.connectedcar.fragments.tripdetail;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.data.types.TripLabel;

public class TripLabelDialogFragment extends DialogFragment {

  public interface TripLabelListener {
    void onTripLabelSelected(TripLabel tripLabel);
  }

  @BindView(R.id.tag_trip_none_item)
  TextView labelNone;

  @BindView(R.id.tag_trip_title)
  TextView title;

  TripLabelListener listener;

  /**
   * Read only while the views are bound, so enableFilterMode has no effect once the view has been
   * created.
   */
  private boolean filterMode;

  private void configureWindow(Dialog dialog) {
    // The title feature has to be requested before any content is set, which is why it runs here
    // during dialog creation.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    final Window window = dialog.getWindow();
    // If there is no window, the styling is skipped but the cancel settings below still apply.
    if(window != null) {
      window.getAttributes().windowAnimations = R.style.AppTheme_DialogAnimation;
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // Cancelling by an outside touch or the back key closes the dialog without calling the
    // listener.
    dialog.setCanceledOnTouchOutside(true);
    setCancelable(true);
  }

  private void initViews(View view) {
    ButterKnife.bind(this, view);
    if(filterMode) {
      labelNone.setVisibility(View.VISIBLE);
      title.setText(R.string.trip_tagging_dialog_title_filter);
    }
  }

  public void enableFilterMode() {
    filterMode = true;
  }

  public void setListener(TripLabelListener listener) {
    this.listener = listener;
  }

  @OnClick(R.id.tag_trip_business_item)
  void businessItemClicked() {
    // With no listener set, the click is ignored and the dialog stays open.
    if(listener == null) return;
    listener.onTripLabelSelected(TripLabel.BUSINESS);
    dismiss();
  }

  @OnClick(R.id.tag_trip_leisure_item)
  void leisureItemClicked() {
    if(listener == null) return;
    listener.onTripLabelSelected(TripLabel.LEISURE);
    dismiss();
  }

  @OnClick(R.id.tag_trip_none_item)
  void noneItemClicked() {
    if(listener == null) return;
    listener.onTripLabelSelected(TripLabel.NONE);
    dismiss();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    configureWindow(dialog);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_trip_label_dialog, container, true);
    initViews(view);
    return view;
  }
}
