/*
 * Drives the car-personalisation screen the way a user reaches it, by tapping the dashboard's car
 * name, against the backend that SignedIn and Served talk to. One test follows a photo through the
 * storage-permission prompt and the chooser, then follows a rename to the server record, the local
 * Vehicle row and the dashboard label. The other checks that an empty name sends no name and that
 * a refused update leaves the screen open. Both tests enter the screen only through the open
 * helper.
 */
package com.lantalio.connectedcar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.TestConnectedCarApplication;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.helpers.utils.ImageIoHelpers;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.Served;
import com.lantalio.connectedcar.testing.SignedIn;
import com.lantalio.connectedcar.testing.Started;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PersonalizeMyCarTest {
    @After
    public void closeDatabase() {
        // Closes ActiveAndroid's database after each test so that no test starts with another
        // test's database still open.
        ActiveAndroid.dispose();
    }

    @Test
    public void theCarIsNamedAndGivenAPhotoFromTheDashboardToolbar() throws IOException {
        Session session = SignedIn.newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the dashboard to show the default name before tapping it, so the name field's
        // starting value checked below is already there.
        Flow.await(() -> "My car".contentEquals(main.dashboardNameCarTextView.getText()));
        PersonalizeMyCarActivity personalize = open(main);
        EditText name = personalize.findViewById(R.id.change_car_name_field);
        assertEquals("My car", name.getText().toString());

        ImageView photo = personalize.findViewById(R.id.personalize_image);
        photo.performClick();
        // The click only asks for READ_EXTERNAL_STORAGE and Robolectric gives no answer. The test
        // therefore grants the permission on the application and then calls the result callback
        // itself with the same request code.
        ShadowActivity.PermissionsRequest asked = shadowOf(personalize).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(personalize.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        personalize.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // Started.forResult finds the chooser the screen launched for a result. Its intent is kept
        // because receiveResult must get that same intent to route the picked file back.
        Intent picker = Started.forResult(personalize, intent -> Intent.ACTION_CHOOSER.equals(intent.getAction())).intent;
        File picked = new File(personalize.getCacheDir(), "picked.png");
        // A 6 by 4 pixel PNG is written to the cache, so a width of 6 below can only come from
        // this file being decoded into the image view.
        Bitmap image = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(personalize).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(6, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());

        name.setText("Bluebird");
        personalize.findViewById(R.id.change_car_name_submit_button).performClick();
        // Submitting finishes the screen. The asserts after it show the new name reached the
        // server's vehicle JSON, the local Vehicle model and the dashboard label.
        Flow.await(personalize::isFinishing);
        assertTrue(Served.get("vehicles/" + session.vehicleId).contains("\"name\":\"Bluebird\""));
        assertEquals("Bluebird", Vehicle.getVehicleForId(session.vehicleId).name);
        assertEquals("Bluebird", main.dashboardNameCarTextView.getText().toString());
        // The picked photo is also stored for the vehicle, so reopening the screen shows the same
        // 6-pixel-wide bitmap without picking again.
        assertTrue(ImageIoHelpers.hasVehicleImage(main, session.vehicleId));
        ImageView stored = open(main).findViewById(R.id.personalize_image);
        assertEquals(6, ((BitmapDrawable) stored.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void anEmptyNameIsNoNameAndARefusedUpdateKeepsTheScreenWithAnError() {
        String email = SignedIn.newAccount();
        Session session = SignedIn.signIn(email);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Flow.await(() -> "My car".contentEquals(main.dashboardNameCarTextView.getText()));

        PersonalizeMyCarActivity personalize = open(main);
        EditText name = personalize.findViewById(R.id.change_car_name_field);
        // An empty name still lets the screen finish. The server record must then hold no name key
        // at all, and the dashboard falls back to its tap-to-set prompt.
        name.setText("");
        personalize.findViewById(R.id.change_car_name_submit_button).performClick();
        Flow.await(personalize::isFinishing);
        assertFalse(Served.get("vehicles/" + session.vehicleId).contains("\"name\""));
        assertEquals(main.getString(R.string.personalize_toolbar_tap_to_set_text),
                main.dashboardNameCarTextView.getText().toString());

        personalize = open(main);
        name = personalize.findViewById(R.id.change_car_name_field);
        // Expiring the account's tokens makes the next update fail. The screen must then show the
        // generic server error, formatted with the name the test passes, stay open, and leave the
        // dashboard label as it was.
        TestConnectedCarApplication.backend().expireTokens(email);
        name.setText("Bluebird");
        personalize.findViewById(R.id.change_car_name_submit_button).performClick();
        String refused = main.getString(R.string.error_generic_server_dialog_message, "Car Genie");
        Flow.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && refused.equals(((TextView) dialog.findViewById(android.R.id.message)).getText().toString())));
        assertFalse(personalize.isFinishing());
        assertEquals(main.getString(R.string.personalize_toolbar_tap_to_set_text),
                main.dashboardNameCarTextView.getText().toString());
    }

    /**
     * Taps the dashboard's name area and builds the activity from the intent MainActivity started.
     * It returns only once the name field is enabled, which both tests need before reading or
     * typing a name.
     */
    private static PersonalizeMyCarActivity open(MainActivity main) {
        main.dashboardNameCarTapArea.performClick();
        Intent next = Flow.nextActivity(main);
        PersonalizeMyCarActivity personalize = Robolectric.buildActivity(PersonalizeMyCarActivity.class, next).setup().get();
        Flow.await(() -> personalize.findViewById(R.id.change_car_name_field).isEnabled());
        return personalize;
    }
}
