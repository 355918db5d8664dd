/*
 * Walks from the dashboard's fault tile to the warning-lights guide. It checks the engine light's
 * details dialog, the one clickable link in its description, and the dial intent of the call
 * button. A second test destroys the guide while the dialog is open and rebuilds it from the saved
 * bundle, then expects the dialog to be showing again. The Dashboard helpers open screens and
 * return started intents, and Flow.await waits for asynchronous UI.
 */
package com.lantalio.connectedcar.activities.warninglights;

import static com.lantalio.connectedcar.testing.Dashboard.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.DashboardTileDetailActivity;
import com.lantalio.connectedcar.activities.MainActivity;
import com.lantalio.connectedcar.testing.Dashboard;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.views.WarningLightsView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WarningLightsActivityTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    @Test
    public void theFaultListLeadsToTheWarningLightsGuideWithItsLinksAndCallButton() {
        MainActivity main = Dashboard.open();
        // Clicking the active root of tile 4 gives the started intent, and Dashboard.start turns
        // that intent into the fault list activity.
        DashboardTileDetailActivity faults = Dashboard.start(
                Dashboard.click(main, Dashboard.tile(main, R.id.dash_tile_4).findViewById(R.id.active_root)));
        ListView list = faults.findViewById(android.R.id.list);
        // Waits until the list has more than one row and has laid out every adapter item, then
        // yields the index of the last row. For example, 4 items and 4 children give last = 3.
        // Until then the lambda returns null.
        int last = Flow.await(() -> list.getChildCount() > 1 && list.getChildCount() == list.getAdapter().getCount()
                ? list.getChildCount() - 1 : null);
        // The warning-lights entry is expected to be the last row of the fault list.
        assertEquals(faults.getString(R.string.faults_current_faults_warning_lights_title),
                text(list.getChildAt(last).findViewById(R.id.fault_list_item_title_textview)));
        // The row's position and id are both passed as last.
        list.performItemClick(list.getChildAt(last), last, last);
        WarningLightsActivity guide = Dashboard.start(Flow.nextActivity(faults));

        assertEquals(guide.getString(R.string.warninglights_navigation_title), text(guide, R.id.toolbar_title));
        // The engine light sits at row1_col2_view in the guide's grid.
        WarningLightsView engine = guide.findViewById(R.id.row1_col2_view);
        assertEquals(guide.getString(R.string.warninglights_engine_title), text(engine.findViewById(R.id.warninglights_title)));
        engine.findViewById(R.id.warninglights_root).performClick();

        Dialog details = Dashboard.dialog();
        assertEquals(guide.getString(R.string.warninglights_engine_title), text(details.findViewById(R.id.warninglight_name)));
        TextView description = details.findViewById(R.id.warninglight_description);
        // The plain string must equal the message resource, so the link markup adds no visible
        // characters.
        assertEquals(guide.getString(R.string.warninglights_engine_message), description.getText().toString());
        // Casting to Spanned only works if the description keeps its spans, which the link check
        // below needs.
        Spanned linked = (Spanned) description.getText();
        ClickableSpan[] links = linked.getSpans(0, linked.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // Only the text under the single span is compared here; the span's target is checked by
        // clicking it.
        assertEquals("Find a garage near you", linked.subSequence(linked.getSpanStart(links[0]), linked.getSpanEnd(links[0])).toString());
        links[0].onClick(description);
        // Clicking the span starts an activity, and the data of its intent is the link's URI.
        assertEquals(Uri.parse("https://garageguide.example"), Flow.nextActivity(guide).getData());
        details.findViewById(R.id.warninglight_details_dismiss).performClick();
        // Waits for the dialog to close before the guide's own call button is used.
        Flow.await(() -> !details.isShowing());

        // Dashboard.click returns the intent that the click started.
        Intent call = Dashboard.click(guide, guide.findViewById(R.id.warning_callus_button));
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The whole tel URI, including its space, is compared as parsed.
        assertEquals(Uri.parse("tel:0800 0000000"), call.getData());
    }

    @Test
    public void aLightsDetailsStillShowAfterTheSystemRebuildsTheGuide() {
        Dashboard.open();
        // Builds the guide directly, without the fault list. setup() runs it through create, start
        // and resume.
        ActivityController<WarningLightsActivity> guide = Robolectric.buildActivity(WarningLightsActivity.class).setup();
        guide.get().findViewById(R.id.row1_col2_view).findViewById(R.id.warninglights_root).performClick();
        // Dashboard.dialog() waits for the details dialog to be shown before state is saved.
        Dashboard.dialog();
        Bundle saved = new Bundle();
        // The state is saved before the activity is paused, stopped and destroyed, as the system
        // would do. The bundle carries whatever the guide keeps about the open light.
        guide.saveInstanceState(saved).pause().stop().destroy();

        // setup(saved) hands the bundle to the new instance, so the dialog has to reappear with no
        // click.
        WarningLightsActivity rebuilt = Robolectric.buildActivity(WarningLightsActivity.class).setup(saved).get();
        assertEquals(rebuilt.getString(R.string.warninglights_engine_title),
                text(Dashboard.dialog().findViewById(R.id.warninglight_name)));
    }
}
