/*
 * Serves the current vehicle, its fault records (Dtc rows), battery status and fuel level by
 * combining a local ActiveAndroid database with calls to a Retrofit VehicleService. Each public
 * method runs its body as a task on the AsyncRunner and reports through a promise whose callback
 * the caller supplies. The blocking execute() calls and database reads happen inside those task
 * bodies. Most lookups start from the current Session's vehicle id and the Vehicle row stored for
 * it. Server results are written back inside transactions, and stored rows serve as cache or
 * fallback when the server fails or reports nothing new.
 */
package com.lantalio.connectedcar.data.queries;

import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.api.ApiResult;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.api.models.ApiErrorDetail;
import com.lantalio.connectedcar.api.models.data.DeviceEvent;
import com.lantalio.connectedcar.api.models.data.FaultRecord;
import com.lantalio.connectedcar.api.models.data.Vehicle2;
import com.lantalio.connectedcar.api.models.data.VehicleSeed;
import com.lantalio.connectedcar.api.responses.DataResponse;
import com.lantalio.connectedcar.api.service.VehicleService;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.core.PartialResultCallback;
import com.lantalio.connectedcar.core.core.PartialResultPromise;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.Dtc;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.data.types.BatteryState;
import com.lantalio.connectedcar.helpers.network.QueryBuilder;

import org.joda.time.DateTime;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

public class VehicleRepository {

    /**
     * Runs every public method's body and delivers its outcome to the caller's callback.
     */
    private final AsyncRunner taskRunner;

    private final VehicleService vehicleService;

    private final ErrorResponseConverter errorParser;

    private final QueryBuilder fieldMapBuilder;

    /**
     * Time of the last server fetch of Dtc rows, shared by all observeDtcs calls on this instance;
     * starting at epoch 0 makes the first call's ten-minute check always choose a fetch.
     */
    private DateTime lastDtcFetch = new DateTime(0L);

    private final Settings settings;

    public VehicleRepository(RetrofitProvider apiProvider, ErrorResponseConverter errorParser, QueryBuilder fieldMapBuilder, AsyncRunner taskRunner, Settings settings) {
        this.taskRunner = taskRunner;
        // The service is created once here and reused by every request this repository makes.
        this.vehicleService = apiProvider.createService(VehicleService.class);
        this.errorParser = errorParser;
        this.fieldMapBuilder = fieldMapBuilder;
        this.settings = settings;
    }

    /**
     * Builds a patch body that carries exactly one change: the name when updateName is true,
     * otherwise only seedOdometer, so one call never sends both.
     */
    private VehicleSeed buildUpdateDto(Vehicle vehicle, boolean updateName) {
        VehicleSeed result = new VehicleSeed();
        if (updateName) {
            result.name = vehicle.name;
        } else {
            result.seedOdometer = vehicle.seedOdometer;
        }
        return result;
    }

    /**
     * Returns null when there is no session, the session has no vehicle id, or no stored Vehicle
     * row matches that id; callers treat null as failure.
     */
    private static Vehicle getCurrentVehicle() {
        Session currentSesssion = Session.getCurrentSession();
        if (currentSesssion == null) {
            return null;
        }
        String vehicleId = currentSesssion.getVehicleId();
        if (vehicleId == null) {
            return null;
        }
        return new Select()
                .from(Vehicle.class)
                .where("vehicleId = ?", vehicleId)
                .executeSingle();
    }

