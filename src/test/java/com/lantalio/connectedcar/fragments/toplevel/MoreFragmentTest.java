/*
 * Robolectric tests check the More tab's list: where each row leads, and how the partner app row
 * depends on what the package manager reports. MoreTab helpers open the tab, find rows by their
 * title text and tap them, returning the resulting Intent. The partner-app tests seed the shadow
 * package manager before MainActivity is built, so the row is drawn with that state in place. The
 * @After step disposes the ActiveAndroid database after every test.
 */
package com.lantalio.connectedcar.fragments.toplevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.AboutActivity;
import com.lantalio.connectedcar.activities.AboutLicensesActivity;
import com.lantalio.connectedcar.activities.FitmentGuideActivity;
import com.lantalio.connectedcar.activities.InAppSettingsActivity;
import com.lantalio.connectedcar.activities.MainActivity;
import com.lantalio.connectedcar.activities.UserAccountSettingsActivity;
import com.lantalio.connectedcar.testing.MoreTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {
    /**
     * This package name is used both to seed the package manager and in the expected store link.
     */
    private static final String CLUB_APP = "com.example.motoringclub";

    @After
    public void closeDatabase() {
        // Releases the ActiveAndroid database opened during the test.
        ActiveAndroid.dispose();
    }

    @Test
    public void eachRowLeadsWhereItSays() {
        MainActivity main = MoreTab.open();
        ListView more = MoreTab.list(main);

        assertEquals(InAppSettingsActivity.class.getName(), target(main, more, R.string.more_settings_item_title));
        assertEquals(UserAccountSettingsActivity.class.getName(), target(main, more, R.string.more_item_user_account));
        Intent fitment = MoreTab.tap(main, more, main.getString(R.string.more_item_fitment_guide));
        assertEquals(FitmentGuideActivity.class.getName(), fitment.getComponent().getClassName());
        // The fitment guide is told, through this boolean extra, that it was opened from the More
        // screen; it defaults to false when the extra is absent.
        assertTrue(fitment.getBooleanExtra("called-from-more-screen", false));

        Intent review = MoreTab.tap(main, more, main.getString(R.string.more_item_feedback_positive));
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        // The positive feedback row links to the store page for this app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), review.getDataString());
        Intent chooser = MoreTab.tap(main, more, main.getString(R.string.more_item_feedback_negative));
        // The negative feedback row starts a chooser, and the email intent it offers is carried in
        // the chooser's EXTRA_INTENT extra.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:" + main.getString(R.string.feedback_email_address), email.getDataString());

        View club = MoreTab.row(more, main.getString(R.string.more_app_club_title));
        // With the partner app not installed, the row's button reads as a download.
        assertEquals(main.getString(R.string.more_menu_app_download), text(club, R.id.more_list_app_item_button_text));
        assertTrue(innerText(club).contains("Follow the patrol on a map"));
        Intent store = MoreTab.tap(main, more, main.getString(R.string.more_app_club_title));
        assertEquals("market://details?id=" + CLUB_APP, store.getDataString());

        Intent about = MoreTab.tap(main, more, main.getString(R.string.about_screen_title));
        // The About intent is used to build the real activity, so the test can continue on to the
        // licences screen it opens.
        AboutActivity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        aboutScreen.findViewById(R.id.about_licenses_item).performClick();
        Intent licences = shadowOf(aboutScreen).getNextStartedActivity();
        AboutLicensesActivity licencesScreen = Robolectric.buildActivity(AboutLicensesActivity.class, licences).setup().get();
        // The licences screen's full text must include the Apache License 2.0 entry.
        assertTrue(innerText(licencesScreen.findViewById(android.R.id.content)).contains("Apache License 2.0"));
    }

    @Test
    public void anInstalledPartnerAppIsOpenedInsteadOfTheStore() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = CLUB_APP;
        // Registering the package makes the app see the partner app as installed.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = CLUB_APP;
        launcher.activityInfo.name = CLUB_APP + ".MainActivity";
        // Registers a launcher activity for MAIN/LAUNCHER intents limited to the partner package,
        // so a launch-intent lookup for that package resolves to CLUB_APP + ".MainActivity".
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(CLUB_APP), launcher);

        MainActivity main = MoreTab.open();
        ListView more = MoreTab.list(main);
        View club = MoreTab.row(more, main.getString(R.string.more_app_club_title));
        // An installed package switches the button text from download to open.
        assertEquals(main.getString(R.string.more_menu_app_open), text(club, R.id.more_list_app_item_button_text));
        Intent opened = MoreTab.tap(main, more, main.getString(R.string.more_app_club_title));
        assertEquals(CLUB_APP + ".MainActivity", opened.getComponent().getClassName());
    }

    @Test
    public void tappingAnInstalledPartnerAppWithoutALauncherDoesNotCrash() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = CLUB_APP;
        // The package is installed but no launcher activity is registered, so a lookup for its
        // launch intent finds nothing.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        MainActivity main = MoreTab.open();
        ListView more = MoreTab.list(main);
        View club = MoreTab.row(more, main.getString(R.string.more_app_club_title));
        assertEquals(main.getString(R.string.more_menu_app_open), text(club, R.id.more_list_app_item_button_text));
        // The row is clicked directly through the shadow instead of MoreTab.tap, because no Intent
        // is expected from it.
        shadowOf(more).clickFirstItemContainingText(main.getString(R.string.more_app_club_title));
        // Idling the main looper runs any work the click posted before the checks run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No activity is started, and the list is still showing, so the click neither launched
        // anything nor took the screen down.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(more.isShown());
    }

    /**
     * Taps the row with the given title string and returns the class name of the activity the
     * resulting Intent targets.
     */
    private static String target(MainActivity main, ListView more, int title) {
        return MoreTab.tap(main, more, main.getString(title)).getComponent().getClassName();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * ShadowView.innerText gathers the text of the view and every view inside it, so a row's
     * description can be matched without knowing its ids.
     */
    private static String innerText(View view) {
        return ((ShadowView) Shadow.extract(view)).innerText();
    }
}
