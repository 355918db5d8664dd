/*
 * Drives a trip CSV export as a state machine whose progress is kept in Settings. On each pass of
 * the runnable, on a private HandlerThread, getState derives a State from the in-progress flag,
 * job id, CSV URL, CSV location and a local <jobId>.csv file, and runLoop sends it to getJobId,
 * getCsvUrl or downloadFile. Each step returns a RepeatType that the runnable turns into an
 * immediate repost, a repost after QUERY_INTERVAL, or stopSelf. onStartCommand creates the thread
 * and sets started, and killService undoes both. Failures go through broadcastError, which wipes
 * the saved export and posts TripExportError; a finished download posts TripExportSuccess.
 */
package com.lantalio.connectedcar.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.pushnotifications.PushCategory;
import com.lantalio.connectedcar.api.pushnotifications.PushNotificationManager;
import com.lantalio.connectedcar.api.responses.TripsCsvLocationResponse;
import com.lantalio.connectedcar.api.responses.TripsExportResponse;
import com.lantalio.connectedcar.api.service.TripsService;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.events.TripExportError;
import com.lantalio.connectedcar.core.events.TripExportSuccess;
import com.lantalio.connectedcar.core.web.IAuthenticationManager;
import com.lantalio.connectedcar.data.types.TripLabel;

import com.lantalio.connectedcar.helpers.AppLogger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

import retrofit2.Response;

/*
 * TripExportService:
 * This service is responsible for exporting and retrieving a csv file of trips.
 * The flow to export a file is as follows:
 * 1. Request trip export (which responds with status 200 or 201 and a job id on success)
 * 2. Poll for trip export location until it is ready (initially the response is 202),
 *    this response code tells us to continue to poll.  Once we get a response of 200
 *    we know that the urls are ready for download.
 * 3. Download file to local storage.
 *
 * There are a lot of if ! null checks.  These are for the case that we get terminated while
 * running.
 */
public class TripExportService extends Service {

    /**
     * Milliseconds, passed to postDelayed when getCsvUrl returns DELAY because the server still
     * answers 202.
     */
    public static final int QUERY_INTERVAL = 30000; // 30 seconds
    public static final int TRIP_EXPORT_TIME_OUT = 1000 * 60 * 15; // 15 minutes
    /**
     * The leading and trailing slashes let it be appended directly to the storage root path in
     * FILE_PATH.
     */
    public static final String FILE_DIRECTORY = "/ConnectedCar/";


    /**
     * The state of the trip export service.
     */
    enum State {
        /**
         * Returned when the saved in-progress flag is false or killService has cleared started;
         * runLoop then stops the service.
         */
        SERVICE_DEAD,
        GET_JOB_ID,
        GET_FILE_URL,
        DOWNLOAD_FILE,
        FINISHED,
        /**
         * Reached when a job id, CSV URL and CSV location are all set but the <jobId>.csv file is
         * missing; runLoop only logs it and leaves Settings untouched.
         */
        ERROR
    }

    /**
     * Tells the runnable how to reschedule itself after a pass: IMMEDIATE reposts at once, DELAY
     * reposts after QUERY_INTERVAL, and NEVER calls stopSelf.
     */
    private enum RepeatType {
        IMMEDIATE,
        DELAY,
        NEVER
    }

    /**
     * Optional intent extras; their values are shown in a push notification after a successful
     * download while the app is in the background.
     */
    public static final String NOTIFICATION_TITLE_KEY = "title";
    public static final String NOTIFICATION_MESSAGE_KEY = "message";

    /**
     * One pass of the export loop, posted to handler and run on the HandlerThread's looper; it
     * reschedules itself according to what runLoop returns.
     */
    final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Lowers the priority of the calling thread, which is the export HandlerThread.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

            // killService clears started, so a pass that begins after the service was stopped does
            // nothing and schedules nothing.
            if (!started) {
                return;
            }

