/*
 * Robolectric tests of finding the car from the dashboard, through MyCarActivity's
 * FindMyCarFragment and its Mapbox map. A shadow geocoder answers every position with one locality
 * and records the positions it is asked about. Setup grants the location permissions, turns
 * location on and gives the location manager a last known GPS position for the user. Each test
 * signs in, opens the dashboard, follows the map tap to MyCarActivity and checks the map, the
 * location title, the floating menu or the directions button. Directions go to a maps app
 * registered in the package manager, or else a dialog says none is available. With location off,
 * centring on the car leads to the location settings.
 */
package com.lantalio.connectedcar.fragments.findmycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.MainActivity;
import com.lantalio.connectedcar.activities.MyCarActivity;
import com.lantalio.connectedcar.core.TestConnectedCarApplication;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.SignedIn;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Find my car: from the dashboard's location card to MyCarActivity and its FindMyCarFragment on the Mapbox stand-in,
 * with the user's position from the location manager and the device's geocoder answering for the car's position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FindMyCarFragmentTest.LocalityGeocoder.class)
public class FindMyCarFragmentTest {
    /**
     * Package the directions intent targets; installMapsApp registers an activity of this package
     * that handles google.navigation URIs.
     */
    private static final String MAPS_PACKAGE = "com.google.android.apps.maps";

    /** The device's geocoder: every position lies in "Thornton Heath"; remembers the positions it was asked about. */
    @Implements(Geocoder.class)
    public static class LocalityGeocoder {
        /**
         * Static, and shared by the shadow and the tests, so it is cleared before each test. The
         * list is synchronized, so adds and reads from different threads each go through its lock.
         */
        static final List<LatLng> asked = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        protected static boolean isPresent() {
            // Makes Geocoder.isPresent() report a geocoder on the device.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Notes the position, then answers with one UK address whose locality is Thornton
            // Heath, whatever maxResults asks for.
            asked.add(new LatLng(latitude, longitude));
            Address address = new Address(Locale.UK);
            address.setLocality("Thornton Heath");
            return Collections.singletonList(address);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void deviceWithLocation() {
        LocalityGeocoder.asked.clear();
        // Both location permissions are granted and location is turned on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        // The user's last GPS fix is set to 51.5007, -0.1246 and stamped with the current time;
        // centring on the user must reach this position.
        Location user = new Location(LocationManager.GPS_PROVIDER);
        user.setLatitude(51.5007);
        user.setLongitude(-0.1246);
        user.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, user);
    }

    @After
    public void closeDatabase() {
        // Runs the pending main-looper work before the database is disposed, so no queued task
        // runs against a closed database.
        shadowOf(Looper.getMainLooper()).idle();
        ActiveAndroid.dispose();
    }