    /**
     * Downloads the vehicle's fault records, replaces the stored Dtc rows with them, and answers
     * with the rows read back from the database, newest reportedTimestamp first, rather than the
     * parsed objects. It runs inside the caller's task and always completes the promise unless the
     * task was cancelled.
     */
    private void fetchAndStoreDtcs(TypedResultPromise<List<Dtc>, ApiErrorType> promise, String vehicleId, Vehicle vehicle) {
        Response<DataResponse<List<FaultRecord>>> response;
        try {
            // Limits the response to the five fields the Dtc rows need.
            Map<String, String> fieldsMap = fieldMapBuilder
                    .include("code")
                    .include("classDescription")
                    .include("extendedDescription")
                    .include("recommendationDescription")
                    .include("reportedTimestamp")
                    .build();
            response = vehicleService.getVehicleDtcs(vehicleId, fieldsMap).execute();
        } catch (IOException | RuntimeException e) {
            promise.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
            return;
        }

        // Covers both a non-success reply and a reply with no data; the error body is converted to
        // choose the error type.
        if (response == null || response.body() == null || response.body().data == null) {
            ApiErrorType errorType = ApiErrorType.fromResponse(errorParser.convert(response, ApiErrorDetail.class));
            promise.fail(errorType);
            return;
        }

        // Checked after the network call and before any write, so a cancelled request leaves the
        // stored rows untouched and the promise uncompleted.
        if (promise.isCancelled()) {
            return;
        }

        // The delete and the inserts share one transaction: an early return or a SQLiteException
        // skips setTransactionSuccessful, so endTransaction in finally rolls back and the previous
        // rows survive.
        ActiveAndroid.beginTransaction();
        try {
            new Delete()
                    .from(Dtc.class)
                    .where("vehicle = ?", vehicle.getId())
                    .execute();

            for (FaultRecord faultRecord : response.body().data) {
                // Records that parseDto turns into null are skipped without failing the batch; a
                // single save returning -1 fails all of it.
                Dtc dtc = Dtc.parseDto(faultRecord, vehicle);
                if (dtc != null && -1L == dtc.save()) {
                    promise.fail(ApiErrorType.UNKNOWN);
                    return;
                }
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (SQLiteException e) {
            promise.fail(ApiErrorType.UNKNOWN);
            return;
        } finally {
            ActiveAndroid.endTransaction();
        }

        // Only reached after the transaction committed.
        this.settings.markDtcsUpdated();

        List<Dtc> storedDtcs = new Select()
                .from(Dtc.class)
                .where("vehicle = ?", vehicle.getId())
                .orderBy("reportedTimestamp DESC")
                .execute();

        // The ordering matches observeDtcs and observeStoredDtcs, so callers see the same sequence
        // whichever path served them.
        promise.succeed(storedDtcs);
    }

    /**
     * Completes the promise with the vehicle, asking the server for device events only when
     * hasValidFuelLevel rejects the stored value for the given refresh time. An empty event list
     * counts as an error, not as "no change".
     */
    private void ensureFuelLevel(Vehicle vehicle, long forceFuelLevelFetch, TypedResultPromise<Vehicle, ApiErrorType> promise) {
        if (vehicle == null) {
            promise.fail(ApiErrorType.UNKNOWN);
            return;
        }

        // A null vehicle is rejected above so this call cannot throw.
        if (vehicle.hasValidFuelLevel(forceFuelLevelFetch)) {
            promise.succeed(vehicle);
            return;
        }

        Response<DataResponse<List<DeviceEvent>>> response;
        try {
            response = vehicleService.getVehiclePids(vehicle.vehicleId).execute();
        } catch (IOException | RuntimeException e) {
            promise.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
            return;
        }

        if (response == null || response.body() == null || response.body().data == null || response.body().data.isEmpty()) {
            ApiErrorType errorType = ApiErrorType.fromResponse(errorParser.convert(response, ApiErrorDetail.class));
            promise.fail(errorType);
            return;
        }

        // Cancellation is checked only after the request, before the stored vehicle is changed.
        if (promise.isCancelled()) {
            return;
        }

        String newFuelLevel = null;
        Date fuelLevelReportedTimestamp = null;
        for (DeviceEvent deviceEvent : response.body().data) {
            // Keeps the value of the newest event of type "2f" that has both a value and a
            // timestamp. Example: events at times 5 with "40" and 9 with "38" yield "38"; the
            // comparison is strict, so among equal timestamps the first one seen wins.
            // Locale.ENGLISH keeps the lowercase comparison independent of the device's default
            // locale.
            boolean isValidEvent =
                    // if this event is fuel level related
                    "2f".equals(deviceEvent.type.toLowerCase(Locale.ENGLISH)) &&
                            // and has a value
                            !TextUtils.isEmpty(deviceEvent.value) &&
                            // and has a reported timestamp
                            deviceEvent.reportedTimestamp != null &&
                            // and is the latest event found so far
                            (fuelLevelReportedTimestamp == null || deviceEvent.reportedTimestamp.compareTo(fuelLevelReportedTimestamp) > 0);
            if (isValidEvent) {
                fuelLevelReportedTimestamp = deviceEvent.reportedTimestamp;
                newFuelLevel = deviceEvent.value;
            }
        }

        // No qualifying event means failure even though the server answered.
        if (newFuelLevel == null || fuelLevelReportedTimestamp == null) {
            promise.fail(ApiErrorType.UNKNOWN);
            return;
        }

        try {
            // Float.valueOf accepts text such as "38" or "12.5"; anything non-numeric throws and
            // fails the promise with UNKNOWN.
            vehicle.updateFuelLevel(Float.valueOf(newFuelLevel), fuelLevelReportedTimestamp);
        } catch (NumberFormatException e) {
            promise.fail(ApiErrorType.UNKNOWN);
            return;
        }

        promise.succeed(vehicle);
    }

    /**
     * Loads battery status for one vehicle, using the stored row (previousResult) as fallback at
     * each failure point: connection errors, unparsable replies and failed saves succeed with the
     * stored row when one exists, error replies deliver it as a partial result alongside the
     * error, and only without a stored row does the promise fail outright.
     */
    private void loadBatteryStatus(String vehicleId, PartialResultPromise<Vehicle, ApiErrorType> promise) {
        if (vehicleId == null) {
            promise.fail(ApiErrorType.UNKNOWN);
            return;
        }

        // Read before the request so every fallback branch below can use it.
        Vehicle previousResult = new Select()
                .from(Vehicle.class)
                .where("vehicleId = ?", vehicleId)
                .executeSingle();

        Response<Vehicle2> response;
        try {
            // Only the id and battery status are requested.
            Map<String, String> fieldsMap = fieldMapBuilder
                    .include("id")
                    .include("batteryStatus")
                    .build();
            response = vehicleService.getVehicle(vehicleId, fieldsMap).execute();
        } catch (IOException | RuntimeException e) {
            if (previousResult == null) {
                promise.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
            } else {
                promise.succeed(previousResult);
            }
            return;
        }

        // A 304 passes this check even with an empty body, since it is handled separately below.
        if (response == null || (response.code() != 304 && response.body() == null)) {
            ApiResult errorResult = errorParser.convert(response, ApiErrorDetail.class);
            if (previousResult == null) {
                promise.fail(ApiErrorType.fromResponse(errorResult));
            } else {
                promise.failWithPartial(ApiErrorType.fromResponse(errorResult), previousResult);
            }
            return;
        }

        if (response.code() == 304) {
            /*
             * if the response is 304 it means the battery status should not have changed, and
             * we should be able to display the vehicle from the local cache.
             */
            if (previousResult != null) {
                promise.succeed(previousResult);
            } else {
                /*
                 * If the response is 304, but the database no longer has vehicle
                 * information, report an unknown error.
                 */
                ApiErrorType errorType = ApiErrorType.UNKNOWN;
                promise.fail(errorType);
            }
            return;
        }

        // A reply that parseDto cannot turn into a Vehicle falls back to the stored row instead of
        // failing.
        Vehicle result = Vehicle.parseDto(response.body());
        if (result == null) {
            if (previousResult != null) {
                promise.succeed(previousResult);
            } else {
                ApiErrorType errorType = ApiErrorType.UNKNOWN;
                promise.fail(errorType);
            }
            return;
        }

        // Cancellation is checked only once a parsed result exists, right before writing.
        if (promise.isCancelled()) {
            return;
        }

        ActiveAndroid.beginTransaction();
        try {
            Date batteryStatusLastUpdatedDate;
            // When the server's label maps to BatteryState.UNKNOWN and a stored row exists, the
            // stored status and its timestamp are kept instead of overwriting a known value;
            // otherwise the timestamp comes from the reply's lastUpdatedDate.
            if (BatteryState.fromLabel(result.batteryStatus) == BatteryState.UNKNOWN && previousResult != null) {
                result.batteryStatus = previousResult.batteryStatus;
                batteryStatusLastUpdatedDate = previousResult.batteryStatusLastUpdatedDate;
            } else {
                batteryStatusLastUpdatedDate = result.lastUpdatedDate;
            }
            result.batteryStatusLastUpdatedDate = batteryStatusLastUpdatedDate;

            // Returning here skips setTransactionSuccessful, so the finally block rolls the write
            // back.
            if (result.save() == -1L) {
                if (previousResult == null) {
                    ApiErrorType apiErrorType = ApiErrorType.UNKNOWN;
                    promise.fail(apiErrorType);
                    return;
                } else {
                    promise.succeed(previousResult);
                    return;
                }
            }

            ActiveAndroid.setTransactionSuccessful();
        } catch (SQLiteException e) {
            if (previousResult == null) {
                ApiErrorType errorType = ApiErrorType.UNKNOWN;
                promise.fail(errorType);
            } else {
                promise.succeed(previousResult);
            }
            return;
        } finally {
            ActiveAndroid.endTransaction();
        }

        // After commit the newly saved row, not the stored one, is delivered.
        promise.succeed(result);
    }

    /**
     * Resolves the vehicle id from the current session inside the task; a session without a
     * vehicle id is rejected by loadBatteryStatus.
     */
    public PartialResultPromise<Vehicle, ApiErrorType> observeCurrentBatteryStatus(PartialResultCallback<Vehicle, ApiErrorType> resultCallback) {
        return this.taskRunner.runPartialTask(promise -> {
            Session currentSession = Session.getCurrentSession();
            if (currentSession == null) {
                promise.fail(ApiErrorType.UNKNOWN);
                return;
            }

            loadBatteryStatus(currentSession.getVehicleId(), promise);
        }, resultCallback);
    }

    public PartialResultPromise<Vehicle, ApiErrorType> observeBatteryStatus(PartialResultCallback<Vehicle, ApiErrorType> resultCallback, String vehicleId) {
        return this.taskRunner.runPartialTask(promise -> {
            loadBatteryStatus(vehicleId, promise);
        }, resultCallback);
    }

    /**
     * Database-only lookup by row id; since the error type is Void, a missing row fails with null.
     */
    public TypedResultPromise<Dtc, Void> observeDtc(long dtcId, TypedResultCallback<Dtc, Void> resultCallback) {
        return this.taskRunner.runTypedTask(promise -> {
            Dtc dtc = new Select()
                    .from(Dtc.class)
                    .where("id = ?", Long.valueOf(dtcId))
                    .executeSingle();

            if (dtc == null) {
                promise.fail(null);
                return;
            }

            promise.succeed(dtc);
        }, resultCallback);
    }

    /**
     * Unlike observeStoredVehicle, a session whose vehicle has no stored row succeeds with null
     * instead of failing, so callers must null-check the result.
     */
    public TypedResultPromise<Vehicle, ApiErrorType> observeCurrentVehicle(TypedResultCallback<Vehicle, ApiErrorType> resultCallback) {
        return this.taskRunner.runTypedTask(promise -> {
            Session currentSession = Session.getCurrentSession();
            if (currentSession == null) {
                promise.fail(ApiErrorType.UNKNOWN);
                return;
            }

            String vehicleId = currentSession.getVehicleId();
            if (vehicleId == null) {
                promise.fail(ApiErrorType.UNKNOWN);
                return;
            }

            Vehicle vehicle = new Select()
                    .from(Vehicle.class)
                    .where("vehicleId = ?", vehicleId)
                    .executeSingle();
            if (vehicle == null) {
                promise.succeed(null);
                return;
            }

            promise.succeed(vehicle);
        }, resultCallback);
    }

    /**
     * Only transport errors fail the promise; any HTTP answer succeeds with
     * response.isSuccessful(), so a rejected update arrives as false. Nothing is written locally.
     */
    public TypedResultPromise<Boolean, ApiErrorType> sendVehicleUpdate(TypedResultCallback<Boolean, ApiErrorType> resultCallback, Vehicle vehicle, boolean updateName) {
        return this.taskRunner.runTypedTask(promise -> {
            if (vehicle == null) {
                promise.fail(ApiErrorType.UNKNOWN);
                return;
            }

            Response<Void> response;
            try {
                response = vehicleService.updateVehicle(vehicle.vehicleId, buildUpdateDto(vehicle, updateName)).execute();
            } catch (IOException | RuntimeException e) {
                promise.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
                return;
            }

            promise.succeed(response.isSuccessful());
        }, resultCallback);
    }

    /**
     * Serves stored Dtc rows unless forceFetch is set, the last fetch is at least ten minutes old,
     * or nothing is stored, in which cases the server is queried.
     */
    public TypedResultPromise<List<Dtc>, ApiErrorType> observeDtcs(boolean forceFetch, TypedResultCallback<List<Dtc>, ApiErrorType> resultCallback) {
        return this.taskRunner.runTypedTask(promise -> {
            Session currentSession = Session.getCurrentSession();
            if (currentSession == null) {
                promise.fail(ApiErrorType.UNKNOWN);
                return;
            }

            String vehicleId = currentSession.getVehicleId();
            if (vehicleId == null) {
                promise.fail(ApiErrorType.UNKNOWN);
                return;
            }

            Vehicle vehicle = new Select()
                    .from(Vehicle.class)
                    .where("vehicleId = ?", vehicleId)
                    .executeSingle();
            if (vehicle == null) {
                promise.fail(ApiErrorType.UNKNOWN);
                return;
            }

            // fetch from the server when forced or when the last fetch fails the ten-minute check; otherwise use stored DTCs
            if (forceFetch || !lastDtcFetch.isAfter(DateTime.now().minusMinutes(10))) {
                lastDtcFetch = DateTime.now();
                fetchAndStoreDtcs(promise, vehicleId, vehicle);
            } else {
                List<Dtc> list = new Select()
                        .from(Dtc.class)
                        .where("vehicle = ?", vehicle.getId())
                        .orderBy("reportedTimestamp DESC")
                        .execute();

                // An empty store triggers a fetch without updating lastDtcFetch.
                if (list == null || list.isEmpty()) {
                    fetchAndStoreDtcs(promise, vehicleId, vehicle);
                } else {
                    promise.succeed(list);
                }
            }
        }, resultCallback);
    }

    /**
     * force maps to a refresh time of 0, otherwise Vehicle.FUEL_LEVEL_CACHE_VALIDITY; the value is
     * handed on to hasValidFuelLevel.
     */
    public TypedResultPromise<Vehicle, ApiErrorType> refreshFuelLevel(boolean force, TypedResultCallback<Vehicle, ApiErrorType> resultCallback) {
        return this.taskRunner.runTypedTask(promise -> refreshFuelLevel(force ? 0L : Vehicle.FUEL_LEVEL_CACHE_VALIDITY, promise), resultCallback);
    }

    /**
     * Takes a raw promise so the typed task above can drive it; fails with UNKNOWN when
     * getCurrentVehicle finds nothing.
     */
    final void refreshFuelLevel(long fuelLevelRefreshTime, TypedResultPromise typedResultPromise) {
        Vehicle localVehicle = getCurrentVehicle();
        if (localVehicle == null) {
            typedResultPromise.fail(ApiErrorType.UNKNOWN);
            return;
        }
        ensureFuelLevel(localVehicle, fuelLevelRefreshTime, typedResultPromise);
    }

    /**
     * Database-only variant of observeDtcs: it never calls the server and never touches
     * lastDtcFetch, so an empty list is a success.
     */
    public TypedResultPromise<List<Dtc>, ApiErrorType> observeStoredDtcs(TypedResultCallback<List<Dtc>, ApiErrorType> resultCallback) {
        return this.taskRunner.runTypedTask(promise -> {
            Session currentSession = Session.getCurrentSession();
            if (currentSession == null) {
                promise.fail(ApiErrorType.UNKNOWN);
                return;
            }

            String vehicleId = currentSession.getVehicleId();
            if (vehicleId == null) {
                promise.fail(ApiErrorType.UNKNOWN);
                return;
            }

            Vehicle vehicle = new Select()
                    .from(Vehicle.class)
                    .where("vehicleId = ?", vehicleId)
                    .executeSingle();

            if (vehicle == null) {
                promise.fail(ApiErrorType.UNKNOWN);
                return;
            }

            List<Dtc> list = new Select()
                    .from(Dtc.class)
                    .where("vehicle = ?", vehicle.getId())
                    .orderBy("reportedTimestamp DESC")
                    .execute();

            promise.succeed(list);
        }, resultCallback);
    }

    /**
     * Fails with UNKNOWN when there is no session, no vehicle id or no stored row; never contacts
     * the server.
     */
    public TypedResultPromise<Vehicle, ApiErrorType> observeStoredVehicle(TypedResultCallback<Vehicle, ApiErrorType> resultCallback) {
        return this.taskRunner.runTypedTask(promise -> {
            Vehicle localVehicle = getCurrentVehicle();
            if (localVehicle == null) {
                promise.fail(ApiErrorType.UNKNOWN);
                return;
            }

            promise.succeed(localVehicle);
        }, resultCallback);
    }
}
