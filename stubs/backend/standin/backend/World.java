/*
 * Stand-in for the app's REST backend (https://api.example/api/v2/ plus the push-registration paths at the
 * host root): the state it holds. Accounts, their driver/vehicle/device/trips, tokens, export jobs and push
 * registrations live here; BackendStandIn serves them over HTTP, Seed fills them in.
 */
package standin.backend;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class World {

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    static final long ACCESS_TOKEN_SECONDS = 3600;
    static final long REFRESH_TOKEN_SECONDS = 30L * 24 * 3600;
    static final long VERIFICATION_TOKEN_SECONDS = 7L * 24 * 3600;
    static final long RESET_TOKEN_SECONDS = 3600;

    static final class Membership {
        final String number;
        final String postcode;
        final boolean deviceFitted;
        final boolean contract;
        final boolean product;
        Account account;

        Membership(String number, String postcode, boolean deviceFitted, boolean contract, boolean product) {
            this.number = number;
            this.postcode = postcode;
            this.deviceFitted = deviceFitted;
            this.contract = contract;
            this.product = product;
        }
    }

    static final class Account {
        int index;
        String email;
        String password;
        boolean verified;
        Membership membership;
        String driverId;
        String displayName;
        String phoneNumber;
        Boolean smsAlertsEnabled;
        Vehicle vehicle;
        Device device;
        final List<Trip> trips = new ArrayList<>();
        final List<Fault> faults = new ArrayList<>();
        final List<Pid> pids = new ArrayList<>();
        final Set<String> badges = new LinkedHashSet<>();
        String lastVerificationToken;
        String lastResetToken;
        boolean exportsFail;
    }

    static final class Vehicle {
        String id;
        String make;
        String model;
        String series;
        String variant;
        int buildYear;
        int modelYear;
        int seedOdometer;
        Instant seedOdometerTimestamp;
        String colour;
        String salesColour;
        String vin;
        String engineType;
        String licensePlate;
        String bodyType;
        String transmissionType;
        Instant buildDate;
        String batteryStatus;
        String name;
    }

    static final class Device {
        String id;
        String serialNumber;
        String imei;
        String model;
        boolean addressUnknown;
    }

    static final class Place {
        final double lat;
        final double lon;
        final String streetNumber;
        final String streetName;
        final String streetType;
        final String suburb;
        final String areaCode;
        final String stateRegion;

        Place(double lat, double lon, String streetNumber, String streetName, String streetType, String suburb,
              String areaCode, String stateRegion) {
            this.lat = lat;
            this.lon = lon;
            this.streetNumber = streetNumber;
            this.streetName = streetName;
            this.streetType = streetType;
            this.suburb = suburb;
            this.areaCode = areaCode;
            this.stateRegion = stateRegion;
        }

        String moniker() {
            return (streetNumber == null ? "" : streetNumber + " ") + streetName + (streetType == null ? "" : " " + streetType)
                    + ", " + suburb + ", " + areaCode;
        }
    }

    static final class Trip {
        String id;
        int number;
        Instant start;
        Instant end;
        int distance;
        String labels;
        Place from;
        Place to;
        List<double[]> route;
        int startOdometer;
        double averageSpeed;
        double maximumSpeed;
        double idleTime;
        int overSpeed;
        double restingBatteryVoltage;
        double minimumBatteryVoltage;
        double averageBatteryVoltage;
        double fuelConsumption;
        long engineTimeToStart;
        double idlingScore;
        double speedingScore;
        double brakingScore;
        double accelerationScore;
        double totalEcoScore;
        final List<Event> events = new ArrayList<>();

        long durationMs() {
            return end.toEpochMilli() - start.toEpochMilli();
        }

        int harsh(String type) {
            int n = 0;
            for (Event e : events) {
                if (e.type.equals(type)) {
                    n++;
                }
            }
            return n;
        }
    }

    static final class Event {
        String type;
        String description;
        double lat;
        double lon;
        Instant at;
        int speed;
    }

    static final class Fault {
        String id;
        String code;
        String classCode;
        String classDescription;
        String description;
        String extendedDescription;
        String recommendationCode;
        String recommendationDescription;
        String faultType;
        boolean current;
        Instant firstReported;
        Instant reported;
        String tripId;
        double firstReportedOdometer;
    }

    static final class Pid {
        String type;
        String value;
        String unit;
        String description;
        Instant reported;
        String tripId;
    }

    static final class Grant {
        final Account account;
        Instant expires;
        boolean used;

        Grant(Account account, Instant expires) {
            this.account = account;
            this.expires = expires;
        }

        boolean expired() {
            return !Instant.now().isBefore(expires);
        }
    }

    static final class ExportJob {
        String id;
        Account account;
        String csv;
        int statusQueries;
    }

    static final class PushUser {
        String id;
        Account account;
        final List<String> groups = new ArrayList<>();
        final List<PushDevice> devices = new ArrayList<>();
        final List<String> requests = new ArrayList<>();
    }

    static final class PushDevice {
        String id;
        String type;
        String token;
        PushUser user;
    }

    final String rootUrl;
    final Instant seedTime = Instant.now();
    final Map<String, Membership> memberships = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Grant> accessTokens = new LinkedHashMap<>();
    final Map<String, Grant> refreshTokens = new LinkedHashMap<>();
    final Map<String, Grant> verificationTokens = new LinkedHashMap<>();
    final Map<String, Grant> resetTokens = new LinkedHashMap<>();
    final Map<String, ExportJob> exportJobs = new LinkedHashMap<>();
    final Map<String, PushUser> pushUsers = new LinkedHashMap<>();
    final Map<String, PushDevice> pushDevices = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int pushCounter;

    World(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    Account account(String email) {
        return email == null ? null : accounts.get(email.trim().toLowerCase());
    }

    Account createAccount(String email, String password, Membership membership) {
        Account a = new Account();
        a.index = accounts.size() + 1;
        a.email = email.trim();
        a.password = password;
        a.membership = membership;
        membership.account = a;
        accounts.put(a.email.toLowerCase(), a);
        return a;
    }

    String issueVerificationToken(Account a) {
        String token = randomToken();
        verificationTokens.put(token, new Grant(a, Instant.now().plusSeconds(VERIFICATION_TOKEN_SECONDS)));
        a.lastVerificationToken = token;
        return token;
    }

    String issueResetToken(Account a) {
        String token = randomToken();
        resetTokens.put(token, new Grant(a, Instant.now().plusSeconds(RESET_TOKEN_SECONDS)));
        a.lastResetToken = token;
        return token;
    }

    /** Adds an access token and a refresh token for the account, returning {access, refresh}. */
    String[] issueTokens(Account a, String accessToken, Instant accessExpires) {
        String refresh = randomToken();
        accessTokens.put(accessToken, new Grant(a, accessExpires));
        refreshTokens.put(refresh, new Grant(a, Instant.now().plusSeconds(REFRESH_TOKEN_SECONDS)));
        return new String[]{accessToken, refresh};
    }

    Account accountForAccessToken(String token) {
        Grant g = token == null ? null : accessTokens.get(token);
        return g == null || g.expired() ? null : g.account;
    }

    void expireAccessTokens(Account a) {
        expire(accessTokens, a);
    }

    void expireAllTokens(Account a) {
        expire(accessTokens, a);
        expire(refreshTokens, a);
        expire(verificationTokens, a);
        expire(resetTokens, a);
    }

    private static void expire(Map<String, Grant> grants, Account a) {
        Instant past = Instant.now().minusSeconds(1);
        for (Grant g : grants.values()) {
            if (g.account == a && g.expires.isAfter(past)) {
                g.expires = past;
            }
        }
    }

    String nextPushId(String prefix) {
        pushCounter++;
        return String.format("%s-%06d", prefix, pushCounter);
    }

    // --- derived values ---

    static int odometer(Account a) {
        Vehicle v = a.vehicle;
        int odometer = v.seedOdometer;
        for (Trip t : a.trips) {
            if (t.start.isAfter(v.seedOdometerTimestamp)) {
                odometer += t.distance;
            }
        }
        return odometer;
    }

    static Trip lastTrip(Account a) {
        return a.trips.isEmpty() ? null : a.trips.get(a.trips.size() - 1);
    }

    static Trip trip(Account a, String id) {
        for (Trip t : a.trips) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    static List<Trip> tripsBetween(Account a, Instant from, Instant to) {
        List<Trip> result = new ArrayList<>();
        for (Trip t : a.trips) {
            if ((from == null || !t.start.isBefore(from)) && (to == null || !t.start.isAfter(to))) {
                result.add(t);
            }
        }
        return result;
    }

    // --- JSON building (Maps and Lists written by Moshi; null values are left out) ---

    static String iso(Instant instant) {
        return instant == null ? null : ISO.format(instant);
    }

    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    static double round(double value, int decimals) {
        double f = Math.pow(10, decimals);
        return Math.round(value * f) / f;
    }

    Map<String, Object> vehicleJson(Account a) {
        Vehicle v = a.vehicle;
        long brakes = 0;
        int accelerations = 0;
        for (Trip t : a.trips) {
            brakes += t.harsh(Seed.HARD_BRAKING);
            accelerations += t.harsh(Seed.HARD_ACCELERATION);
        }
        boolean milOn = false;
        for (Fault f : a.faults) {
            milOn |= f.current && "confirmed".equals(f.faultType) && f.code.startsWith("P");
        }
        return obj("id", v.id, "series", v.series, "variant", v.variant, "make", v.make, "model", v.model,
                "buildYear", v.buildYear, "modelYear", v.modelYear, "odometer", odometer(a),
                "seedOdometer", v.seedOdometer, "seedOdometerTimestamp", iso(v.seedOdometerTimestamp),
                "odometerType", 0, "colour", v.colour, "salesColour", v.salesColour, "vin", v.vin,
                "engineType", v.engineType, "licensePlate", v.licensePlate, "licensePlateRegion", "GB",
                "buildDate", iso(v.buildDate), "transmissionType", v.transmissionType, "status", "active",
                "bodyType", v.bodyType, "batteryStatus", v.batteryStatus, "numberOfHarshBrakes", brakes,
                "numberOfHarshAccelerations", accelerations, "milOn", milOn, "name", v.name);
    }

    Map<String, Object> deviceJson(Account a) {
        Device d = a.device;
        Trip last = lastTrip(a);
        Map<String, Object> location = null;
        Map<String, Object> address = null;
        if (last != null) {
            location = obj("latitude", last.to.lat, "longitude", last.to.lon, "accuracy", 8, "validity", 1.0,
                    "locationTimestamp", iso(last.end), "reportedTimestamp", iso(last.end.plusSeconds(60)));
            address = d.addressUnknown ? null : obj("moniker", last.to.moniker(), "location", location, "streetNumber", last.to.streetNumber,
                    "streetName", last.to.streetName, "streetType", last.to.streetType, "suburb", last.to.suburb,
                    "areaCode", last.to.areaCode, "stateRegion", last.to.stateRegion, "country", "United Kingdom");
        }
        return obj("id", d.id, "status", "active", "deviceType", "obd", "deviceSerialNumber", d.serialNumber,
                "bluetoothPasswordStatus", "set", "imei", d.imei, "deviceModel", d.model, "isConnected", Boolean.TRUE,
                "lastKnownLocation", location, "address", address);
    }

    static Map<String, Object> coordinates(double lat, double lon) {
        return obj("latitude", lat, "longitude", lon, "accuracy", "8", "validity", "1");
    }

    static Map<String, Object> streetAddress(Place p) {
        return obj("moniker", p.moniker(), "location", coordinates(p.lat, p.lon), "streetNumber", p.streetNumber,
                "streetName", p.streetName, "streetType", p.streetType, "suburb", p.suburb, "areaCode", p.areaCode,
                "stateRegion", p.stateRegion, "country", "United Kingdom");
    }

    static Map<String, Object> tripScoreJson(Trip t) {
        return obj("topSpeed", t.maximumSpeed, "averageSpeed", t.averageSpeed,
                "harshBraking", (double) t.harsh(Seed.HARD_BRAKING),
                "harshAcceleration", (double) t.harsh(Seed.HARD_ACCELERATION),
                "driverRating", round(t.totalEcoScore / 20.0, 1), "idlingScore", t.idlingScore,
                "speedingScore", t.speedingScore, "brakingScore", t.brakingScore,
                "accelerationScore", t.accelerationScore, "totalEcoScore", t.totalEcoScore);
    }

    Map<String, Object> tripJson(Account a, Trip t) {
        StringBuilder wkt = new StringBuilder("LINESTRING(");
        for (int i = 0; i < t.route.size(); i++) {
            double[] p = t.route.get(i);
            wkt.append(i == 0 ? "" : ",").append(round(p[1], 5)).append(' ').append(round(p[0], 5));
        }
        wkt.append(')');
        long durationMs = t.durationMs();
        return obj("id", t.id, "complete", Boolean.TRUE, "driverId", a.driverId, "vehicleId", a.vehicle.id,
                "deviceId", a.device.id, "number", t.number, "startTimestamp", iso(t.start),
                "endTimestamp", iso(t.end), "duration", durationMs, "labels", t.labels, "distance", t.distance,
                "startOdometer", t.startOdometer, "endOdometer", t.startOdometer + t.distance,
                "numberOfHarshBrakes", t.harsh(Seed.HARD_BRAKING),
                "numberOfHarshAccelerations", t.harsh(Seed.HARD_ACCELERATION),
                "averageSpeed", t.averageSpeed, "maximumSpeed", t.maximumSpeed, "idleTime", t.idleTime,
                "readingCount", (int) (durationMs / 10000), "overSpeed", t.overSpeed,
                "restingBatteryVoltage", t.restingBatteryVoltage, "minimumBatteryVoltage", t.minimumBatteryVoltage,
                "averageBatteryVoltage", t.averageBatteryVoltage, "routeGeometry", wkt.toString(),
                "fuelConsumption", t.fuelConsumption, "engineTimeToStart", t.engineTimeToStart,
                "score", tripScoreJson(t), "startLocation", coordinates(t.from.lat, t.from.lon),
                "endLocation", coordinates(t.to.lat, t.to.lon), "startAddress", streetAddress(t.from),
                "endAddress", streetAddress(t.to), "lastUpdatedTimestamp", iso(t.end.plusSeconds(120)),
                "reportedTimestamp", iso(t.end.plusSeconds(60)));
    }

    static Map<String, Object> eventJson(Event e) {
        return obj("type", e.type, "description", e.description, "location", coordinates(e.lat, e.lon),
                "reportedTimestamp", iso(e.at), "deviceTimestamp", iso(e.at),
                "attributes", Collections.singletonList(obj("name", "speed", "value", String.valueOf(e.speed),
                        "description", "Speed at the time of the event (km/h)")));
    }

    Map<String, Object> faultJson(Account a, Fault f) {
        return obj("id", f.id, "code", f.code, "classCode", f.classCode, "classDescription", f.classDescription,
                "description", f.description, "extendedDescription", f.extendedDescription,
                "recommendationCode", f.recommendationCode, "recommendationDescription", f.recommendationDescription,
                "faultType", f.faultType, "isCurrent", f.current, "faultNumber", f.code.substring(1),
                "mismatched", Boolean.FALSE, "reportedTimestamp", iso(f.reported), "deviceTimestamp", iso(f.reported),
                "firstReportedTimestamp", iso(f.firstReported), "tripId", f.tripId, "deviceId", a.device.id,
                "firstReportedOdometer", f.firstReportedOdometer);
    }

    static Map<String, Object> pidJson(Account a, Pid p) {
        return obj("type", p.type, "value", p.value, "unit", p.unit, "description", p.description,
                "reportedTimestamp", iso(p.reported), "deviceTimestamp", iso(p.reported), "deviceId", a.device.id,
                "tripId", p.tripId);
    }

    /** Stats object of StatsPeriod: sums, distance-weighted scores (absent when there is no trip), averages. */
    static Map<String, Object> statsJson(List<Trip> trips) {
        double distance = 0;
        double time = 0;
        double fuel = 0;
        double[] weighted = new double[5];
        for (Trip t : trips) {
            distance += t.distance;
            time += t.durationMs();
            fuel += t.fuelConsumption;
            double[] scores = {t.idlingScore, t.speedingScore, t.brakingScore, t.accelerationScore, t.totalEcoScore};
            for (int i = 0; i < scores.length; i++) {
                weighted[i] += scores[i] * t.distance;
            }
        }
        int n = trips.size();
        Double[] scores = new Double[5];
        for (int i = 0; i < scores.length; i++) {
            scores[i] = n == 0 || distance == 0 ? null : round(weighted[i] / distance, 1);
        }
        return obj("distance", distance, "drivingTime", time, "fuelConsumption", round(fuel, 2),
                "idlingScore", scores[0], "speedScore", scores[1], "decelerationScore", scores[2],
                "accelerationScore", scores[3], "ecoScore", scores[4], "tripsCount", (double) n,
                "averageDistance", n == 0 ? null : round(distance / n, 1),
                "averageDrivingTime", n == 0 ? null : round(time / n, 0),
                "averageFuelConsumption", n == 0 ? null : round(fuel / n, 2));
    }

    Map<String, Object> badgeListJson(Account a) {
        List<Object> data = new ArrayList<>();
        for (String[] b : Seed.BADGES) {
            String id = b[0];
            data.add(obj("publicBadgeId", id, "name", b[1], "preEarnedDescription", b[2],
                    "postEarnedDescription", b[3], "shareText", b[4], "achieved", a.badges.contains(id),
                    "sequenceNumber", Integer.parseInt(b[5]),
                    "imagePaths", obj("notAchieved", obj("android", badgeImages(id, "locked")),
                            "achieved", obj("android", badgeImages(id, "earned")))));
        }
        return obj("data", data);
    }

    private Map<String, Object> badgeImages(String id, String state) {
        Map<String, Object> densities = new LinkedHashMap<>();
        for (String density : Arrays.asList("mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi")) {
            densities.put(density, rootUrl + "files/images/badges/" + id.toLowerCase() + "_" + state + "_" + density + ".png");
        }
        return densities;
    }
}
