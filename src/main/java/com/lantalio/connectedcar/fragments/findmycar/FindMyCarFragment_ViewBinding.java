/*
 * Binds the fragment to its inflated layout with ButterKnife: it looks up the required views,
 * assigns them to the fragment's fields and wires click listeners to its handler methods. It also
 * resolves the updating string from resources. The constructor does all the binding, and unbind
 * reverses it, clearing fields and detaching listeners; unbind may run only once.
 */
package com.lantalio.connectedcar.fragments.findmycar;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionMenu;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;

public class FindMyCarFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private FindMyCarFragment target;

  /**
   * Clicked views are kept so unbind can detach their listeners.
   */
  private View directionButtonView;

  private View centerDeviceView;

  private View centerUserView;

  public FindMyCarFragment_ViewBinding(final FindMyCarFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the quoted text names the field or method in that
    // error.
    target.locationTitle = Utils.findRequiredViewAsType(source, R.id.fmc_car_location_title, "field 'locationTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fmc_get_direction_button, "field 'getDirectionButton' and method 'getDirectionClicked'");
    target.getDirectionButton = Utils.castView(view, R.id.fmc_get_direction_button, "field 'getDirectionButton'", Button.class);
    directionButtonView = view;
    // The debouncing listener ignores closely repeated clicks, so a double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getDirectionClicked();
      }
    });
    target.menu = Utils.findRequiredViewAsType(source, R.id.fmc_float_action_menu, "field 'menu'", FloatingActionMenu.class);
    view = Utils.findRequiredView(source, R.id.fmc_float_action_button_center_device, "method 'onCenterOnDeviceClicked'");
    centerDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCenterOnDeviceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fmc_float_action_button_center_user, "method 'onCenterOnVehicleClicked'");
    centerUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCenterOnVehicleClicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is read from the layout context's resources once, at bind time.
    target.updatingNavTitle = res.getString(R.string.nav_title_updating);
  }

  @Override
  public void unbind() {
    FindMyCarFragment target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.locationTitle = null;
    target.getDirectionButton = null;
    target.menu = null;

    directionButtonView.setOnClickListener(null);
    directionButtonView = null;
    centerDeviceView.setOnClickListener(null);
    centerDeviceView = null;
    centerUserView.setOnClickListener(null);
    centerUserView = null;

    // Superclass bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