    @Test
    public void theCarIsShownWhereItWasLastSeenAndTheMapsAppGuidesTheUserToIt() throws Exception {
        String email = SignedIn.newAccount();
        // The backend forgets this account's device address, so the location title has to come
        // from the geocoder.
        TestConnectedCarApplication.backend().forgetDeviceAddress(email);
        SignedIn.signIn(email);
        // With the maps app registered, the directions tap starts navigation; the second test
        // checks what happens without it.
        installMapsApp();
        // the car's photo, saved under the vehicle's id as the personalise screen saves it, goes into the pin
        try (FileOutputStream photo = app.openFileOutput(Session.getCurrentSession().vehicleId, Context.MODE_PRIVATE)) {
            // A 4×4 JPEG saved under the vehicle id, which the fragment's pin bitmap is awaited
            // for below.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }

        MyCarActivity myCar = openFromDashboard();
        FindMyCarFragment fragment = (FindMyCarFragment) myCar.getFragmentManager().findFragmentByTag("FRAGMENT_TAG_FIND_MY_CAR");
        MapboxMap map = mapOf(fragment.getView());
        Flow.await(() -> fragment.pinBitmap != null);
        Device device = new Select().from(Device.class).executeSingle();
        // The car's position comes from the stored Device's last known location.
        LatLng carPosition = new LatLng(device.lastKnownLocation.latitude, device.lastKnownLocation.longitude);

        Flow.await(() -> map.getMarkers().size() == 1);
        assertPosition(carPosition, map.getMarkers().get(0).getPosition());
        // Both the marker and the camera sit on the car, and the camera is at zoom 15.
        assertCamera(carPosition, map.getCameraPosition());
        TextView locationTitle = fragment.getView().findViewById(R.id.fmc_car_location_title);
        Flow.await(() -> locationTitle.getText().length() > 0);
        assertEquals("Thornton Heath", locationTitle.getText().toString());
        // The geocoder's first question was about the car's position.
        assertPosition(carPosition, LocalityGeocoder.asked.get(0));

        // Centring on the user moves the camera to the user's fix, and centring on the device
        // moves it back to the car.
        openMenuAndClick(fragment, R.id.fmc_float_action_button_center_user);
        assertCamera(new LatLng(51.5007, -0.1246), map.getCameraPosition());
        openMenuAndClick(fragment, R.id.fmc_float_action_button_center_device);
        assertCamera(carPosition, map.getCameraPosition());

        // Runs the pending main-looper work before the directions tap.
        shadowOf(Looper.getMainLooper()).idle();
        fragment.getView().findViewById(R.id.fmc_get_direction_button).performClick();
        Intent directions = shadowOf(myCar).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals(MAPS_PACKAGE, directions.getPackage());
        // Walking navigation to the car. The English locale makes the decimal separator a dot, and
        // %f gives six decimals, so 51.5007 is written as 51.500700.
        assertEquals(String.format(Locale.ENGLISH, "google.navigation:q=%f,%f&mode=w", carPosition.getLatitude(),
                carPosition.getLongitude()), directions.getDataString());
    }

    @Test
    public void theBackendsAddressNeedsNoGeocoderAndWithoutAMapsAppTheUserIsTold() {
        SignedIn.newUser();
        MyCarActivity myCar = openFromDashboard();
        View root = myCar.getFragmentManager().findFragmentByTag("FRAGMENT_TAG_FIND_MY_CAR").getView();
        TextView locationTitle = root.findViewById(R.id.fmc_car_location_title);

        // The title is the stored device address's moniker, and the geocoder was never asked.
        Flow.await(() -> locationTitle.getText().length() > 0);
        assertEquals(new Select().from(Device.class).<Device>executeSingle().address.moniker, locationTitle.getText().toString());
        assertTrue(LocalityGeocoder.asked.isEmpty());

        // No maps app is registered in this test, so the tap starts no activity and shows a
        // MaterialDialog with the no-maps error title.
        root.findViewById(R.id.fmc_get_direction_button).performClick();
        assertNull(shadowOf(myCar).getNextStartedActivity());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(myCar.getString(R.string.fmc_no_maps_error_title), dialog.getTitleView().getText().toString());
    }

    @Test
    public void withLocationOffCentringOnTheCarLeadsToTheLocationSettings() {
        SignedIn.newUser();
        MyCarActivity myCar = openFromDashboard();
        FindMyCarFragment fragment = (FindMyCarFragment) myCar.getFragmentManager().findFragmentByTag("FRAGMENT_TAG_FIND_MY_CAR");
        // Location is turned off only after the activity is open, just before the centring
        // request.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);

        openMenuAndClick(fragment, R.id.fmc_float_action_button_center_device);
        // Centring shows an AlertDialog whose positive button leads to the location source
        // settings; the started activity is awaited.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Flow.await(() -> shadowOf(myCar).getNextStartedActivity()).getAction());
    }

    private MyCarActivity openFromDashboard() {
        // Opens the main activity and waits for the dashboard's last-trip subtitle to fill before
        // tapping the map card.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView lastSeen = main.findViewById(R.id.dashboard_last_trip_subtitle);
        Flow.await(() -> lastSeen.getText().length() > 0);
        main.findViewById(R.id.dashboard_map_view).performClick();
        // The started intent must name MyCarActivity. The activity is then built from that intent,
        // because Robolectric only records started activities and does not launch them.
        Intent intent = Flow.nextActivity(main);
        assertEquals(MyCarActivity.class.getName(), intent.getComponent().getClassName());
        MyCarActivity myCar = Robolectric.buildActivity(MyCarActivity.class, intent).setup().get();
        // Waits until a fragment sits in the container.
        Flow.await(() -> myCar.getFragmentManager().findFragmentById(R.id.container) != null);
        return myCar;
    }

    private static MapboxMap mapOf(View root) {
        // getMapAsync hands the map over through a callback, so it is stored in an AtomicReference
        // and awaited until it is set.
        AtomicReference<MapboxMap> map = new AtomicReference<>();
        ((MapView) root.findViewById(R.id.ht_home_map_view)).getMapAsync(map::set);
        return Flow.await(map::get);
    }

    private static void assertCamera(LatLng expected, CameraPosition camera) {
        assertPosition(expected, camera.target);
        // Every centring is expected at zoom 15, compared with a tolerance of 1e-9.
        assertEquals(15d, camera.zoom, 1e-9);
    }

    private static void assertPosition(LatLng expected, LatLng actual) {
        // Coordinates are compared within 1e-9 degrees.
        assertEquals(expected.getLatitude(), actual.getLatitude(), 1e-9);
        assertEquals(expected.getLongitude(), actual.getLongitude(), 1e-9);
    }

    /** Opens the floating action menu with its own button, unless it is open, then clicks one of its entries. */
    private static void openMenuAndClick(FindMyCarFragment fragment, int entryId) {
        FloatingActionMenu menu = fragment.getView().findViewById(R.id.fmc_float_action_menu);
        // The menu's own toggle is told apart from its entries by having no id. Clicking stops
        // once the menu reports that it is open, and if it is already open nothing is clicked.
        for (int i = 0; i < menu.getChildCount() && !menu.isOpened(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof FloatingActionButton && child.getId() == View.NO_ID) {
                child.performClick();
            }
        }
        // Moves the main looper's clock on by one second, so the entry is visible before it is
        // clicked, which the assertion checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, menu.findViewById(entryId).getVisibility());
        menu.findViewById(entryId).performClick();
    }

    private void installMapsApp() throws Exception {
        // Registers a maps activity with a filter for ACTION_VIEW, the default category and the
        // google.navigation scheme, so the app's directions intent resolves to it.
        ComponentName maps = new ComponentName(MAPS_PACKAGE, MAPS_PACKAGE + ".MapsActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter navigation = new IntentFilter(Intent.ACTION_VIEW);
        navigation.addCategory(Intent.CATEGORY_DEFAULT);
        navigation.addDataScheme("google.navigation");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, navigation);
    }
}
