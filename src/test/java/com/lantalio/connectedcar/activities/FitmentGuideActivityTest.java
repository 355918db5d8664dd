/*
 * Walks the fitment guide opened from the More tab, in two cases. In the first, the account's car
 * is covered: its steps are listed, a step image opens the picture viewer, and "yes" marks the
 * device as installed. In the second, the car's model is changed to one the guide does not cover,
 * and the error layout offers a phone call. Both tests go through `openFromMore`, whose hook runs
 * after the More tab is open but before the guide starts, so any database change is in place when
 * the guide loads.
 */
package com.lantalio.connectedcar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.MoreTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FitmentGuideActivityTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    @Test
    public void theMoreMenuShowsTheStepsForTheAccountsCarAndTheFitIsConfirmed() {
        FitmentGuideActivity guide = openFromMore();
        // Steps are added to the container after setup, so the test waits for at least one child
        // before counting them.
        ViewGroup steps = Flow.await(() -> guide.findViewById(R.id.fitment_steps_container));
        Flow.await(() -> steps.getChildCount() > 0);
        // The title combines the make, model and year of the signed-in account's vehicle.
        assertEquals("Fitting your device in a Ford Focus (2016)",
                ((TextView) guide.findViewById(R.id.fitment_title_text)).getText().toString());
        assertEquals(4, steps.getChildCount());
        // Child index 2 is the third step, so its number label reads "Step 3".
        assertEquals("Step 3", text(steps.getChildAt(2), R.id.fitment_step_no));
        assertEquals("Push the device firmly into the socket until it clicks.",
                text(steps.getChildAt(2), R.id.fitment_step_description));
        // The try-again button stays hidden while the steps load without error.
        assertEquals(View.GONE, guide.findViewById(R.id.fitment_try_again_button).getVisibility());

        // Tapping a step image starts the picture viewer, with the image's file path in the `PATH`
        // extra; the path ends with that step's number.
        steps.getChildAt(2).findViewById(R.id.fitment_step_image).performClick();
        Intent picture = shadowOf(guide).getNextStartedActivity();
        assertEquals(PictureViewer.class.getName(), picture.getComponent().getClassName());
        assertTrue(picture.getStringExtra("PATH").endsWith("/files/images/fitment/step_3.png"));
        PictureViewer viewer = Robolectric.buildActivity(PictureViewer.class, picture).setup().get();
        // The viewer loads the drawable after setup, so the test waits until the image view holds
        // one.
        Flow.await(() -> ((ImageView) viewer.findViewById(R.id.image_view)).getDrawable() != null);

        guide.findViewById(R.id.fitment_yes_button).performClick();
        // Confirming the fit flips the footer to its third child (index 2) and records the
        // installation in `Settings`.
        assertEquals(2, ((ViewFlipper) guide.findViewById(R.id.fitment_footer_container)).getDisplayedChild());
        assertTrue(new Settings(guide).isDeviceInstalled());
    }

    @Test
    public void aCarTheGuideDoesNotCoverGetsTheCallUsScreen() {
        // Changing the stored vehicle's model before the tap makes the guide find no matching
        // steps and show its error layout.
        FitmentGuideActivity guide = openFromMore(() -> {
            Vehicle vehicle = Vehicle.getVehicleForId(Session.getCurrentSession().vehicleId);
            vehicle.model = "Fiesta";
            vehicle.save();
        });
        // The wait yields the call-us button only once the error layout is present and visible, so
        // the assertions below run against the final state.
        View callUs = Flow.await(() -> {
            View error = guide.findViewById(R.id.fitment_error_layout);
            return error != null && error.getVisibility() == View.VISIBLE ? guide.findViewById(R.id.fitment_call_us_button) : null;
        });
        assertEquals(View.VISIBLE, callUs.getVisibility());
        callUs.performClick();
        // The button starts a dial intent, not a call, so the number is pre-filled and nothing is
        // placed without the user.
        Intent dial = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0800 1234567", dial.getDataString());
    }

    private static FitmentGuideActivity openFromMore() {
        // A no-op hook keeps the vehicle as the sign-in created it.
        return openFromMore(() -> { });
    }

    private static FitmentGuideActivity openFromMore(Runnable beforeTap) {
        MainActivity main = MoreTab.open();
        beforeTap.run();
        // `MoreTab.tap` returns the intent the row starts instead of running it. The guide is then
        // built from that intent and taken through setup.
        Intent next = MoreTab.tap(main, MoreTab.list(main), main.getString(R.string.more_item_fitment_guide));
        return Robolectric.buildActivity(FitmentGuideActivity.class, next).setup().get();
    }

    /**
     * Reads a child view's text by id inside one step row; the cast assumes the view is a
     * `TextView`.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
