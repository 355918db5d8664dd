/*
 * Opens the tile detail screen when vehicle data finishes updating, but only if the coordinator
 * reports that navigation was requested. attach() stores the bus, coordinator and fragment and
 * registers. Unbind unregisters and clears the bus and coordinator, after which the update handler
 * stops at its null check.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.lantalio.connectedcar.activities.DashboardTileDetailActivity;
import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdatedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VehicleDataUpdatedHandler implements Handler {
  private EventBus eventBus;
  private ToplevelCoordinator coordinator;
  /**
   * Held strongly and not cleared on unbind; the coordinator check keeps it from being used
   * afterwards.
   */
  private Fragment fragment;

  @Override
  @Subscribe
  public void handleUnbind(UnbindEvent event) {
    if (eventBus != null) {
      eventBus.unregister(this);
    }
    eventBus = null;
    coordinator = null;
  }

  @Override
  @Subscribe
  public void handleOnResume(OnResumeEvent event) {
  }

  @Override
  @Subscribe
  public void handleOnPause(OnPauseEvent event) {
  }

  @Subscribe
  public void handleVehicleDataUpdated(VehicleDataUpdatedEvent event) {
    if (fragment == null) return;
    if (coordinator == null) return;
    // The flag is not reset here, so each update event while it stays set starts another detail
    // activity.
    if (!coordinator.isNavigationRequested()) return;
    Activity activity = fragment.getActivity();
    Intent intent = new Intent(activity, DashboardTileDetailActivity.class);
    // Marks the launch with a boolean extra under this key.
    intent.putExtra("vehicle-data-updated", true);
    activity.startActivity(intent);
  }

  public void attach(EventBus eventBus,
                     ToplevelCoordinator coordinator,
                     Fragment fragment) {
    this.eventBus = eventBus;
    this.coordinator = coordinator;
    this.fragment = fragment;
    if (eventBus != null) {
      eventBus.register(this);
    }
  }
}
