/*
 * Turns NavigationRequestedEvent values from the event bus into screen changes for the top-level
 * fragment. Most targets build an Intent for a child activity and add ids from the coordinator's
 * device and vehicle, plus the last device-location time. They then post
 * ChildActivityPresentedEvent and start the activity from the fragment's host activity. ECO_SCORE
 * goes through a weakly held listener instead, ODOMETER shows a dialog, PARKING opens an external
 * app or its store page, and the two MAIN_ targets do nothing. bind must supply the bus,
 * coordinator and fragment before any request is acted on; unbind or a view unbind clears them.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.lantalio.connectedcar.activities.DashboardTileDetailActivity;
import com.lantalio.connectedcar.activities.DriverSummaryActivity;
import com.lantalio.connectedcar.activities.FitmentGuideActivity;
import com.lantalio.connectedcar.activities.MyCarActivity;
import com.lantalio.connectedcar.activities.OnboardingMoreActivity;
import com.lantalio.connectedcar.activities.TripDetailActivity;
import com.lantalio.connectedcar.activities.UpdateOdometerActivity;
import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.fragments.odometer.OdometerDialogFragment;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ChildActivityPresentedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewUnbindEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;

public class NavigationHandler implements Handler {
    // Event bus.
    private EventBus eventBus;

    // State.
    private ToplevelCoordinator coordinator;
    /**
     * Held strongly until unbind or a view unbind sets it to null; its getActivity() is the
     * context for every Intent and dialog below.
     */
    private Fragment fragment;
    /**
     * Weak, so this handler does not keep the listener alive; a listener that has been collected
     * makes ECO_SCORE do nothing.
     */
    private WeakReference<NavigationHandlerListener> listenerRef;

