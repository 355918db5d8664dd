/*
 * Exercises the trip export screen opened from the trips list. It picks a date range and trip tag,
 * grants the storage permission, runs TripExportService until the CSV is ready, and shares it
 * through a chooser as a content URI. The exported trip ids are compared with those the test
 * backend reports over HTTP for the same range and tag, using the current session's token. Other
 * tests check the date pickers' bounds, a date confirmed after the activity is recreated, and that
 * a failed export job clears the export state in Settings. The service is built by hand from the
 * intent the activity asked to start, and the main looper is advanced in steps until a condition
 * holds.
 */
package com.lantalio.connectedcar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.TestConnectedCarApplication;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.services.TripExportService;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.SignedIn;
import com.lantalio.connectedcar.testing.TripScreens;
import com.squareup.moshi.Moshi;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class TripExportActivityTest {
    /**
     * Shared by every test for granting permissions, reading started services and building
     * Settings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    @Test
    public void theTripsOfTheChosenRangeAndTagAreExportedToCsvAndShared() throws Exception {
        SignedIn.newUser();
        TripExportActivity export = openExportFromTheTripsMenu();

        // A range from 20 days ago to 2 days ago.
        Calendar from = daysAgo(20);
        Calendar to = daysAgo(2);
        pickDate(export, R.id.export_trip_from, from);
        pickDate(export, R.id.export_trip_to, to);
        export.findViewById(R.id.export_trip_trip_type).performClick();
        Dialog tags = Flow.await(ShadowDialog::getLatestDialog);
        // The tag dialog's first row offers all trips. Choosing leisure must close the dialog and
        // fill the trip type field.
        assertEquals("All trips", ((TextView) tags.findViewById(R.id.tag_trip_none_item)).getText().toString());
        tags.findViewById(R.id.tag_trip_leisure_item).performClick();
        Flow.await(() -> !tags.isShowing());
        assertEquals("Leisure", text(export, R.id.export_trip_trip_type_value));

        // the storage permission is asked for first, then granted
        export.findViewById(R.id.export_trip_button).performClick();
        // The first MaterialDialog shown is a prompt. Only its positive button leads on to the
        // permission request checked next.
        MaterialDialog ask = (MaterialDialog) Flow.await(() ->
                ShadowDialog.getLatestDialog() instanceof MaterialDialog ? ShadowDialog.getLatestDialog() : null);
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(TripExportActivity.PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE, shadowOf(export).getLastRequestedPermission().requestCode);
        // The shadow records the request but returns no answer. The test therefore grants the
        // permission on the shadow application and then calls the activity's callback itself with
        // a granted result.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        export.onRequestPermissionsResult(TripExportActivity.PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once permission is granted, the export begins: the progress label reads "Preparing your
        // export" and the button stays hidden until the file is ready.
        assertEquals("Preparing your export", text(export, R.id.export_trip_progress_label));
        assertEquals(View.GONE, export.findViewById(R.id.export_trip_button).getVisibility());

        runExportService(() -> "Share export".equals(text(export, R.id.export_trip_button)));
        assertEquals("Your export is ready", text(export, R.id.export_trip_progress_label));
        File csv = new File(new Settings(app).getExportCsvLocation());
        // The CSV must lie directly in TripExportService.FILE_PATH. Canonical paths are compared,
        // so links or relative parts in either path do not make the check fail.
        assertEquals(new File(TripExportService.FILE_PATH).getCanonicalPath(), csv.getParentFile().getCanonicalPath());
        List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
        List<String> exported = new ArrayList<>();
        // The first line is a header and is skipped. Each row's first field, up to its first
        // comma, is the trip id, and every row must carry Leisure as one of its inner fields.
        for (String line : lines.subList(1, lines.size())) {
            exported.add(line.substring(0, line.indexOf(',')));
            assertTrue(line, line.contains(",Leisure,"));
        }
        // The range is widened to whole days. The start goes to 00:00:00.000 of the day 20 days
        // ago, and the end to 23:59:59.999 of the day 2 days ago. The list comparison also checks
        // the order of the ids.
        assertEquals(serverTripIds(new DateTime(from.getTimeInMillis()).withTimeAtStartOfDay(),
                new DateTime(to.getTimeInMillis()).millisOfDay().withMaximumValue(), "Leisure"), exported);
        // More than three matching trips must be exported, so two empty lists cannot pass the
        // comparison above.
        assertTrue(exported.size() > 3);

        // on a device the public Documents folder lies in the external storage the FileProvider shares from
        ShadowEnvironment.setExternalStorageDirectory(new File(TripExportService.FILE_PATH).getParentFile().getParentFile().toPath());
        // The button now reads "Share export". Tapping it starts a chooser that wraps an
        // ACTION_SEND of the file as text/csv, addressed through the app's provider authority and
        // the trip_exports path.
        export.findViewById(R.id.export_trip_button).performClick();
        Intent chooser = Flow.await(() -> shadowOf(export).getNextStartedActivity());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/csv", share.getType());
        assertEquals(Uri.parse("content://com.lantalio.connectedcar.provider/trip_exports/" + csv.getName()),
                share.getParcelableExtra(Intent.EXTRA_STREAM));

        // a new range and all trips on the same screen: a new job is asked for and its file shared
        String firstJob = new Settings(app).getExportJobId();
        Calendar since = daysAgo(9);
        pickDate(export, R.id.export_trip_from, since);
        pickDate(export, R.id.export_trip_to, daysAgo(0));
        export.findViewById(R.id.export_trip_trip_type).performClick();
        Dialog allTags = Flow.await(ShadowDialog::getLatestDialog);
        allTags.findViewById(R.id.tag_trip_none_item).performClick();
        Flow.await(() -> !allTags.isShowing());
        // Changing the range and tag sets the button back to "Export", so the finished file is no
        // longer offered for the new choice.
        assertEquals("Export", text(export, R.id.export_trip_button));
        export.findViewById(R.id.export_trip_button).performClick();
        runExportService(() -> "Share export".equals(text(export, R.id.export_trip_button)));
        // A different job id in Settings shows that a new export job was requested, not that the
        // first result was reused.
        assertFalse(firstJob.equals(new Settings(app).getExportJobId()));
        File second = new File(new Settings(app).getExportCsvLocation());
        List<String> rows = Files.readAllLines(second.toPath(), StandardCharsets.UTF_8);
        List<String> all = new ArrayList<>();
        for (String line : rows.subList(1, rows.size())) {
            all.add(line.substring(0, line.indexOf(',')));
        }
        // A null tag makes serverTripIds accept every trip. The end is the last millisecond of
        // today because the range reaches day 0.
        assertEquals(serverTripIds(new DateTime(since.getTimeInMillis()).withTimeAtStartOfDay(),
                DateTime.now().millisOfDay().withMaximumValue(), null), all);
        // A second share must point at the second file's name, not the first one.
        export.findViewById(R.id.export_trip_button).performClick();
        Intent sharedAgain = Flow.await(() -> shadowOf(export).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("content://com.lantalio.connectedcar.provider/trip_exports/" + second.getName()),
                sharedAgain.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Picks 9 to 5 days ago, then checks the bounds each picker gets. The from picker's latest
     * date is the chosen to day. The to picker's earliest date is the from day and its latest is
     * today. The bounds are compared as formatted days through day(), so the time of day inside a
     * bound does not matter.
     */
    @Test
    public void thePickersRefuseAReversedOrFutureRange() {
        SignedIn.newUser();
        TripExportActivity export = openExportFromTheTripsMenu();
        pickDate(export, R.id.export_trip_from, daysAgo(9));
        pickDate(export, R.id.export_trip_to, daysAgo(5));

        export.findViewById(R.id.export_trip_from).performClick();
        DatePickerDialog fromPicker = shownPicker();
        assertEquals(text(export, R.id.export_trip_to_value), day(export, fromPicker.getDatePicker().getMaxDate()));
        fromPicker.dismiss();
        export.findViewById(R.id.export_trip_to).performClick();
        DatePickerDialog toPicker = shownPicker();
        assertEquals(text(export, R.id.export_trip_from_value), day(export, toPicker.getDatePicker().getMinDate()));
        assertEquals(export.formatDate(daysAgo(0)), day(export, toPicker.getDatePicker().getMaxDate()));
    }

    @Test
    public void aDateConfirmedAfterTheScreenTurnsWithThePickerOpenIsShown() {
        SignedIn.newUser();
        ActivityController<TripExportActivity> screen = exportScreenFromTheTripsMenu();
        screen.get().findViewById(R.id.export_trip_from).performClick();
        shownPicker();
        // The controller is recreated while the picker is open. shownPicker must then find a
        // showing picker again, and confirming it must fill the field of the recreated activity,
        // not the old one.
        screen.recreate();

        TripExportActivity turned = screen.get();
        Calendar from = daysAgo(6);
        DatePickerDialog picker = shownPicker();
        picker.updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.await(() -> !picker.isShowing());
        assertEquals(turned.formatDate(from), text(turned, R.id.export_trip_from_value));
    }

    @Test
    public void aFailedExportJobIsReportedAndANewExportCanBeAsked() {
        // The account is created and signed in as separate steps so that its email can be handed
        // to the backend, which then fails every export for it.
        String email = SignedIn.newAccount();
        SignedIn.signIn(email);
        TestConnectedCarApplication.backend().failExports(email);
        TripExportActivity export = openExportFromTheTripsMenu();
        // The permission is granted before the click, so no prompt is answered in this test.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        export.findViewById(R.id.export_trip_button).performClick();

        // shows() walks the whole window, so the failure message is found in whichever visible
        // TextView carries it.
        runExportService(() -> shows(export.getWindow().getDecorView(), "The trips export failed"));
        Flow.await(() -> export.findViewById(R.id.export_trip_button).getVisibility() == View.VISIBLE);
        assertEquals("Export", text(export, R.id.export_trip_button));
        Settings settings = new Settings(app);
        // After the failure, Settings holds no export in progress and empty job id and CSV
        // location values. A new export then starts with nothing left over from the old job.
        assertFalse(settings.isTripExportInProgress());
        assertEquals("", settings.getExportJobId());
        assertEquals("", settings.getExportCsvLocation());
    }

    private TripExportActivity openExportFromTheTripsMenu() {
        return exportScreenFromTheTripsMenu().get();
    }

    /**
     * Returns the controller rather than the activity, so a test can recreate the screen. It waits
     * until main_layout is visible before handing the controller back.
     */
    private ActivityController<TripExportActivity> exportScreenFromTheTripsMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TripScreens.openTrips(main);
        main.findViewById(R.id.export_trip_button).performClick();
        Intent intent = Flow.await(() -> shadowOf(main).getNextStartedActivity());
        ActivityController<TripExportActivity> export = Robolectric.buildActivity(TripExportActivity.class, intent).setup();
        Flow.await(() -> export.get().findViewById(R.id.main_layout).getVisibility() == View.VISIBLE);
        return export;
    }

    /**
     * Runs the service the app started, as the system would, and lets time pass (the service asks for the file
     * every 30 seconds) until {@code done}.
     */
    private void runExportService(Supplier<Boolean> done) {
        Intent start = Flow.await(() -> shadowOf(app).getNextStartedService());
        assertEquals(TripExportService.class.getName(), start.getComponent().getClassName());
        // startCommand passes the start intent with flags 0 and start id 1, as a single system
        // start would.
        Robolectric.buildService(TripExportService.class, start).create().startCommand(0, 1);
        Flow.await(() -> {
            // Each poll idles the main looper for two seconds of virtual time, so about 15 polls
            // cover one 30-second interval without any real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return done.get();
        });
    }

    /** The ids of the user's trips on the stand-in that start in the range and carry the tag (untagged ones count as the default, Leisure; a null tag takes all). */
    private static List<String> serverTripIds(DateTime from, DateTime to, String tag) throws Exception {
        // Asks for up to 1000 trips in one page, with the same bearer token the app's session
        // holds.
        Request request = new Request.Builder()
                .url(TestConnectedCarApplication.backend().baseUrl() + "trips?page%5Blimit%5D=1000")
                .header("Authorization", "Bearer " + Session.getCurrentSession().accessToken).build();
        List<String> ids = new ArrayList<>();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            Map<?, ?> body = new Moshi.Builder().build().adapter(Map.class).fromJson(response.body().string());
            for (Object o : (List<?>) body.get("data")) {
                Map<?, ?> trip = (Map<?, ?>) o;
                // startTimestamp is passed to Joda's DateTime as it comes out of the JSON.
                DateTime start = new DateTime(trip.get("startTimestamp"));
                // A trip with no labels is counted as Leisure here.
                String label = trip.get("labels") == null ? "Leisure" : (String) trip.get("labels");
                // Both ends are inclusive: a trip that starts exactly at from or at to is kept.
                if (!start.isBefore(from) && !start.isAfter(to) && (tag == null || label.equals(tag))) {
                    // Each match is inserted at the front, so the list ends up in the reverse of
                    // the server's order. That is the order the CSV rows are expected in.
                    ids.add(0, (String) trip.get("id"));
                }
            }
        }
        return ids;
    }

    /**
     * Depth-first search of the view tree for a shown TextView whose text is exactly the given
     * text. It returns on the first match; leaf views that are not TextViews end their branch.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Turns a picker bound in milliseconds into the screen's own date format, so it can be
     * compared with a field's text.
     */
    private static String day(TripExportActivity export, long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return export.formatDate(calendar);
    }

    /**
     * Polls until the latest dialog is a DatePickerDialog that is showing. A dismissed picker or
     * any other kind of dialog keeps it waiting.
     */
    private static DatePickerDialog shownPicker() {
        return (DatePickerDialog) Flow.await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
    }

    /**
     * Keeps the current time of day. Calendar.add rolls the month and year as needed, so 20 days
     * back from the 5th of a month lands in the previous month.
     */
    private static Calendar daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar;
    }

    /**
     * Opens the picker behind a field, sets the given day and confirms it. It returns only once
     * the picker has closed, so the field's text can be read right after.
     */
    private static void pickDate(TripExportActivity export, int field, Calendar date) {
        export.findViewById(field).performClick();
        DatePickerDialog picker = shownPicker();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.await(() -> !picker.isShowing());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