            TripExportService.RepeatType repeatType = runLoop();
            // Read once into a local because killService may null the field while runLoop is
            // blocked on the network; a null here means the service was killed, so the pass
            // neither reposts nor calls stopSelf.
            Handler currentHandler = handler;
            if (currentHandler == null) {
                return;
            }
            switch (repeatType) {
                case IMMEDIATE:
                    currentHandler.post(this);
                    break;
                case DELAY:
                    currentHandler.postDelayed(this, QUERY_INTERVAL);
                    break;
                case NEVER:
                default:
                    // Any other value also ends the service; stopSelf leads to onDestroy, which
                    // runs killService and quits the thread.
                    TripExportService.this.stopSelf();
                    break;
            }
        }
    };
    /**
     * True from startTripExport until killService; both the runnable and getState refuse to work
     * while it is false.
     */
    boolean started;
    /**
     * Bound to the looper of thread; killService sets it to null, and the step methods test for
     * that after each blocking network call.
     */
    Handler handler;
    HandlerThread thread;
    /**
     * Created on the first startTripExport and kept for later restarts.
     */
    TripsService tripsService;

    @Inject
    protected AuthenticationManager authenticationManager;

    @Inject
    protected EventBus globalEventBus;

    @Inject
    RetrofitProvider serviceBuilder;

    @Inject
    Settings settings;

    /**
     * The public Documents directory on KitKat and later, or the external storage root before
     * that, plus FILE_DIRECTORY; computed once when the class loads.
     */
    public static final String FILE_PATH = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                                            ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                                            : Environment.getExternalStorageDirectory()) +
                                           FILE_DIRECTORY;

    /**
     * Taken from the latest start intent; both are reset to null when onStartCommand gets a null
     * intent.
     */
    String notificationTitle;
    String notificationMessage;


    /**
     * Builds an explicit intent for this class so the system stops the running instance, which
     * then runs onDestroy and killService.
     */
    public static void stopService(Context context) {
        Intent startServiceIntent = new Intent(context, TripExportService.class);
        context.stopService(startServiceIntent);
    }

    public TripExportService() {
        ConnectedCarApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Stops the loop and quits the handler thread before the service is torn down.
        killService();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Extras are read again on every start, so the newest notification text wins; a start
        // while the loop is already running only triggers an immediate pass and does not create a
        // second thread.
        parsePotentialInputParameters(intent);
        if (started) {
            forceToCheckNow();
        } else {
            startTripExport();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean stopService(Intent name) {
        // Stops this instance's loop before delegating, whatever service the intent names.
        killService();
        return super.stopService(name);
    }

    // Immediately do a round of stuff, if the handler isn't busy.
    private void forceToCheckNow() {
        if (! started || handler == null) {
            return;
        }
        // Drops a pending delayed poll so the loop runs at once instead of waiting out
        // QUERY_INTERVAL.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    /**
     * Every caller in this class passes error code 1; the saved export and its job-id file are
     * cleared before TripExportError is posted.
     */
    void broadcastError(int errorCode, String errMessage) {
        clearExportTripStatus();
        globalEventBus.post(new TripExportError(errorCode, errMessage));
    }

    private void clearExportTripStatus() {
        // The job id is read before the settings are cleared so the matching file can still be
        // found.
        String jobId = settings.getExportJobId();

        settings.clearTripExport();

        deleteExportFile(jobId);
    }

    /**
     * Deletes FILE_PATH/<jobId>.csv; a null or empty job id does nothing, and a failed delete is
     * silent because only success is logged.
     */
    public static void deleteExportFile(String jobId) {
        if (! TextUtils.isEmpty(jobId)) {
            File file = new File(TripExportService.FILE_PATH, jobId + ".csv");
            if (file.delete()) {
                AppLogger.debug("deleteExportFile: Export file deleted");
            }
        }
    }

    private void parsePotentialInputParameters(Intent intent) {
        if (intent == null) {
            notificationMessage = null;
            notificationTitle = null;
            return;
        }
        notificationTitle = intent.getStringExtra(NOTIFICATION_TITLE_KEY);
        notificationMessage = intent.getStringExtra(NOTIFICATION_MESSAGE_KEY);
    }

    private void startTripExport() {
        if (tripsService == null) {
            tripsService = serviceBuilder.createService(TripsService.class);
        }

        // started is set before the first post so the runnable's guard lets the pass through; each
        // call creates a new HandlerThread, and onStartCommand calls this only when the service is
        // not started.
        started = true;
        thread = new HandlerThread("TripExportHandlerThread");
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(runnable);
    }

    private void killService() {
        // started is cleared first so a running pass stops at its next check; removeCallbacks
        // drops queued passes, quit ends the looper, and nulling handler tells a step blocked on
        // the network to return NEVER afterwards.
        started = false;

        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        if (thread != null) {
            thread.quit();
            thread = null;
        }
    }

    /**
     * Look at the shared preferences to decide what state we're in.
     * If the job id exists we can assume that the trip export has been initialised, and
     * if the csv url doesn't exist we have to query it.
     */
    State getState () {
        boolean isExporting = settings.isTripExportInProgress();
        String jobId = settings.getExportJobId();
        String csvUrl = settings.getExportCsvUrl();
        String csvLocation = settings.getExportCsvLocation();
        File localExport = new File(FILE_PATH, jobId + ".csv");

        // The checks run in this order, so the first missing piece decides the step. For example,
        // in progress and started, with a job id, no local file and an empty CSV URL, gives
        // GET_FILE_URL; once the URL is stored, an empty location gives DOWNLOAD_FILE.
        if (! isExporting || ! started) {
            AppLogger.debug("getState: service has been stopped -> SERVICE_DEAD");
            return State.SERVICE_DEAD;
        }
        if (TextUtils.isEmpty(jobId)) {
            AppLogger.debug("getState: No job id -> GET_JOB_ID");
            return State.GET_JOB_ID;
        }

        // An existing <jobId>.csv wins over every URL and location check.
        if (localExport.exists()) {
            AppLogger.debug("getState: file exists -> FINISH");
            return State.FINISHED;
        }
        if (TextUtils.isEmpty(csvUrl)) {
            AppLogger.debug("getState: No csv url -> GET_FILE_URL");
            return State.GET_FILE_URL;
        }
        if (TextUtils.isEmpty(csvLocation)) {
            AppLogger.debug("getState: No csv location -> DOWNLOAD_FILE");
            return State.DOWNLOAD_FILE;
        }
        AppLogger.debug("getState: file doesnt exist -> ERROR");
        return State.ERROR;
    }

    // Currently valid combinations:
    // jobId, isExporting => GET_FILE_URL
    // jobId, isExporting, outputFile => FINISHED
    RepeatType runLoop() {
        State state = getState();
        switch (state) {
            case SERVICE_DEAD:
            case FINISHED:
                return RepeatType.NEVER;
            case GET_JOB_ID:
                return getJobId();
            case GET_FILE_URL:
                return getCsvUrl();
            case DOWNLOAD_FILE:
                return downloadFile();
            case ERROR:
                AppLogger.warn("runLoop: Main run loop of trip export service running with invalid args. Quitting.");
                break;
            default:
                broadcastError(1, "Error running export trip service - illegal state");
                break;
        }
        return RepeatType.NEVER;
    }

    // When the tag filter is NONE the export is requested without the selected tag,
    // otherwise the selected tag is sent along with the request.
    RepeatType getJobId() {
        IAuthenticationManager.UserIdentifiers userIdentifiers = authenticationManager.getCurrentUserIdentifiers();
        if (userIdentifiers == null) {
            // Missing user identifiers end the service with only a toast; no error event is posted
            // and Settings stay as they are.
            Toast.makeText(this, "There was an error", Toast.LENGTH_SHORT).show();
            return RepeatType.NEVER;
        } else {

            String driverId = userIdentifiers.driverId;
            String vehicleId = userIdentifiers.vehicleId;
            String tag = settings.getDefaultTag().toString();
            String selectedTag = settings.getExportTagFilter().toString();
            long from = settings.getExportFromDate();
            long to = settings.getExportToDate();

            // The 'to' date is inclusive, so it covers the whole selected day.
            DateTime toDate = new DateTime(to).millisOfDay().withMaximumValue();
            // The 'from' date starts at the beginning of the selected day.
            DateTime fromDate = new DateTime(from).withTime(0, 0, 0, 0);

            // The dates are URL-encoded before being sent.
            String encodedFromDate = Uri.encode(ISODateTimeFormat.dateTime().print(
                    fromDate.withZone(DateTimeZone.UTC)));
            // Both bounds are built in the device's default zone and then printed in UTC with
            // milliseconds, so local midnight in a UTC+2 zone prints as 22:00 of the previous day;
            // Uri.encode then escapes the ':' separators.
            String encodedToDate = Uri.encode(ISODateTimeFormat.dateTime().print(
                    toDate.withZone(DateTimeZone.UTC)));


            AppLogger.debug("Request for CSV export:");
            AppLogger.debug("   default tag = %s", tag);
            AppLogger.debug("    filter tag = %s", selectedTag);
            AppLogger.debug("          from = %s [decoded = %s]",
                     encodedFromDate,
                     Uri.decode(encodedFromDate));
            AppLogger.debug("            to = %s [decoded = %s]",
                     encodedToDate,
                     Uri.decode(encodedToDate));
            AppLogger.debug("     driver id = %s", driverId);
            AppLogger.debug("    vehicle id = %s", vehicleId);

            Response<TripsExportResponse> response;
            String errMessage = null;
            try {
                if (settings.getExportTagFilter() == TripLabel.NONE) {
                    response = tripsService.requestCsvExportNoTagFilter(tag,
                            encodedFromDate,
                            encodedToDate,
                            driverId,
                            vehicleId).execute();
                    // execute blocks this thread; if killService ran in the meantime, the result
                    // is discarded without any event.
                    if (handler == null) {
                        return RepeatType.NEVER;
                    }
                } else {
                    response = tripsService.requestCsvExport(tag,
                                                                         selectedTag,
                                                                         encodedFromDate,
                                                                         encodedToDate,
                                                                         driverId,
                                                                         vehicleId).execute();
                    if (handler == null) {
                        return RepeatType.NEVER;
                    }
                }
                // Retrofit leaves body() null for non-2xx responses, so a failing status code is
                // reported here as a null body rather than by the code check below.
                if (response.body() == null) {
                    errMessage = "Error getting job id - response body null";
                } else {
                    if (response.code() == 200 || response.code() == 201) {
                        // Storing the job id makes getState choose GET_FILE_URL on the immediate
                        // next pass, unless a <jobId>.csv already exists.
                        settings.setExportJobId(response.body().getJobId());
                        return RepeatType.IMMEDIATE;
                    } else {
                        errMessage = String.format("Unexpected response code getting job id - %s",
                                                   response.code());
                    }
                }
            } catch (IOException ex) {
                AppLogger.debug(ex, "Error getting trip export csv");
                errMessage = "Error received from export location url";
            }

            // If we got here, there was an error
            broadcastError(1, errMessage);
            return RepeatType.NEVER;
        }
    }

    /**
     * Polls the export job once. A 200 with a body stores the CSV URL and continues at once, a 202
     * waits QUERY_INTERVAL and polls again, and any other code or an IOException ends the export
     * with an error. For example, three polls answered 202 span about 60 seconds.
     */
    RepeatType getCsvUrl () {
        String jobId = settings.getExportJobId();
        Response<TripsCsvLocationResponse> response;
        try {
            response = tripsService.requestCsvFile(jobId).execute();
            if (handler == null) {
                return RepeatType.NEVER;
            }
        } catch (IOException ex) {
            AppLogger.debug(ex, "Error getting trip export csv");
            broadcastError(1, "Error getting trip export csv");
            return RepeatType.NEVER;
        }

        if (response != null) {
            if (response.code() == 200) {
                if (response.body() == null) {
                    AppLogger.warn("Error getting trips url");
                    broadcastError(1, "Error getting trips url");
                    return RepeatType.NEVER;
                }
                // A null or empty URL stored here makes getState return GET_FILE_URL again, so the
                // job is polled again instead of downloaded.
                String resourceUrl = response.body().getResourceUrl();
                settings.setExportCsvUrl(resourceUrl);
                AppLogger.debug("Export trips URL retrieved: %s", resourceUrl);
                return RepeatType.IMMEDIATE;
            }

            if (response.code() != 202) {
                AppLogger.warn("Received HTTP response code of %s - terminating trip export service.", response.code());
                broadcastError(1,
                                 String.format("Http status code %s - Error getting trips url", response.code()));
                return RepeatType.NEVER;
            }

            AppLogger.debug("Export trip request still in progress");
        }

        return RepeatType.DELAY;
    }


    /**
     * Reads the CSV URL and job id from Settings for the two-argument overload.
     */
    RepeatType downloadFile () {
        return downloadFile(settings.getExportCsvUrl(),
                            settings.getExportJobId());
    }
    /**
     * Download the file, save it into documents folder
     */
    RepeatType downloadFile (String urlString, String jobId) {
        // Declared outside the try so the finally block can close whichever stream was opened.
        InputStream input = null;
        OutputStream output = null;
        String errMessage = null;

        try {
            File directory = new File(FILE_PATH);
            // mkdirs also creates missing parent folders; if it fails, the export ends with an
            // error without throwing.
            if (! directory.exists() && ! directory.mkdirs()) {
                AppLogger.warn("Can't create output directory - perhaps no permissions? WRITE=%b, READ=%b, EXEC=%b,\nFILE_PATH=%s",
                         directory.canWrite(),
                         directory.canRead(),
                         directory.canExecute(),
                         FILE_PATH);
                errMessage = "Error writing trip export file locally";
            } else {
                File outputFile = buildFileForReport(directory);
                // An old report with the same name is deleted first; if that delete fails, nothing
                // is downloaded and the export ends with an error.
                if (! outputFile.exists() || outputFile.delete()) {
                    URL url = new URL(urlString);
                    URLConnection connection = url.openConnection();
                    connection.connect();

                    input = new BufferedInputStream(url.openStream());
                    output = new FileOutputStream(outputFile);
                    byte data[] = new byte[1024];
                    int count;
                    // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }
                    output.flush();
                    // The URL is cleared, the location saved and the in-progress flag dropped
                    // before the success event, so any later pass would see SERVICE_DEAD.
                    settings.setExportCsvUrl("");
                    settings.setExportCsvLocation(outputFile.toString());
                    settings.setTripExportInProgress(false);
                    AppLogger.debug("downloadFile: Completed %s", outputFile.toString());
                    globalEventBus.post(new TripExportSuccess());
                    // The notification is shown only while the app is in the background and at
                    // least one of the two texts is non-empty.
                    if (!ConnectedCarApplication.getInstance().isAppInForeground()) {
                        if (!TextUtils.isEmpty(notificationTitle) || !TextUtils.isEmpty(notificationMessage)) {
                            PushNotificationManager.showPushNotification(
                                PushCategory.TRIP_EXPORT,
                                notificationTitle,
                                notificationMessage,
                                TripExportService.this);
                        }
                    }
                    return RepeatType.NEVER;
                } else {
                    AppLogger.warn("Can't delete already existing file");
                    errMessage = "Error deleting already existing file.";
                }
            }
        } catch (IOException e) {
            // MalformedURLException is an IOException, so a bad URL also ends here; the finally
            // block still closes the streams after this return.
            AppLogger.error(e, "Error downloading file");
            broadcastError(1, "Error downloading trip export file");
            return RepeatType.NEVER;
        } finally {
            // Close failures are ignored so that one failing close does not skip the other.
            try {
                if (output != null)
                    output.close();
            } catch (Exception ignored) {
            }
            try {
                if (input != null)
                    input.close();
            } catch (Exception ignored) {
            }
        }

        // If we're getting here, we've hit an error.
        broadcastError(1, errMessage);
        return RepeatType.NEVER;
    }

    /**
     * Names the file <tag>_trips_export_<timestamp>.csv from the export timestamp in the default
     * zone; for example, a timestamp at 14:05:09 local time gives a name ending in _14_05_09.csv.
     */
    private File buildFileForReport (File directory) {
        long toDate = settings.getExportTimestamp();

        DateTime dateTime = new DateTime(toDate);
        String formattedDate = dateTime.toString("yyyy_MM_dd_HH_mm_ss");
        String tag = settings.getExportTagFilter().toString();

        return new File(directory.getPath(),
                          String.format(Locale.UK, "%s_trips_export_%s.csv", tag, formattedDate));
    }

}
