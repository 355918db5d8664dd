/*
 * Stand-in for the app's REST backend: the seed data it starts with, made in code. One membership book, one
 * seed driver, and for every account (the seed one and each one made through registration) the same device,
 * vehicle, trips (with routes and events), fault codes, fuel-level readings and badges, laid out relative to
 * the time the server started. Also the fixed catalogues: badges, other drivers on the leaderboard, fitment guides.
 */
package standin.backend;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class Seed {

    static final String HARD_BRAKING = "Hard Braking";
    static final String HARD_ACCELERATION = "Hard Acceleration";

    static final String DEVICE_MODEL = "CCD-100";

    static final World.Place HOME = new World.Place(51.4613, -0.1156, "12", "Acre", "Lane", "Brixton", "SW2 5SG", "London");
    static final World.Place OFFICE = new World.Place(51.5138, -0.0984, "1", "Poultry", null, "City of London", "EC2R 8EJ", "London");
    static final World.Place RICHMOND = new World.Place(51.4567, -0.3010, "9", "Hill", "Street", "Richmond", "TW10 6TD", "London");
    static final World.Place CROYDON = new World.Place(51.3727, -0.1000, "20", "North End", null, "Croydon", "CR0 1TY", "Surrey");
    static final World.Place GREENWICH = new World.Place(51.4826, -0.0077, "2", "Cutty Sark", "Gardens", "Greenwich", "SE10 9HT", "London");
    static final World.Place HEATHROW = new World.Place(51.4700, -0.4543, null, "Nelson", "Road", "Hounslow", "TW6 2GW", "London");
    static final World.Place BIRMINGHAM = new World.Place(52.4797, -1.9027, "1", "Victoria", "Square", "Birmingham", "B1 1BD", "West Midlands");

    /** id, name, pre-earned text, post-earned text, share text, sequence number. */
    static final String[][] BADGES = {
            {"READY_TO_GO", "Ready to go", "Fit your device and go for a drive.", "Your car is connected.", "My car is connected and ready to go!", "1"},
            {"MAKE_IT_MINE", "Make it mine", "Give your car a name.", "You gave your car a name.", "My car has a name now!", "2"},
            {"FIRST_JOURNEY", "First journey", "Complete your first trip.", "You completed your first trip.", "I completed my first connected trip!", "3"},
            {"10_TRIPS", "10 trips", "Complete 10 trips.", "You completed 10 trips.", "I have completed 10 trips!", "4"},
            {"50_TRIPS", "50 trips", "Complete 50 trips.", "You completed 50 trips.", "I have completed 50 trips!", "5"},
            {"250_TRIPS", "250 trips", "Complete 250 trips.", "You completed 250 trips.", "I have completed 250 trips!", "6"},
            {"500_TRIPS", "500 trips", "Complete 500 trips.", "You completed 500 trips.", "I have completed 500 trips!", "7"},
            {"1000_TRIPS", "1000 trips", "Complete 1000 trips.", "You completed 1000 trips.", "I have completed 1000 trips!", "8"},
            {"LONG_HAUL", "Long haul", "Drive more than 100 miles in one trip.", "You drove more than 100 miles in one trip.", "I drove over 100 miles in one go!", "9"},
            {"NIGHT_RIDER", "Night rider", "Drive between 10pm and 3am.", "You drove between 10pm and 3am.", "I am a night rider!", "10"},
            {"EARLY_BIRD", "Early bird", "Drive between 3am and 6am.", "You drove between 3am and 6am.", "I am an early bird!", "11"},
            {"ECO_BRONZE", "Eco bronze", "Score 70 to 79 on a trip.", "You scored 70 to 79 on a trip.", "I earned eco bronze!", "12"},
            {"ECO_SILVER", "Eco silver", "Score 80 to 89 on a trip.", "You scored 80 to 89 on a trip.", "I earned eco silver!", "13"},
            {"ECO_GOLD", "Eco gold", "Score 90 or more on a trip.", "You scored 90 or more on a trip.", "I earned eco gold!", "14"},
    };

    /** Other drivers on the leaderboard: name, make, model, eco score, km per day. */
    static final Object[][] ROSTER = {
            {"Alex", "Ford", "Focus", 88, 42}, {"Sam", "Vauxhall", "Astra", 74, 55}, {"Priya", "Ford", "Focus", 81, 30},
            {"Tom", "Volkswagen", "Golf", 69, 61}, {"Chloe", "Ford", "Fiesta", 91, 22}, {"Jordan", "Toyota", "Yaris", 77, 35},
            {"Mei", "Ford", "Focus", 65, 48}, {"Oliver", "Nissan", "Qashqai", 84, 52}, {"Fatima", "Kia", "Ceed", 72, 40},
            {"Liam", "Ford", "Focus", 79, 27}, {"Grace", "Honda", "Civic", 86, 33}, {"Noah", "BMW", "1 Series", 60, 70},
    };

    private Seed() {
    }

    /** The membership book and the seed driver's account (verified, already signed up). */
    static void populate(World w) {
        World.Membership seed = new World.Membership(BackendStandIn.SEED_MEMBERSHIP, BackendStandIn.MEMBERSHIP_POSTCODE, true, true, true);
        w.memberships.put(seed.number, seed);
        for (int n = 10000002; n <= 10000999; n++) {
            String number = String.valueOf(n);
            w.memberships.put(number, new World.Membership(number, BackendStandIn.MEMBERSHIP_POSTCODE, true, true, true));
        }
        w.memberships.put(BackendStandIn.MEMBERSHIP_WITHOUT_DEVICE, new World.Membership(BackendStandIn.MEMBERSHIP_WITHOUT_DEVICE, BackendStandIn.MEMBERSHIP_POSTCODE, false, true, true));
        w.memberships.put(BackendStandIn.MEMBERSHIP_WITHOUT_CONTRACT, new World.Membership(BackendStandIn.MEMBERSHIP_WITHOUT_CONTRACT, BackendStandIn.MEMBERSHIP_POSTCODE, true, false, true));
        w.memberships.put(BackendStandIn.MEMBERSHIP_WITHOUT_PRODUCT, new World.Membership(BackendStandIn.MEMBERSHIP_WITHOUT_PRODUCT, BackendStandIn.MEMBERSHIP_POSTCODE, true, true, false));

        World.Account a = w.createAccount(BackendStandIn.SEED_EMAIL, BackendStandIn.SEED_PASSWORD, seed);
        a.verified = true;
        a.phoneNumber = "07700900123";
        a.smsAlertsEnabled = Boolean.TRUE;
        populate(w, a, "Bluebird");
    }

    /** Gives an account its driver, device, vehicle, trips, faults, fuel readings and first badges. */
    static void populate(World w, World.Account a, String vehicleName) {
        int k = a.index;
        a.driverId = String.format("drv-%06d", k);
        a.displayName = a.email.substring(0, a.email.indexOf('@'));

        World.Device d = new World.Device();
        d.id = String.format("dev-%06d", k);
        d.serialNumber = String.format("CC%08d", 4410000 + k);
        d.imei = String.format("3526561%08d", k);
        d.model = DEVICE_MODEL;
        a.device = d;

        World.Vehicle v = new World.Vehicle();
        v.id = String.format("veh-%06d", k);
        v.make = "Ford";
        v.model = "Focus";
        v.series = "Mk3";
        v.variant = "Titanium 1.0 EcoBoost";
        v.buildYear = 2016;
        v.modelYear = 2016;
        v.colour = "Blue";
        v.salesColour = "Deep Impact Blue";
        v.vin = String.format("WF0XXXGCDXGA%05d", k);
        v.engineType = "petrol";
        v.licensePlate = String.format("LC16 %c%c%c", 'A' + (k / 676) % 26, 'A' + (k / 26) % 26, 'A' + k % 26);
        v.bodyType = "hatchback";
        v.transmissionType = "manual";
        v.buildDate = Instant.parse("2016-03-01T00:00:00Z");
        v.batteryStatus = "GOOD";
        v.name = vehicleName;
        a.vehicle = v;

        trips(w, a);
        faults(a);
        pids(a);

        a.badges.add("READY_TO_GO");
        a.badges.add("FIRST_JOURNEY");
        a.badges.add("10_TRIPS");
        a.badges.add("LONG_HAUL");
        if (vehicleName != null) {
            a.badges.add("MAKE_IT_MINE");
        }
    }

    private static final class Plan {
        final World.Place from;
        final World.Place to;
        final Instant start;
        final boolean business;

        Plan(World.Place from, World.Place to, Instant start, boolean business) {
            this.from = from;
            this.to = to;
            this.start = start;
            this.business = business;
        }
    }

    /**
     * Twelve weeks of driving up to the start time: commutes on Mondays and Thursdays, a Saturday round trip,
     * a return trip to Birmingham (over 100 miles each way), a night trip, an early-morning trip and one trip
     * that ended an hour before the start. Trips older than two weeks are labelled, newer ones are not.
     */
    private static void trips(World w, World.Account a) {
        Random rnd = new Random(20240607L);
        Instant now = w.seedTime.truncatedTo(ChronoUnit.MINUTES);
        LocalDate today = now.atZone(ZoneOffset.UTC).toLocalDate();
        World.Place[] leisure = {RICHMOND, CROYDON, GREENWICH};
        List<Plan> plans = new ArrayList<>();
        for (int back = 84; back >= 0; back--) {
            LocalDate day = today.minusDays(back);
            Instant midnight = day.atStartOfDay(ZoneOffset.UTC).toInstant();
            DayOfWeek dow = day.getDayOfWeek();
            if (back == 33) {
                plans.add(new Plan(HOME, BIRMINGHAM, at(midnight, 9, 0), false));
            } else if (back == 32) {
                plans.add(new Plan(BIRMINGHAM, HOME, at(midnight, 15, 0), false));
            } else if (back == 19) {
                plans.add(new Plan(HOME, HEATHROW, at(midnight, 4, 40), false));
            } else if (back == 12) {
                plans.add(new Plan(OFFICE, GREENWICH, at(midnight, 23, 20), false));
            } else if (dow == DayOfWeek.MONDAY || dow == DayOfWeek.THURSDAY) {
                plans.add(new Plan(HOME, OFFICE, at(midnight, 8, rnd.nextInt(40)), true));
                plans.add(new Plan(OFFICE, HOME, at(midnight, 17, 30 + rnd.nextInt(25)), true));
            } else if (dow == DayOfWeek.SATURDAY) {
                World.Place place = leisure[(int) (back % leisure.length)];
                plans.add(new Plan(HOME, place, at(midnight, 10, 30), false));
                plans.add(new Plan(place, HOME, at(midnight, 14, 0), false));
            }
        }
        Instant recentStart = now.minus(100, ChronoUnit.MINUTES);
        plans.removeIf(p -> !p.start.isBefore(recentStart.minus(3, ChronoUnit.HOURS)));
        plans.add(new Plan(HOME, CROYDON, recentStart, false));

        World.Vehicle v = a.vehicle;
        v.seedOdometer = 48250000;
        v.seedOdometerTimestamp = plans.get(0).start.minus(2, ChronoUnit.DAYS);
        int odometer = v.seedOdometer;
        Instant labelledBefore = now.minus(14, ChronoUnit.DAYS);
        for (Plan p : plans) {
            World.Trip t = new World.Trip();
            t.number = a.trips.size() + 1;
            t.id = String.format("trp-%06d-%04d", a.index, t.number);
            t.from = p.from;
            t.to = p.to;
            t.route = route(p.from, p.to);
            double straight = 0;
            for (int i = 1; i < t.route.size(); i++) {
                straight += metres(t.route.get(i - 1), t.route.get(i));
            }
            t.distance = (int) Math.round(straight * 1.18);
            double speed = t.distance > 50000 ? 84 + rnd.nextInt(10) : 22 + rnd.nextInt(10);
            t.start = p.start;
            t.end = p.start.plusMillis(Math.round(t.distance / (speed / 3.6) * 1000));
            t.averageSpeed = World.round(speed, 1);
            t.maximumSpeed = Math.min(124, Math.round(speed * 1.6 + rnd.nextInt(8)));
            t.idleTime = 20 + rnd.nextInt(380);
            t.overSpeed = rnd.nextInt(4);
            t.restingBatteryVoltage = World.round(12.3 + rnd.nextInt(40) / 100.0, 2);
            t.minimumBatteryVoltage = World.round(10.8 + rnd.nextInt(50) / 100.0, 2);
            t.averageBatteryVoltage = World.round(13.8 + rnd.nextInt(40) / 100.0, 2);
            t.fuelConsumption = World.round(t.distance / 1000.0 * (5.2 + rnd.nextInt(23) / 10.0) / 100.0, 2);
            t.engineTimeToStart = 800 + rnd.nextInt(800);
            t.idlingScore = 55 + rnd.nextInt(46);
            t.speedingScore = 60 + rnd.nextInt(41);
            t.brakingScore = 55 + rnd.nextInt(46);
            t.accelerationScore = 55 + rnd.nextInt(46);
            int brakes = rnd.nextInt(3);
            int accelerations = rnd.nextInt(3);
            if (p.start.equals(recentStart)) {
                t.idlingScore = 94;
                t.speedingScore = 96;
                t.brakingScore = 88;
                t.accelerationScore = 90;
                brakes = 1;
                accelerations = 1;
            }
            t.totalEcoScore = Math.round((t.idlingScore + t.speedingScore + t.brakingScore + t.accelerationScore) / 4.0);
            t.startOdometer = odometer;
            odometer += t.distance;
            if (p.start.isBefore(labelledBefore)) {
                t.labels = p.business ? "Business" : "Leisure";
            }
            for (int i = 0; i < brakes + accelerations; i++) {
                World.Event e = new World.Event();
                e.type = i < brakes ? HARD_BRAKING : HARD_ACCELERATION;
                e.description = i < brakes ? "Harsh braking detected" : "Harsh acceleration detected";
                double[] point = t.route.get(2 + (i * 3) % (t.route.size() - 4));
                e.lat = World.round(point[0], 5);
                e.lon = World.round(point[1], 5);
                e.at = t.start.plusMillis(t.durationMs() * (2 + (i * 3) % (t.route.size() - 4)) / (t.route.size() - 1));
                e.speed = (int) Math.round(speed * 1.2);
                t.events.add(e);
            }
            a.trips.add(t);
        }
    }

    private static Instant at(Instant midnight, int hour, int minute) {
        return midnight.plus(hour * 60L + minute, ChronoUnit.MINUTES);
    }

    /** A slightly bent line of twelve points from one place to another, as [lat, lon]. */
    static List<double[]> route(World.Place from, World.Place to) {
        List<double[]> points = new ArrayList<>();
        int n = 11;
        double dLat = to.lat - from.lat;
        double dLon = to.lon - from.lon;
        for (int i = 0; i <= n; i++) {
            double f = (double) i / n;
            double bend = 0.08 * Math.sin(Math.PI * f);
            points.add(new double[]{from.lat + dLat * f - dLon * bend * 0.6, from.lon + dLon * f + dLat * bend / 0.6});
        }
        return points;
    }

    static double metres(double[] a, double[] b) {
        double r = 6371000;
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    /** Two current confirmed faults, one pending and one cleared; each tied to the trip before it was reported. */
    private static void faults(World.Account a) {
        Instant now = a.trips.get(a.trips.size() - 1).end;
        a.faults.add(fault(a, "P0301", "Engine and gearbox", "Cylinder 1 misfire detected",
                "The engine control unit has detected that cylinder 1 is misfiring. This can be caused by a worn spark plug, a faulty ignition coil or a fuel injector problem.",
                "https://garageguide.example/faults/P0301", "Have the ignition system checked by a garage soon.",
                "confirmed", true, now.minus(6, ChronoUnit.DAYS), now.minus(3, ChronoUnit.DAYS)));
        a.faults.add(fault(a, "U0100", "Network", "Lost communication with engine control module",
                "Other control units in the car cannot talk to the engine control module. This is often a wiring or connector fault.",
                "https://garageguide.example/faults/U0100", "Book a diagnostic check at a garage.",
                "confirmed", true, now.minus(2, ChronoUnit.DAYS), now.minus(1, ChronoUnit.DAYS)));
        a.faults.add(fault(a, "P0171", "Engine and gearbox", "System too lean (bank 1)",
                "The engine is running with too much air for the fuel supplied.",
                "https://garageguide.example/faults/P0171", "Watch for rough running; a garage can check for air leaks.",
                "pending", true, now.minus(2, ChronoUnit.DAYS), now.minus(2, ChronoUnit.DAYS)));
        a.faults.add(fault(a, "P0420", "Engine and gearbox", "Catalyst system efficiency below threshold (bank 1)",
                "The catalytic converter is not cleaning the exhaust as well as it should.",
                "https://garageguide.example/faults/P0420", "Have the exhaust system checked at the next service.",
                "confirmed", false, now.minus(45, ChronoUnit.DAYS), now.minus(40, ChronoUnit.DAYS)));
    }

    private static World.Fault fault(World.Account a, String code, String classDescription, String description,
                                     String extended, String recommendationCode, String recommendation,
                                     String type, boolean current, Instant first, Instant reported) {
        World.Fault f = new World.Fault();
        f.id = String.format("dtc-%06d-%s", a.index, code);
        f.code = code;
        f.classCode = code.substring(0, 1);
        f.classDescription = classDescription;
        f.description = description;
        f.extendedDescription = extended;
        f.recommendationCode = recommendationCode;
        f.recommendationDescription = recommendation;
        f.faultType = type;
        f.current = current;
        f.firstReported = first;
        f.reported = reported;
        World.Trip before = null;
        for (World.Trip t : a.trips) {
            if (t.start.isBefore(first)) {
                before = t;
            }
        }
        f.tripId = before == null ? null : before.id;
        f.firstReportedOdometer = before == null ? a.vehicle.seedOdometer : before.startOdometer + before.distance;
        return f;
    }

    /** A fuel-level reading (PID 2F, percent) at the end of each of the last six trips, falling with fuel used. */
    private static void pids(World.Account a) {
        double level = 78.0;
        for (int i = Math.max(0, a.trips.size() - 6); i < a.trips.size(); i++) {
            World.Trip t = a.trips.get(i);
            level -= t.fuelConsumption / 55.0 * 100.0;
            World.Pid p = new World.Pid();
            p.type = "2F";
            p.value = String.format(java.util.Locale.ROOT, "%.1f", level);
            p.unit = "%";
            p.description = "Fuel tank level input";
            p.reported = t.end;
            p.tripId = t.id;
            a.pids.add(p);
        }
    }
}
