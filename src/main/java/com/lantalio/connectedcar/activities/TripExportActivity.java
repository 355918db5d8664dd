/*
 * Drives the trip CSV export screen: it reads the export's progress from Settings and the
 * in-memory requestingJobId flag, maps that to a State, and shows either an empty screen, an
 * editable form, a progress view or a share button. The user picks a from date, a to date and a
 * trip label. Pressing the button asks for storage permission if needed, stores the choices in
 * Settings and starts the export through the application, and export success or error events
 * re-run the layout. Once a file path is stored, the same button shares the CSV through a
 * FileProvider URI, and editing any form field first calls resetState, which can discard a
 * finished export.
 */
package com.lantalio.connectedcar.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.events.TripExportError;
import com.lantalio.connectedcar.core.events.TripExportSuccess;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.TripQuery;
import com.lantalio.connectedcar.data.types.TripLabel;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.tripdetail.TripLabelDialogFragment;
import com.lantalio.connectedcar.helpers.utils.DurationFormatter;
import com.lantalio.connectedcar.services.TripExportService;
import com.lantalio.connectedcar.ui.SnackbarOwner;

import timber.log.Timber;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Implements TripLabelListener so the label dialog opened in onTripTypeClick can report the chosen
 * label back through onTripLabelSelected.
 */
public class TripExportActivity extends AbstractRootAppCompatActivity implements TripLabelDialogFragment.TripLabelListener {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; any
     * distinct value works as long as both sides use this constant.
     */
    public static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 3452;
    /**
     * Sentinel for a date with no value; it equals DatePickerFragment.NOT_SET, so the fragment's
     * min and max checks treat both the same.
     */
    public static final int NO_DATE_SET = -1;
    protected ToplevelCoordinator stateCoordinator;
    protected Settings settings;
    protected TripQuery tripsQuery;
    protected SnackbarOwner snackbarOwner;
    protected Tracker analyticsHelper;

    @BindColor(R.color.colorPrimary)
    protected int primaryColor;

    @BindView(R.id.export_trip_from)
    protected View exportFromView;

    @BindView(R.id.export_trip_to)
    protected View exportToView;

    @BindView(R.id.export_trip_trip_type)
    protected View exportTypeView;

    @BindView(R.id.export_trip_from_value)
    protected TextView exportFromValue;

    @BindView(R.id.export_trip_to_value)
    protected TextView exportToValue;

    @BindView(R.id.export_trip_trip_type_value)
    protected TextView tripTypeValue;

    @BindView(R.id.export_trip_button)
    protected Button exportButton;

    @BindView(R.id.main_layout)
    protected ViewGroup mainLayout;

    @BindView(R.id.empty_layout)
    protected ViewGroup emptyLayout;

    @BindString(R.string.export_trips_screen_title)
    protected String activityTitle;

    @BindView(R.id.export_trip_progress_label)
    protected TextView progressLabel;
    @BindView(R.id.export_trip_progress)
    protected View progressSpinner;

    public static void startActivity(Context context) {
        Intent intent = TripExportActivity.getStartingIntent(context);
        context.startActivity(intent);
    }

    /**
     * Returns early when there is no support action bar, so onCreate can pass
     * getSupportActionBar() without checking it.
     */
    private void configureActionBar(ActionBar actionBar) {
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        setNavTitleText(activityTitle);
    }