// --- Instance methods ---
// Public methods

    /**
     * Bind this handler to the event bus and the coordinator
     *
     * @param coordinator the coordinator for this handler
     */
    public void bind(EventBus eventBus, ToplevelCoordinator coordinator, Fragment fragment, NavigationHandlerListener listener) {
        this.eventBus = eventBus;
        this.coordinator = coordinator;
        this.fragment = fragment;
        this.listenerRef = new WeakReference<>(listener);

        // There is no isRegistered check here, so bind must not run twice without an unbind in
        // between, since EventBus throws on a duplicate registration of the same subscriber.
        if (this.eventBus != null) {
            this.eventBus.register(this);
        }
    }

    // Event handlers.
    @Subscribe
    public void handleNavigationRequested(NavigationRequestedEvent event) {
        // Together these three guards turn requests that arrive before bind or after unbind into
        // no-ops.
        if (this.fragment == null) {
            return;
        }
        if (this.coordinator == null) {
            return;
        }
        if (this.eventBus == null) {
            return;
        }

        // Every branch below launches from this host activity, so the fragment must be attached
        // when a request arrives.
        Activity activity = this.fragment.getActivity();
        switch (event.getNavigationTarget()) {
            case DRIVER_SUMMARY: {
                Intent intent = new Intent(activity, DriverSummaryActivity.class);

                // The extra carries the getTime() value of the coordinator's last device-location
                // time; with no time known the extra is left out, so the receiving screen must
                // treat it as optional.
                if (this.coordinator.getDeviceLocationTime() != null) {
                    intent.putExtra("dongle-last-communicated-date", this.coordinator.getDeviceLocationTime().getTime());
                }
                // Posted before startActivity, so subscribers hear that a child screen is opening
                // before the new activity starts.
                this.eventBus.post(new ChildActivityPresentedEvent());
                activity.startActivity(intent);
                break;
            }
            // FIND_MY_CAR and HERE_TO_THERE both open MyCarActivity; they differ only in the
            // vehicle extras that HERE_TO_THERE adds.
            case FIND_MY_CAR: {
                Intent intent = new Intent(activity, MyCarActivity.class);
                Device deviceDto = this.coordinator.getDevice();
                if (deviceDto != null) {
                    intent.putExtra("device-id", deviceDto.deviceId);
                }

                if (this.coordinator.getDeviceLocationTime() != null) {
                    intent.putExtra("dongle-last-communicated-date", this.coordinator.getDeviceLocationTime().getTime());
                }
                this.eventBus.post(new ChildActivityPresentedEvent());
                activity.startActivity(intent);
                break;
            }
            case FITMENT: {
                Intent intent = new Intent(activity, FitmentGuideActivity.class);

                if (this.coordinator.getDeviceLocationTime() != null) {
                    intent.putExtra("dongle-last-communicated-date", this.coordinator.getDeviceLocationTime().getTime());
                }
                this.eventBus.post(new ChildActivityPresentedEvent());
                activity.startActivity(intent);
                break;
            }
            case HERE_TO_THERE: {
                Intent intent = new Intent(activity, MyCarActivity.class);
                Device deviceDto = this.coordinator.getDevice();
                if (deviceDto != null) {
                    intent.putExtra("device-id", deviceDto.deviceId);
                }

                // vehicle-id and vehicle-name are added together or not at all, depending on
                // whether the coordinator has a vehicle.
                Vehicle vehicleDto = this.coordinator.getVehicle();
                if (vehicleDto != null) {
                    intent.putExtra("vehicle-id", vehicleDto.vehicleId);
                    intent.putExtra("vehicle-name", vehicleDto.name);
                }

                if (this.coordinator.getDeviceLocationTime() != null) {
                    intent.putExtra("dongle-last-communicated-date", this.coordinator.getDeviceLocationTime().getTime());
                }
                this.eventBus.post(new ChildActivityPresentedEvent());
                activity.startActivity(intent);
                break;
            }
            case ECO_SCORE: {
                // No Intent or presented event here; the listener decides how to show the eco
                // score overview, and a null listener drops the request without notice.
                NavigationHandlerListener listener = this.listenerRef.get();
                if (listener != null) {
                    listener.navigateToEcoScoreOverview();
                }
                break;
            }
            case TRIP: {
                // TRIP requests must carry the trip id as a String context, as created with the
                // two-argument constructor. Any other type throws ClassCastException here, and a
                // null context passes a null selectedTrip extra.
                String id = (String) event.getContext();
                Intent intent = new Intent(activity, TripDetailActivity.class);
                intent.putExtra("selectedTrip", id);

                if (this.coordinator.getDeviceLocationTime() != null) {
                    intent.putExtra("dongle-last-communicated-date", this.coordinator.getDeviceLocationTime().getTime());
                }
                this.eventBus.post(new ChildActivityPresentedEvent());
                activity.startActivity(intent);
                break;
            }
            case ONBOARDING_MORE: {
                Intent intent = new Intent(activity, OnboardingMoreActivity.class);

                if (this.coordinator.getDeviceLocationTime() != null) {
                    intent.putExtra("dongle-last-communicated-date", this.coordinator.getDeviceLocationTime().getTime());
                }
                this.eventBus.post(new ChildActivityPresentedEvent());
                activity.startActivity(intent);
                break;
            }
            case UPDATE_ODOMETER: {
                Intent intent = new Intent(activity, UpdateOdometerActivity.class);
                if (this.coordinator.getDeviceLocationTime() != null) {
                    intent.putExtra("dongle-last-communicated-date", this.coordinator.getDeviceLocationTime().getTime());
                }
                this.eventBus.post(new ChildActivityPresentedEvent());
                activity.startActivity(intent);
                break;
            }
            case ODOMETER:
                // The dialog gets the coordinator's vehicle and location time as they are, null or
                // not, and no ChildActivityPresentedEvent is posted because no activity is
                // started.
                OdometerDialogFragment dialog = OdometerDialogFragment.newInstance(this.coordinator.getVehicle(), this.coordinator.getDeviceLocationTime());
                // Shown through the activity's fragment manager rather than the fragment's, so the
                // dialog is tied to the host activity.
                dialog.show(activity.getFragmentManager(), "");
                break;
            case FAULT_CODES: {
                // FAULT_CODES, FUEL_LEVEL and BATTERY_HEALTH share DashboardTileDetailActivity and
                // differ only in the initial-screen extra; for example, FUEL_LEVEL passes
                // fuel-level.
                Intent intent = new Intent(activity, DashboardTileDetailActivity.class);
                intent.putExtra("initial-screen", "fault-codes");
                if (this.coordinator.getDeviceLocationTime() != null) {
                    intent.putExtra("dongle-last-communicated-date", this.coordinator.getDeviceLocationTime().getTime());
                }
                this.eventBus.post(new ChildActivityPresentedEvent());
                activity.startActivity(intent);
                break;
            }
            case FUEL_LEVEL: {
                Intent intent = new Intent(activity, DashboardTileDetailActivity.class);
                intent.putExtra("initial-screen", "fuel-level");
                if (this.coordinator.getDeviceLocationTime() != null) {
                    intent.putExtra("dongle-last-communicated-date", this.coordinator.getDeviceLocationTime().getTime());
                }
                this.eventBus.post(new ChildActivityPresentedEvent());
                activity.startActivity(intent);
                break;
            }
            case BATTERY_HEALTH: {
                Intent intent = new Intent(activity, DashboardTileDetailActivity.class);
                intent.putExtra("initial-screen", "battery-health");
                if (this.coordinator.getDeviceLocationTime() != null) {
                    intent.putExtra("dongle-last-communicated-date", this.coordinator.getDeviceLocationTime().getTime());
                }
                this.eventBus.post(new ChildActivityPresentedEvent());
                activity.startActivity(intent);
                break;
            }
            case PARKING: {
                String PACK_NAME = "";

                PackageManager pm = activity.getPackageManager();

                // Launch the parking app if installed, otherwise open its store page.
                Intent parkmobIntent = pm.getLaunchIntentForPackage(PACK_NAME);
                // getLaunchIntentForPackage returns null when no launchable package matches, which
                // selects the store branch. Unlike the in-app targets, PARKING posts no
                // ChildActivityPresentedEvent.
                if (parkmobIntent != null) {
                    activity.startActivity(parkmobIntent);
                } else {
                    // If no app handles the market: scheme, startActivity throws
                    // ActivityNotFoundException and the same store page is opened as a web link
                    // instead.
                    try {
                        Uri uri = Uri.parse(String.format("market://details?id=%s", PACK_NAME));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Uri uri = Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", PACK_NAME));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            // MAIN_TRIPS and MAIN_ECO_SCORE are accepted but do nothing in this handler.
            case MAIN_TRIPS: {
                break;
            }
            case MAIN_ECO_SCORE:
                break;
        }
    }

    /**
     * Called when the fragment is paused in the activity lifecycle
     *
     * @param event the pause event
     */
    @Subscribe
    @Override
    public void handleOnPause(OnPauseEvent event) {
    }

    /**
     * Called when the fragment is resumed in the activity lifecycle
     *
     * @param event the resume event
     */
    @Subscribe
    @Override
    public void handleOnResume(OnResumeEvent event) {
    }

    /**
     * Called when the fragment using this handler is destroyed in the activity lifecycle
     *
     * @param event the unbind event
     */
    @Subscribe
    @Override
    public void handleUnbind(UnbindEvent event) {
        // Unregistering is skipped once eventBus is null, so repeated calls, such as a view unbind
        // followed by an unbind, do not reach EventBus twice.
        if (this.eventBus != null) {
            this.eventBus.unregister(this);
        }

        this.eventBus = null;
        this.coordinator = null;
        // With fragment null, any later request returns at the first guard, before the listener is
        // read.
        this.fragment = null;
    }

    /**
     * Called when the view for this fragment is unbound
     *
     * @param event the view unbind event
     */
    @Subscribe
    public void handleViewUnbind(ViewUnbindEvent event) {
        // Passes null because handleUnbind never reads its event argument.
        this.handleUnbind(null);
    }

    // --- Types ---
// Public types

    public static interface NavigationHandlerListener {
        void navigateToEcoScoreOverview();
    }

    /**
     * The context is an untyped payload whose expected type depends on the target; only TRIP reads
     * it in this handler, as a String trip id.
     */
    public static class NavigationRequestedEvent {
        // State.
        private final NavigationTarget navigationTarget;
        private final Object context;
        public NavigationRequestedEvent(NavigationTarget navigationTarget) {
            this.navigationTarget = navigationTarget;
            this.context = null;
        }
        public NavigationRequestedEvent(NavigationTarget navigationTarget, Object context) {
            this.navigationTarget = navigationTarget;
            this.context = context;
        }

        public Object getContext() {
            return this.context;
        }

        public NavigationTarget getNavigationTarget() {
            return this.navigationTarget;
        }

        /**
         * A new constant here needs a matching case in handleNavigationRequested, or the request
         * is ignored. It also needs one in NavigationAnalyticsHandler if it should be tracked.
         */
        public enum NavigationTarget {
            BATTERY_HEALTH,
            HERE_TO_THERE,
            FIND_MY_CAR,
            FAULT_CODES,
            ECO_SCORE,
            DRIVER_SUMMARY,
            TRIP,
            FITMENT,
            MAIN_TRIPS,
            MAIN_ECO_SCORE,
            PARKING,
            ODOMETER,
            UPDATE_ODOMETER,
            FUEL_LEVEL,
            ONBOARDING_MORE
        }
    }
}
