/*
 * Keeps device data and the FNOL number current for the top-level screen over an event bus.
 * attach() records the bus and coordinator, registers, and starts both fetches unforced; a refresh
 * event forces both. A device fetch posts DeviceDataUpdatingEvent, then DeviceDataUpdatedEvent or
 * DeviceDataUpdateFailedEvent. Pause and resume suppress and deliver the pending result, and
 * unbind cancels it and detaches.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import android.text.TextUtils;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.queries.DeviceQuery;
import com.lantalio.connectedcar.data.queries.DriverIdQuery;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.DeviceDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.DeviceDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.DeviceDataUpdatingEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FnolNumberChangedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.OnRefreshRequestedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeviceDataHandler implements Handler {

  protected Settings settings;

  protected DeviceQuery deviceQuery;

  protected DriverIdQuery fnolQuery;

  protected EventBus eventBus;

  /**
   * Bus given to attach(); it is null before attach and after unbind, and each device-data step
   * checks it before posting.
   */
  EventBus registeredBus;

  /**
   * Non-null only while a device fetch is in flight, since both callbacks clear it.
   */
  TypedResultPromise<Device, ApiErrorType> deviceRequest;

  private ToplevelCoordinator coordinator;

  @Override
  @Subscribe
  public void handleUnbind(UnbindEvent event) {
    if (registeredBus != null) {
      registeredBus.unregister(this);
    }
    if (deviceRequest != null) {
      deviceRequest.cancel();
    }

    registeredBus = null;
    deviceRequest = null;
    coordinator = null;
  }

  @Override
  @Subscribe
  public void handleOnResume(OnResumeEvent event) {
    if (deviceRequest != null) {
      deviceRequest.deliver();
    }
  }

  @Override
  @Subscribe
  public void handleOnPause(OnPauseEvent event) {
    if (deviceRequest != null) {
      deviceRequest.suppress();
    }
  }

  @Subscribe
  public void handleOnRefreshRequested(OnRefreshRequestedEvent event) {
    requestDeviceData(true);
    requestFnolNumber(true);
  }

  private void requestDeviceData(boolean force) {
    if (registeredBus == null) return;
    if (coordinator == null) return;

    // Example: with the last device data at 12:55 and now at 13:00, the cutoff is 12:50, the
    // timestamp is after it and an unforced call stops; at 13:06 the cutoff is 12:56 and the fetch
    // runs.
    org.joda.time.DateTime before = org.joda.time.DateTime.now().minusMinutes(10);
    if (!force && coordinator.getDeviceDataTimestamp().isAfter(before)) return;

    // Posted before fetching; AuthErrorHandler clears its dialog flag on this event.
    registeredBus.post(new DeviceDataUpdatingEvent());

    if (deviceRequest != null) {
      deviceRequest.cancel();
    }

    deviceRequest = deviceQuery.fetchAndSaveDevice(new TypedResultCallback<Device, ApiErrorType>() {
      @Override
      public void handleSuccess(Device device, TypedResultPromise promise) {
        // Cleared first, even when detached, so pause, resume and unbind no longer act on a
        // finished request.
        deviceRequest = null;
        if (registeredBus == null) return;
        registeredBus.post(new DeviceDataUpdatedEvent(device));
      }

      @Override
      public void handleFailure(ApiErrorType errorType, TypedResultPromise promise) {
        deviceRequest = null;
        // Report the failure together with the current device, if that one can still be fetched
        deviceQuery.fetchCurrentDevice(new TypedResultCallback<Device, ApiErrorType>() {
          @Override
          public void handleSuccess(Device device, TypedResultPromise successPromise) {
            if (registeredBus == null) return;
            registeredBus.post(new DeviceDataUpdateFailedEvent(errorType, device));
          }

          @Override
          public void handleFailure(ApiErrorType reason, TypedResultPromise fetchPromise) {
            if (registeredBus == null) return;
            registeredBus.post(new DeviceDataUpdateFailedEvent(errorType));
          }
        });
      }
    });
  }

  private void requestFnolNumber(boolean force) {
    if (registeredBus == null) return;
    if (coordinator == null) return;

    // An unforced call fetches only when no number is stored; TextUtils.isEmpty() treats null and
    // empty alike.
    if (!force && !TextUtils.isEmpty(settings.getFnolNumber())) return;

    fnolQuery.getUserId(new TypedResultCallback<String, ApiErrorType>() {
      @Override
      public void handleSuccess(String fnolNumber, TypedResultPromise promise) {
        // A null result is routed to the failure path with UNKNOWN, and the failure path does
        // nothing.
        if (fnolNumber == null) {
          handleFailure(ApiErrorType.UNKNOWN, promise);
          return;
        }

        settings.setFnolNumber(fnolNumber);
        // Goes to the injected eventBus field, not to registeredBus, and does not check the unbind
        // state.
        eventBus.post(new FnolNumberChangedEvent(fnolNumber, true, true));
      }

      @Override
      public void handleFailure(ApiErrorType reason, TypedResultPromise promise) {
      }
    });
  }

  /**
   * The fields are set before the requests because both requests return early while the bus or the
   * coordinator is null.
   */
  public void attach(EventBus eventBus, ToplevelCoordinator coordinator) {
    registeredBus = eventBus;
    this.coordinator = coordinator;

    if (eventBus != null) {
      eventBus.register(this);
    }

    requestDeviceData(false);
    requestFnolNumber(false);
  }
}
