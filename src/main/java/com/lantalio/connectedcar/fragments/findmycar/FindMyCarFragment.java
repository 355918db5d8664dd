/*
 * Shows the vehicle's last known position on a map. It draws a pin, an address or locality title
 * and a "last updated" subtitle on the hosting navigation, with buttons to center the map on the
 * car or the user and to hand directions to an external maps app. newInstance stores the device,
 * image URL, title and a weak host reference; onViewCreated then starts the pin image download,
 * builds the map and calls refreshContent. refreshContent is the redraw path, called again when
 * the map finishes loading and when the pin image arrives, and it fans out to the subtitle,
 * marker, title and camera updates. A pending location permission request is kept in
 * permissionTask so onRequestPermissionsResult can start a location fix once access is granted.
 */
package com.lantalio.connectedcar.fragments.findmycar;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.clans.fab.FloatingActionMenu;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.data.models.Address;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.Location;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.heretothere.NavigationHost;
import com.lantalio.connectedcar.helpers.ui.PermissionsHelper;
import com.lantalio.connectedcar.helpers.utils.ImageIoHelpers;
import com.lantalio.connectedcar.ui.ActivityContext;
import com.lantalio.connectedcar.views.CustomVehiclePinView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class FindMyCarFragment extends AbstractRootFragment {

    /**
     * Anchor fractions passed for both the normal and the selected pin image whenever the marker
     * is created.
     */
    private static final float PIN_ANCHOR_X = 0.5f;

    private static final float PIN_ANCHOR_Y = 1.0f;

    /**
     * Zoom used for every camera move here, and as the starting zoom when the device has a
     * location.
     */
    private static final double VEHICLE_ZOOM_LEVEL = 15d;

    @BindView(R.id.fmc_car_location_title)
    protected TextView locationTitle;

    @BindView(R.id.fmc_get_direction_button)
    protected Button getDirectionButton;

    @BindView(R.id.fmc_float_action_menu)
    protected FloatingActionMenu menu;

    @BindString(R.string.nav_title_updating)
    protected String updatingNavTitle;

    @Inject
    protected MapsHelper mapsHelper;

    @Inject
    protected PermissionsHelper permissionsHelper;

    @Inject
    protected ActivityContext uiHelper;

    @Inject
    protected Tracker analyticsTracker;

    @Inject
    protected DateTimeZone timeZone;

    /**
     * Pin rendered from the downloaded vehicle image; while it is null, markers use pinResId
     * instead.
     */
    Bitmap pinBitmap;

    /**
     * Set by the loadMapAt callback on success or failure; until then refreshView skips camera
     * moves and the map opens at setupMap's starting coordinates.
     */
    private boolean mapReady;

    private String navigationTitle;

    private String imageUrl;

    private Device device;

    /**
     * The host is held weakly, and each use checks for a cleared reference and returns early, so
     * this fragment does not hold the host strongly.
     */
    private WeakReference<NavigationHost> listener;

    /**
     * Fallback pin drawable, assigned in onViewCreated before the first refreshContent can create
     * a marker.
     */
    private int pinResId;

    /**
     * Last permission request started here, read in onRequestPermissionsResult to decide whether
     * to fetch a location.
     */
    private PermissionsHelper.PermissionTask permissionTask;

    /**
     * Created on the first refresh with usable coordinates, then moved and updated in place rather
     * than added again.
     */
    private MapsHelper.Annotation vehicleMarker;

    /**
     * Turns the downloaded vehicle image into the pin bitmap; a null image leaves the resource pin
     * in place.
     */
    private final ImageIoHelpers.ImageIoDoneHandler imageLoadHandler = new ImageIoHelpers.ImageIoDoneHandler() {
        @Override
        public void handleComplete(Drawable drawable) {
            if (drawable == null) {
                return;
            }

            // The image is drawn into a custom pin view and snapshotted, so the map receives a
            // ready-made bitmap.
            final CustomVehiclePinView pinView = new CustomVehiclePinView(getActivity());
            pinView.setVehicleImage(drawable);
            pinBitmap = pinView.snapshot();

            // Redraws so updateMarker swaps an existing marker to the new bitmap, or creates the
            // marker with it if none exists yet.
            refreshContent();
        }
    };


    /**
     * Values are assigned directly on the new instance rather than through an arguments bundle,
     * and navHost is wrapped in a weak reference.
     */
    public static FindMyCarFragment newInstance(
            Device device,
            String imageUrl,
            String navigationTitle,
            NavigationHost navHost) {
        final FindMyCarFragment fragment = new FindMyCarFragment();
        fragment.navigationTitle = navigationTitle;
        fragment.imageUrl = imageUrl;
        fragment.device = device;
        fragment.listener = new WeakReference<>(navHost);

        return fragment;
    }

    /**
     * Sets the host subtitle to an "updated" time taken from the location's own timestamp, falling
     * back to the device's last update date. It clears the subtitle when there is no device or no
     * location, and does nothing when the host is gone.
     */
    private void updateNavigationSubtitle(final Device device) {
        final NavigationHost host = listener == null ? null : listener.get();
        if (host == null) {
            return;
        }

        if (device == null) {
            host.setNavigationSubtitle(null);
            return;
        }

        final Location location = device.lastKnownLocation;
        if (location == null) {
            host.setNavigationSubtitle(null);
            return;
        }

        DateTime time;

        // Example: a timestamp of 14:00 UTC with an injected zone of UTC+2 is formatted as 16:00
        // after withZone below.
        if (location.locationTimestamp != null) {
            time = new DateTime(location.locationTimestamp, DateTimeZone.UTC);
        } else {
            time = new DateTime(device.lastUpdatedDate, DateTimeZone.UTC);
        }

        // withZone keeps the same instant and only changes the zone used for formatting.
        time = time.withZone(timeZone);

        host.setNavigationSubtitle(
                getString(
                        R.string.nav_title_updated,
                        com.lantalio.connectedcar.core.DateFormatter.format(time)));
    }

    /**
     * Builds the title from the device address, using a non-empty moniker as is or else joining
     * street number, street name and suburb. For example, "12", "High St" and "Eastside" give "12
     * High St, Eastside", and a suburb alone gives "Eastside". Without both coordinates the title
     * is left unchanged.
     */
    private void updateLocationTitle(final Device device) {
        if (device == null ||
                device.lastKnownLocation == null ||
                device.lastKnownLocation.latitude == null ||
                device.lastKnownLocation.longitude == null) {
            return;
        }


        final StringBuffer buffer = new StringBuffer();

        Address address = device.address;
        if (address != null) {
            if (TextUtils.isEmpty(address.moniker)) {

                if (!TextUtils.isEmpty(address.streetName)) {
                    // A street number is only shown together with a street name.
                    if (!TextUtils.isEmpty(address.streetNumber)) {
                        buffer.append(address.streetNumber);
                        buffer.append(' ');
                    }

                    buffer.append(address.streetName);

                }

                if (!TextUtils.isEmpty(address.suburb)) {
                    // The comma is added only when a street part comes before the suburb.
                    if (buffer.length() > 0) {
                        buffer.append(", ");
                    }

                    buffer.append(address.suburb);
                }

            } else {
                buffer.append(address.moniker);
            }
        }


        // With no address text, a background reverse geocode looks up the locality; the title is
        // first set to the empty buffer below and replaced only if a locality is found.
        if (buffer.length() <= 0) {
            final Context context = getActivity();
            // Values are copied into final locals so the worker thread does not read fragment
            // fields.
            final double latitude = device.lastKnownLocation.latitude;
            final double longitude = device.lastKnownLocation.longitude;
            final TextView titleView = locationTitle;

            // Geocoder lookups block on I/O, so they run on a separate thread instead of the main
            // thread.
            new Thread(() -> {
                List<android.location.Address> addresses = null;

                try {
                    // Only one result is requested; an I/O failure leaves addresses null, and the
                    // title stays empty.
                    addresses = new Geocoder(context).getFromLocation(
                            latitude,
                            longitude,
                            1);
                } catch (IOException ignored) {
                }

                //noinspection ConstantConditions
                if (addresses != null && !addresses.isEmpty()
                        && addresses.get(0).getLocality() != null) {
                    final String locality = addresses.get(0).getLocality();
                    // View updates must happen on the main thread, so the text is posted through
                    // the view.
                    titleView.post(() -> titleView.setText(locality));
                }
            }).start();

        }


        locationTitle.setText(buffer);
    }

    private void updateMarker(Device device) {
        if (device == null ||
                device.lastKnownLocation == null ||
                device.lastKnownLocation.latitude == null ||
                device.lastKnownLocation.longitude == null) {
            return;
        }

        // The first call adds the annotation, using the downloaded bitmap if ready and otherwise
        // the fallback resource pin.
        if (vehicleMarker == null) {
            if (pinBitmap != null) {
                createMarkerWithBitmap();
            } else {
                createMarkerWithResource();
            }
        } else {
            vehicleMarker.latitude = device.lastKnownLocation.latitude;
            vehicleMarker.longitude = device.lastKnownLocation.longitude;

            // Once a bitmap exists it replaces the resource images, and the annotation is then
            // pushed to the map with its new position.
            if (pinBitmap != null) {
                updateMarkerBitmaps();
            }

            mapsHelper.updateAnnotation(vehicleMarker, getActivity());
        }
    }

    /**
     * Shown while there is no device: directions are disabled and the title reads as updating.
     */
    private void showUpdatingState() {
        getDirectionButton.setEnabled(false);
        locationTitle.setText(R.string.fmc_car_location_updating_title);
    }

    /**
     * Checks run in order: a missing permission starts a permission request; otherwise disabled
     * location services open a dialog offering the system location settings. Only after both does
     * the camera move to the car, and each early return leaves the camera where it is.
     */
    private void centerOnDevice(final Device device) {
        if (shouldShowLocationRationale()) {
            permissionTask = permissionsHelper.requestPermissions(
                    this,
                    0,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            return;
        }

        if (!isLocationEnabled()) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.permissions_location_not_granted)
                    .setMessage(R.string.permissions_location_text)
                    .setPositiveButton(
                            R.string.error_alert_ok_button_title,
                            (dialog, which) -> {
                                getActivity().startActivity(new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            })
                    .setNegativeButton(R.string.error_cancel_button, null)
                    .show();
            return;
        }

        // Car coordinates are checked last, so the permission and settings prompts appear even
        // when the car has no location.
        if (device == null ||
                device.lastKnownLocation == null ||
                device.lastKnownLocation.latitude == null ||
                device.lastKnownLocation.longitude == null) {
            return;
        }

        mapsHelper.moveCamera(
                device.lastKnownLocation.latitude,
                device.lastKnownLocation.longitude,
                VEHICLE_ZOOM_LEVEL);
    }

    /**
     * Called only from refreshContent with a non-null device, so device itself is not checked
     * again here.
     */
    private void refreshView() {
        updateNavigationSubtitle(device);
        updateMarker(device);
        updateLocationTitle(device);

        // Directions are enabled once any location object exists; the camera follows only after
        // the map has loaded and both coordinates are present.
        if (device.lastKnownLocation != null) {
            getDirectionButton.setEnabled(true);

            if (mapReady &&
                    device.lastKnownLocation.latitude != null &&
                    device.lastKnownLocation.longitude != null) {
                mapsHelper.moveCamera(
                        device.lastKnownLocation.latitude,
                        device.lastKnownLocation.longitude,
                        VEHICLE_ZOOM_LEVEL);
            }
        }
    }

    /**
     * Sets the same bitmap for normal and selected states and clears both resource ids, so the
     * annotation carries only the bitmap.
     */
    private void updateMarkerBitmaps() {
        vehicleMarker.bitmap = pinBitmap;
        vehicleMarker.selectedBitmap = pinBitmap;
        vehicleMarker.drawableId = null;
        vehicleMarker.selectedDrawableId = null;
    }

    /**
     * Callers reach this only after device and both coordinates were checked non-null.
     */
    private void createMarkerWithBitmap() {
        vehicleMarker = mapsHelper.addAnnotation(
                device.lastKnownLocation.latitude,
                device.lastKnownLocation.longitude,
                false,
                pinBitmap,
                pinBitmap,
                PIN_ANCHOR_X,
                PIN_ANCHOR_Y,
                PIN_ANCHOR_X,
                PIN_ANCHOR_Y,
                getActivity());
    }

    private void createMarkerWithResource() {
        vehicleMarker = mapsHelper.addAnnotation(
                device.lastKnownLocation.latitude,
                device.lastKnownLocation.longitude,
                false,
                pinResId,
                pinResId,
                PIN_ANCHOR_X,
                PIN_ANCHOR_Y,
                PIN_ANCHOR_X,
                PIN_ANCHOR_Y,
                getActivity());
    }

    /**
     * Returns false when either fine or coarse location is already granted. Otherwise it returns
     * true before Android M, and from M on returns true only when the system reports that a
     * rationale should be shown for fine location.
     */
    private boolean shouldShowLocationRationale() {
        if (permissionsHelper.hasPermission(
                getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) ||
                permissionsHelper.hasPermission(
                        getActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return false;
        }

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) :
                true;
    }

    /**
     * Prefers the helper's cached location; without one it asks for a fresh fix and moves the
     * camera when that arrives. A failed or null fix leaves the camera unchanged.
     */
    private void centerOnCurrentLocation() {
        if (mapsHelper.getLastLocation() == null) {
            mapsHelper.requestLocation(new TypedResultCallback<android.location.Location, Void>() {
                @Override
                public void handleFailure(Void input, TypedResultPromise result) {
                    // Without a location there is nothing to center on.
                }

                @Override
                public void handleSuccess(android.location.Location input, TypedResultPromise result) {
                    if (input == null) {
                        return;
                    }

                    mapsHelper.moveCamera(
                            input.getLatitude(),
                            input.getLongitude(),
                            VEHICLE_ZOOM_LEVEL);
                }
            });
        } else {
            mapsHelper.moveCamera(
                    mapsHelper.getLastLocation().getLatitude(),
                    mapsHelper.getLastLocation().getLongitude(),
                    VEHICLE_ZOOM_LEVEL);
        }
    }

    /**
     * Creates the map view inside root and loads it centred on the car, or at 0,0 with zoom 0 when
     * the car lacks either coordinate. Does nothing if no MapsHelper was injected.
     */
    public void setupMap(final View root, final Bundle savedInstanceState) {
        if (mapsHelper == null) {
            return;
        }

        mapsHelper.createMapView(
                getActivity(),
                getChildFragmentManager(),
                root,
                R.id.ht_home_map_view,
                savedInstanceState);

        double latitude = 0d;
        double longitude = 0d;
        double zoom = 0d;

        if (device != null && device.lastKnownLocation != null &&
                device.lastKnownLocation.latitude != null &&
                device.lastKnownLocation.longitude != null) {
            latitude = device.lastKnownLocation.latitude;
            longitude = device.lastKnownLocation.longitude;

            zoom = VEHICLE_ZOOM_LEVEL;
        }

        mapsHelper.loadMapAt(
                getActivity(),
                (success, status) -> {
                    // Marked ready even when loading fails, so later refreshes may move the
                    // camera.
                    mapReady = true;

                    if (success) {
                        // Redraws now that the map exists, which places the marker and moves the
                        // camera to the car.
                        refreshContent();

                        // With neither location permission granted a request is started; otherwise
                        // a location fix is requested with no callback.
                        if (!permissionsHelper.hasPermission(
                                getActivity(),
                                Manifest.permission.ACCESS_FINE_LOCATION) &&
                                !permissionsHelper.hasPermission(
                                        getActivity(),
                                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            permissionTask = permissionsHelper.requestPermissions(
                                    FindMyCarFragment.this,
                                    0,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION);
                        } else {
                            mapsHelper.requestLocation(null);
                        }
                    }
                },
                latitude,
                longitude,
                zoom);
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    /**
     * Redraw entry used by onViewCreated, the map load callback and the image handler; a null
     * device shows the updating state instead.
     */
    void refreshContent() {
        if (device == null) {
            showUpdatingState();
        } else {
            refreshView();
        }
    }

    /**
     * From KitKat on, it reads the location mode and treats anything but off as enabled; a missing
     * setting keeps the off default and returns false. Earlier versions count location as enabled
     * when the allowed-providers string is non-empty.
     */
    public boolean isLocationEnabled() {
        final Context context = getActivity();

        int locationMode = Settings.Secure.LOCATION_MODE_OFF;
        String locationProviders;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(
                        context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException ignored) {
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            locationProviders = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

            return !TextUtils.isEmpty(locationProviders);
        }
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_my_car, container, false);
    }

    @Override
    public void onDestroyView() {
        // Map teardown happens before the superclass destroys the view.
        if (mapsHelper != null) {
            mapsHelper.onDestroy();
        }

        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        if (mapsHelper != null) {
            mapsHelper.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        // The map pauses before the fragment's own pause, while resume, low-memory and save-state
        // calls reach it after super.
        if (mapsHelper != null) {
            mapsHelper.onPause();
        }

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The helper receives the result before permissionTask's status is read; a partial or full
        // grant then requests a location fix.
        permissionsHelper.handleResult(requestCode, permissions, grantResults);

        if (permissionTask == null) {
            return;
        }

        if (permissionTask.getStatus() == PermissionsHelper.PermissionTaskStatus.GRANTED_PARTIAL ||
                permissionTask.getStatus() == PermissionsHelper.PermissionTaskStatus.GRANTED_FULL) {
            mapsHelper.requestLocation(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mapsHelper != null) {
            mapsHelper.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mapsHelper != null) {
            mapsHelper.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup only proceeds with a live host; without one, no menu listener, image load or map
        // setup happens.
        if (listener == null) {
            return;
        }

        final NavigationHost host = listener.get();
        if (host == null) {
            return;
        }

        host.updateNavigation(false, true);

        // isOpened is read before toggle, so the icon matches the state the menu is moving to: the
        // close icon when opening and the rest icon when closing.
        this.menu.setOnMenuButtonClickListener(v -> {
            if (this.menu.isOpened()) {
                this.menu.getMenuIconView().setImageResource(R.drawable.ic_findmycar_fab_rest);
            } else {
                this.menu.getMenuIconView().setImageResource(R.drawable.ic_findmycar_fab_close);
            }
            this.menu.toggle(true);
        });

        // Initial subtitle from the device's update date; refreshContent below sets it again
        // whenever the device is non-null.
        if (device == null || device.lastUpdatedDate == null) {
            host.setNavigationSubtitle(updatingNavTitle);
        } else {
            final DateTime time = new DateTime(device.lastUpdatedDate, DateTimeZone.UTC).withZone(timeZone);

            host.setNavigationSubtitle(
                    getString(
                            R.string.nav_title_updated,
                            com.lantalio.connectedcar.core.DateFormatter.format(time)));
        }

        // The navigation title is only set when an image URL is also given.
        if (imageUrl != null) {
            ImageIoHelpers.loadImage(
                    getActivity(),
                    imageUrl,
                    imageLoadHandler);

            if (navigationTitle != null) {
                host.setNavigationTitle(navigationTitle);
            }
        }

        // Must be set before refreshContent so a marker created before the image loads has a pin
        // drawable.
        pinResId = R.drawable.findmycar_map_pin_empty;

        // Map setup runs before refreshContent, while mapReady is still false, so this first
        // refresh does not move the camera.
        setupMap(view, savedInstanceState);
        refreshContent();
    }

    /**
     * Builds a navigation URI from the car's coordinates and opens it in the maps app named on the
     * intent; if nothing can handle it, an error dialog is shown instead.
     */
    @OnClick(R.id.fmc_get_direction_button)
    public void getDirectionClicked() {
        // Locale.ENGLISH keeps a dot as the decimal separator, and %f prints six decimals, so 48.1
        // and 11.5 give q=48.100000,11.500000.
        final String directionsLink =
                String.format(
                        Locale.ENGLISH,
                        "google.navigation:q=%f,%f&mode=w",
                        device.lastKnownLocation.latitude,
                        device.lastKnownLocation.longitude);

        final Intent directionIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(directionsLink));
        // Restricting the intent to one package makes resolveActivity return null when that app is
        // absent.
        directionIntent.setPackage("com.google.android.apps.maps");
        // The click is tracked before the availability check, so it is recorded even when the
        // error dialog is shown.
        analyticsTracker.trackButtonAction(Category.FIND_MY_CAR,
                Screen.FIND_MY_CAR,
                Button2.GET_DIRECTIONS_BUTTON,
                Action.CLICKED);
        if (directionIntent.resolveActivity(getActivity().getPackageManager()) == null) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.fmc_no_maps_error_title)
                    .content(R.string.fmc_no_maps_error_message)
                    .positiveColorRes(R.color.colorAccent)
                    .positiveText(R.string.fmc_no_maps_error_button_label)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        analyticsTracker.trackButtonAction(Category.FIND_MY_CAR,
                                Screen.FIND_MY_CAR,
                                Button2.NO_MAPS_OK_BUTTON,
                                Action.CLICKED);
                    })
                    .show();


            return;
        }


        startActivity(directionIntent);
    }

    @OnClick(R.id.fmc_float_action_button_center_device)
    public void onCenterOnDeviceClicked() {
        // Tracking happens after centerOnDevice returns, including when it only prompted for
        // permission or settings.
        centerOnDevice(device);
        analyticsTracker.trackButtonAction(Category.FIND_MY_CAR,
                Screen.FIND_MY_CAR,
                Button2.CENTER_ON_CAR_BUTTON,
                Action.CLICKED);
    }

    @OnClick(R.id.fmc_float_action_button_center_user)
    public void onCenterOnVehicleClicked() {
        // Bound to the center-on-user button; it centers on the user's current location, not on
        // the car.
        centerOnCurrentLocation();
        analyticsTracker.trackButtonAction(Category.FIND_MY_CAR,
                Screen.FIND_MY_CAR,
                Button2.CENTER_ON_USER_BUTTON,
                Action.CLICKED);
    }
}