    /**
     * Builds on the editable form layout and then overrides the label and button text so the
     * button means share instead of start; the order matters because newExportAllowedLayout hides
     * the label and resets the button text.
     */
    private void exportResultAvailableLayout() {
        newExportAllowedLayout();
        progressLabel.setVisibility(View.VISIBLE);
        progressLabel.setText(R.string.export_trips_export_ready_label);
        exportButton.setText(R.string.export_trips_export_ready_button_text);
    }

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, TripExportActivity.class);
    }

    /**
     * Derives the screen state from persisted export data in priority order: a stored file path
     * beats a stored URL, which beats a pending request. For example, export enabled with an empty
     * path, a non-empty URL and requestingJobId true gives SERVICE_RUNNING, not GETTING_JOB_ID. A
     * job ID with no path, URL, saved export or pending request falls through to ERROR.
     */
    private State getState() {
        State state;

        // When export is disabled no other setting is read and only the empty layout is shown.
        if (!settings.isExportEnabled()) {
            state = State.EMPTY;
        } else {
            final boolean isExportSaved = settings.isExportSaved();
            final String jobId = settings.getExportJobId();
            final String csvExportUrl = settings.getExportUrl();
            String csvFileLocation = settings.getExportFilePath();

            if (!TextUtils.isEmpty(csvFileLocation)) {
                Timber.d("getState: CSV local location -> RESULT");
                state = State.RESULT;
            }
            else if (!TextUtils.isEmpty(csvExportUrl)) {
                Timber.d("getState: CSV URL but no local file -> SERVICE_RUNNING");
                state = State.SERVICE_RUNNING;
            } else
            if (isExportSaved || requestingJobId) {
                Timber.d("getState: No job ID but service started -> GETTING_JOB_ID");
                state = State.GETTING_JOB_ID;
            } else
            if (TextUtils.isEmpty(jobId)) {
                Timber.d("getState: no data -> INIT");
                state = State.INIT;
            } else {
                Timber.e("Illegal trip export UI state");
                state = State.ERROR;
            }
        }

        return state;
    }

    /**
     * Re-applies the views from getState on every call, so it can follow any settings change;
     * ERROR reaches the default branch, which only logs and leaves the views as they were.
     */
    private void layout() {
        Timber.d("layout: ");
        final State state = getState();
        switch  (state) {
            case EMPTY:
                setEmptyState();
                break;
            case GETTING_JOB_ID:
                newExportNotAllowedLayout();
                break;
            case INIT:
                newExportAllowedLayout();
                break;
            case RESULT:
                exportResultAvailableLayout();
                break;
            case SERVICE_RUNNING:
                newExportNotAllowedLayout();
                break;
            default:
                Timber.e("Illegal trip export state");
                break;
        }
    }

    /**
     * Editable form: enables the three pickers and shows the start button while hiding the
     * progress views.
     */
    private void newExportAllowedLayout() {
        mainLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        progressLabel.setVisibility(View.GONE);
        progressSpinner.setVisibility(View.GONE);
        exportButton.setVisibility(View.VISIBLE);
        exportButton.setText(R.string.export_trips_export_button_text);
        exportFromView.setEnabled(true);
        exportToView.setEnabled(true);
        exportTypeView.setEnabled(true);
    }

    /**
     * Used both while waiting for a job ID and while the service runs: the pickers are disabled
     * and the button is hidden, so the form cannot be changed and no second export can be started
     * from the button.
     */
    private void newExportNotAllowedLayout() {
        mainLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        progressLabel.setVisibility(View.VISIBLE);
        progressLabel.setText(R.string.export_trips_export_progress_label);
        progressSpinner.setVisibility(View.VISIBLE);
        exportButton.setVisibility(View.GONE);
        exportFromView.setEnabled(false);
        exportToView.setEnabled(false);
        exportTypeView.setEnabled(false);
    }

    /**
     * Only toggles the two containers; the views inside keep whatever state they had.
     */
    private void setEmptyState() {
        mainLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Tells the shared date-picker listener which field a picked date belongs to.
     */
    private enum DateType {
        FROM, TO
    }

    /**
     * Seeds the form from the saved export request if there is one, otherwise from the default
     * trip label and the DurationFormatter default range. It stores the millis in fromDateInMs and
     * toDateInMs for later pickers and the export, and ends with layout so the views match the
     * stored export state.
     */
    private void setupForm() {

        long fromDate;
        long toDate;

        Calendar fromCal = Calendar.getInstance();
        Calendar toCal = Calendar.getInstance();

        boolean isExportSaved = settings.isExportSaved();

        if (isExportSaved) {
            fromDate = settings.getExportFromDate();
            toDate = settings.getExportToDate();
            tripLabel = settings.getExportTripLabel();
            fromCal.setTimeInMillis(fromDate);
            toCal.setTimeInMillis(toDate);
        } else {
            tripLabel = settings.getDefaultTripLabel();
            fromCal.setTimeInMillis(DurationFormatter.defaultFromCalendar().getTimeInMillis());
            fromDate = fromCal.getTimeInMillis();
            toCal.setTimeInMillis(DurationFormatter.defaultToCalendar().getTimeInMillis());
            toDate = toCal.getTimeInMillis();
        }

        fromDateInMs = fromDate;
        toDateInMs = toDate;

        tripTypeValue.setText(tripLabel.getLabel());
        exportFromValue.setText(formatDate(fromCal));
        exportToValue.setText(formatDate((toCal)));
        layout();
    }

    /**
     * Start as NO_DATE_SET until setupForm runs in onCreate; picker choices replace them and the
     * export reads them.
     */
    long fromDateInMs = NO_DATE_SET;

    long toDateInMs = NO_DATE_SET;
    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_export);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        configureActionBar(actionBar);

        setupForm();
    }

    /**
     * Receives picks from DatePickerFragment, either set directly or found by the fragment's
     * fallback after recreation. Calendar.set(year, month, day) keeps the current time of day, so
     * the stored millis are the picked day at the moment of picking; monthOfYear is zero-based, as
     * Calendar expects.
     */
    DatePickerFragment.OnDateSetListener dateSetListener = new DatePickerFragment.OnDateSetListener() {
        @Override
        public void onDateSet(DateType type, int year, int monthOfYear, int dayOfMonth) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(year, monthOfYear, dayOfMonth);

            TextView textView;

            if (type == DateType.FROM) {
                textView = exportFromValue;
                fromDateInMs = selectedDate.getTimeInMillis();
            } else {
                textView = exportToValue;
                toDateInMs = selectedDate.getTimeInMillis();
            }

            textView.setText(formatDate(selectedDate));
        }
    };

    /**
     * resetState runs first so a finished export is dropped before the range changes. The from
     * picker opens on the current from date and is capped at the to date; the to picker opens on
     * the to date, cannot go before the from date and cannot go past now. For example, with from
     * on 1 March and to on 10 March, the from picker allows no day after 10 March.
     */
    @OnClick({R.id.export_trip_from, R.id.export_trip_to})
    public void onDateFieldsClick(View view) {
        resetState();
        DateType type = view.getId() == R.id.export_trip_from ? DateType.FROM : DateType.TO;
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setListener(dateSetListener);
        datePickerFragment.setType(type);

        Calendar calendar = Calendar.getInstance();

        if (view.getId() == R.id.export_trip_from) {
            if (fromDateInMs != NO_DATE_SET) {
                calendar.setTimeInMillis(fromDateInMs);
            }

            if (toDateInMs != NO_DATE_SET) {
                datePickerFragment.setMaxDate(toDateInMs);
            }
        } else if (view.getId() == R.id.export_trip_to){
            if (toDateInMs != NO_DATE_SET) {
                calendar.setTimeInMillis(toDateInMs);
            }

            if (fromDateInMs != NO_DATE_SET) {
                datePickerFragment.setMinDate(fromDateInMs);
            }

            long maxDate = System.currentTimeMillis();
            datePickerFragment.setMaxDate(maxDate);
        }

        // Calendar.DATE is the day of the month, which is what DatePickerDialog takes as its day
        // argument.
        datePickerFragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        datePickerFragment.setType(type);
        datePickerFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * In RESULT state the button shares the stored CSV; in any other state it starts a new export.
     * A stored path that is empty or names a missing file clears the path, deletes the job's file
     * and posts a TripExportError, the same event type onExportDownloadError subscribes to.
     */
    @OnClick(R.id.export_trip_button)
    public void onExportButtonPressed() {
        State state = getState();
        if (state == State.RESULT) {
            String file = settings.getExportFilePath();

            if (TextUtils.isEmpty(file)) {
                settings.clearExportFilePath();
                TripExportService.deleteExportFile(settings.getExportJobId());
                TripExportError fileLocationError = new TripExportError(1, "No file location");
                TripExportActivity.this.postToGlobalEventBus(fileLocationError);
            } else {

                File exportFile;
                exportFile = new File(settings.getExportFilePath());
                if (!exportFile.exists()) {
                    settings.clearExportFilePath();
                    TripExportService.deleteExportFile(settings.getExportJobId());
                    TripExportError fileLocationError = new TripExportError(1, "File doesn't exist");
                    TripExportActivity.this.postToGlobalEventBus(fileLocationError);
                } else {
                    // The authority is the package name plus .provider and must match the app's
                    // declared FileProvider; the share intent carries the file as a content URI
                    // with type text/csv.
                    Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", exportFile);
                    ShareCompat.IntentBuilder.from(this)
                            .setType("text/csv")
                            .setStream(fileUri)
                            .setChooserTitle(R.string.export_trips_share_title)
                            .startChooser();
                }
            }
        } else {

            // Without write permission nothing starts: the dialog explains why, and a positive
            // answer triggers the system request, whose result reaches onRequestPermissionsResult,
            // which calls this method again when granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                new MaterialDialog
                        .Builder(this)
                        .title(getString(R.string.export_trips_permission_title, getString(R.string.app_name)))
                        .content(R.string.export_trips_permission_text)
                        .positiveColor(primaryColor)
                        .neutralColor(primaryColor)
                        .positiveText(R.string.export_trips_permission_yes)
                        .negativeText(R.string.export_trips_permission_no)
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            ActivityCompat.requestPermissions(this, new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                        })
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .cancelable(false)
                        .show();

            } else {
                // Set before layout so getState reports GETTING_JOB_ID and the form locks at once,
                // before the service has stored anything.
                requestingJobId = true;

                settings.setExportRequestedAt(System.currentTimeMillis());
                settings.setExportRequested(true);

                layout();

                // Set the date calendars for the export
                Calendar fromCal = Calendar.getInstance();
                // An unset date falls back to now for the DurationFormatter calendars; the
                // Settings calls below store the fields as they are.
                long fromTime = fromDateInMs == NO_DATE_SET ? System.currentTimeMillis() : fromDateInMs;
                fromCal.setTimeInMillis(fromTime);
                DurationFormatter.setFromCalendar(fromCal);

                Calendar toCal = Calendar.getInstance();
                long toTime = toDateInMs == NO_DATE_SET ? System.currentTimeMillis() : toDateInMs;
                toCal.setTimeInMillis(toTime);
                DurationFormatter.setToCalendar(toCal);

                settings.setExportFromDate(fromDateInMs);
                settings.setExportToDate(toDateInMs);
                settings.setExportTripLabel(tripLabel);

                // Runs last, after every export parameter is stored in Settings and
                // DurationFormatter.
                ConnectedCarApplication.getInstance().startTripExport();
            }
        }
    }

    /**
     * Both export events clear the pending flag and re-run layout; runOnUiThread posts the update
     * when called off the main thread and runs it at once otherwise, and getState then picks the
     * new state from what the service stored.
     */
    @Subscribe
    public void onExportDownloadError(TripExportError error) {
        requestingJobId = false;
        runOnUiThread(() -> layout());
    }

    @Subscribe
    public void onExportDownloadSuccess(TripExportSuccess event) {
        requestingJobId = false;
        runOnUiThread(() -> layout());
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result = false;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            result = true;
        }
        return result;
    }

    @Override
    protected void onPause() {
        // Dismisses before super.onPause, pairing with the attach in onResume so no snackbar
        // outlives the visible screen.
        snackbarOwner.dismiss();

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Retries the export only for this request code with a granted first result; a denial, or
        // the empty result array Android gives when the request is interrupted, leaves the screen
        // as it is.
        if (requestCode == PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onExportButtonPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsHelper.trackScreenEvent(Category.SETTINGS, Screen.EXPORT_TRIPS);
        snackbarOwner.attach(this, null, findViewById(android.R.id.content));
        // Runs on every resume so a change made while the screen was hidden, such as a finished
        // export, is shown.
        layout();
    }

    @Override
    public void onTripLabelSelected(TripLabel selectedTripLabel) {
        // resetState runs before the new label is stored, as in the date pickers.
        resetState();
        tripLabel = selectedTripLabel;
        tripTypeValue.setText(tripLabel.getLabel());
    }

    /**
     * Trip label of the export being set up; filled by setupForm and replaced by the label dialog.
     */
    TripLabel tripLabel;

    @OnClick(R.id.export_trip_trip_type)
    public void onTripTypeClick(View view) {
        resetState();
        TripLabelDialogFragment tripTypeDialogFragment = new TripLabelDialogFragment();
        tripTypeDialogFragment.enableFilterMode();
        tripTypeDialogFragment.setListener(TripExportActivity.this);
        tripTypeDialogFragment.show(getFragmentManager(), tripTypeDialogFragment.getTag());
    }

    /**
     * Discards a finished or abandoned export when the form is edited: deletes the job's file,
     * clears the stored path, stops the service and re-runs layout. It does nothing while a job ID
     * is being requested or an export request is saved, so opening a picker does not cancel an
     * export in progress.
     */
    void resetState() {
        if (!requestingJobId && !settings.isExportSaved()) {
            TripExportService.deleteExportFile(settings.getExportJobId());
            settings.clearExportFilePath();
            requestingJobId = false;
            TripExportService.stopService(this);
            layout();
        }
    }

    /**
     * In memory only: true from the export button until a success or error event; after recreation
     * it starts false and getState relies on Settings alone.
     */
    private boolean requestingJobId;

    SimpleDateFormat simpleDateFormat;

    /**
     * Creates the formatter on first use and reuses it; output is day, short month name and year
     * in the device locale, for example 05 Mar 2021 in English.
     */
    String formatDate(Calendar calendar) {
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        }
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Screen states from getState; ERROR is returned only for a job ID with no path, URL or
     * pending request, and layout has no branch for it.
     */
    enum State {
        INIT,
        GETTING_JOB_ID,
        SERVICE_RUNNING,
        RESULT,
        EMPTY,
        ERROR
    }

    @Override
    protected boolean shouldHandleInternetConnectionState() {
        return false;
    }

    /**
     * Wraps DatePickerDialog so the activity can preset the opening date, the allowed range and
     * the field type before show. Only the type is saved in the instance state; the date and range
     * are plain fields set by the caller.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        interface OnDateSetListener {
            void onDateSet(DateType type, int year, int monthOfYear, int dayOfMonth);
        }

        private int year;
        private int month;
        private int day;
        private DateType type;
        DatePickerDialog datePickerDialog;
        OnDateSetListener listener;

        /**
         * NO_DATE_SET and NOT_SET are both -1, so a bound the caller never set is skipped in
         * onCreateDialog.
         */
        private long maxDateInMs  = NO_DATE_SET;
        private long minDateInMs  = NO_DATE_SET;

        public static final int NOT_SET = -1;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Restores the field type saved in onSaveInstanceState, since a recreated fragment
            // does not get the caller's setType.
            if (savedInstanceState != null) {
                type = (DateType) savedInstanceState.getSerializable("type");
            }
            // This fragment receives the pick; year, month and day are whatever setDate stored
            // before show.
            datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            if (minDateInMs != NOT_SET) {
                datePickerDialog.getDatePicker().setMinDate(minDateInMs);
            }
            if (maxDateInMs != NOT_SET) {
                datePickerDialog.getDatePicker().setMaxDate(maxDateInMs);
            }

            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // After recreation the listener set by the activity is gone, so it is taken from the
            // host, which this cast requires to be a TripExportActivity.
            if (listener == null) {
                listener = ((TripExportActivity) getActivity()).dateSetListener;
            }
            listener.onDateSet(type, year, month, day);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putSerializable("type", type);
        }

        public void setDate(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public void setListener(OnDateSetListener listener) {
            this.listener = listener;
        }

        public void setMaxDate(long dateInMs) {
            this.maxDateInMs = dateInMs;
        }

        public void setMinDate(long dateInMs) {
            this.minDateInMs = dateInMs;
        }

        public void setType(DateType type) {
            this.type = type;
        }
    }
}
