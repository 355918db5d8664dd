/*
 * Stand-in for the app's REST backend: the service the app reaches through RetrofitProvider's base URL
 * (https://api.example/api/v2/ in the code; here http://127.0.0.1:<port>/api/v2/, set through the app's
 * custom base-URL preference) and the push-registration paths at the host root. The real backend cannot be
 * had here, so this HTTP server on the loopback serves every endpoint the app's Retrofit interfaces declare
 * (api/service/*, PushService), with the paths, query parameters, headers and JSON shapes of the app's models,
 * computed from the state it holds (World, seeded by Seed).
 *
 * Start in-process:   BackendStandIn server = BackendStandIn.start(0); server.baseUrl(); ... server.stop();
 * Start by itself:    main(new String[]{"8080"})  (port 0 or none = a free port is chosen)
 *
 * World it starts with: the seed driver SEED_EMAIL / SEED_PASSWORD (verified, membership SEED_MEMBERSHIP);
 * a membership book where 10000002..10000999 with postcode MEMBERSHIP_POSTCODE are free to register, and
 * MEMBERSHIP_WITHOUT_DEVICE / _WITHOUT_CONTRACT / _WITHOUT_PRODUCT refuse registration or sign-in the way the
 * backend does. Each account gets its own device, vehicle, trips, faults and badges from the same seed.
 *
 * Access tokens are JWTs signed HS256 with JWT_SECRET, carrying DriverId, VehicleId, DeviceId and
 * DeviceSerialNumber (strings) and exp; they last an hour, refresh tokens thirty days.
 */
package standin.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.jose4j.jws.AlgorithmIdentifiers;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;
import org.jose4j.jwt.NumericDate;
import org.jose4j.keys.HmacKey;
import org.jose4j.lang.JoseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import static standin.backend.World.iso;
import static standin.backend.World.obj;

public final class BackendStandIn {

    public static final String SEED_EMAIL = "driver@example.com";
    public static final String SEED_PASSWORD = "Password1";
    public static final String SEED_MEMBERSHIP = "10000001";
    public static final String MEMBERSHIP_POSTCODE = "SW1A 1AA";
    public static final String MEMBERSHIP_WITHOUT_DEVICE = "20000001";
    public static final String MEMBERSHIP_WITHOUT_CONTRACT = "30000001";
    public static final String MEMBERSHIP_WITHOUT_PRODUCT = "30000002";
    public static final String JWT_SECRET = "connected-car-backend-stand-in-jwt-secret-0001";

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*?[A-Z])(?=.*?[0-9]).{8,}$");
    private static final List<String> PERIODS = Arrays.asList("last_24_hours", "last_7_days", "last_30_days", "last_90_days", "forever");
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final HttpServer server;
    private final ExecutorService executor;
    private final World world;
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);

    private BackendStandIn(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
        this.world = new World("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Seed.populate(world);
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = a free one). */
    public static BackendStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        BackendStandIn standIn = new BackendStandIn(server, executor);
        server.setExecutor(executor);
        server.createContext("/", standIn::handle);
        server.start();
        return standIn;
    }

    /** http://127.0.0.1:&lt;port&gt;/api/v2/ - the value for the app's custom base-URL preference. */
    public String baseUrl() {
        return world.rootUrl + "api/v2/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last verification token issued for the e-mail (what the registration-confirmation link carries), or null. */
    public String lastVerificationToken(String email) {
        synchronized (world) {
            World.Account a = world.account(email);
            return a == null ? null : a.lastVerificationToken;
        }
    }

    /** The last password-reset token issued for the e-mail (what the reset link carries), or null. */
    public String lastResetToken(String email) {
        synchronized (world) {
            World.Account a = world.account(email);
            return a == null ? null : a.lastResetToken;
        }
    }

    /** Expires the user's access tokens: authenticated calls answer 401, the refresh grant still works. */
    public void expireAccessTokens(String email) {
        synchronized (world) {
            world.expireAccessTokens(world.account(email));
        }
    }

    /** Expires every token issued to the user (access, refresh, verification, reset): refresh answers invalid_grant. */
    public void expireTokens(String email) {
        synchronized (world) {
            world.expireAllTokens(world.account(email));
        }
    }

    /** A membership number from the book that no account uses yet (register with MEMBERSHIP_POSTCODE). */
    public String freeMembershipNumber() {
        synchronized (world) {
            for (World.Membership m : world.memberships.values()) {
                if (m.account == null && m.deviceFitted && m.contract && m.product) {
                    return m.number;
                }
            }
            return null;
        }
    }

    /** The backend knows no postal address for the user's device position: devices/{id} sends the location alone. */
    public void forgetDeviceAddress(String email) {
        synchronized (world) {
            world.account(email).device.addressUnknown = true;
        }
    }

    /** The user's trip exports fail: the status of every export job (trips/csv/{jobId}) answers 500. */
    public void failExports(String email) {
        synchronized (world) {
            world.account(email).exportsFail = true;
        }
    }

    /** The push tokens registered (apps/connected-car/users and devices/{id}) under the user's account. */
    public List<String> pushTokens(String email) {
        synchronized (world) {
            List<String> tokens = new ArrayList<>();
            for (World.PushDevice d : world.pushDevices.values()) {
                if (d.user.account != null && d.user.account == world.account(email)) {
                    tokens.add(d.token);
                }
            }
            return tokens;
        }
    }

    /** The push-registration requests served for the user's push account, in order: "POST apps/connected-car/users", ... */
    public List<String> pushRequests(String email) {
        synchronized (world) {
            for (World.PushUser u : world.pushUsers.values()) {
                if (u.account != null && u.account == world.account(email)) {
                    return new ArrayList<>(u.requests);
                }
            }
            return new ArrayList<>();
        }
    }

    public static void main(String[] args) throws Exception {
        BackendStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(standIn::stop));
        System.out.println("Backend stand-in listening; base URL (pref_url_custom): " + standIn.baseUrl());
        System.out.println("Seed driver: " + SEED_EMAIL + " / " + SEED_PASSWORD);
        System.out.println("Free membership numbers for registration: 10000002..10000999, postcode " + MEMBERSHIP_POSTCODE);
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private static final class Request {
        String method;
        List<String> path;
        Map<String, String> query = new LinkedHashMap<>();
        String authorization;
        String ifNoneMatch;
        byte[] body;
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = read(exchange);
            synchronized (world) {
                reply = route(request);
            }
        } catch (BadRequest e) {
            reply = errors(400, e.code, e.getMessage());
        } catch (RuntimeException e) {
            reply = errors(500, "SERVER_ERROR", String.valueOf(e));
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        if (reply.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        if (reply.body == null || reply.body.length == 0) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        r.path = new ArrayList<>();
        for (String segment : exchange.getRequestURI().getRawPath().split("/")) {
            if (!segment.isEmpty()) {
                r.path.add(decode(segment, false));
            }
        }
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            r.query.putAll(form(rawQuery));
        }
        r.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        r.ifNoneMatch = exchange.getRequestHeaders().getFirst("If-None-Match");
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            r.body = bytes.toByteArray();
        }
        return r;
    }

    /** Name/value pairs of a query string or form body; names and values are percent-decoded (first one wins). */
    private static Map<String, String> form(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq), true);
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1), true);
            values.putIfAbsent(name, value);
        }
        return values;
    }

    private static String decode(String s, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static final class BadRequest extends RuntimeException {
        final String code;

        BadRequest(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8", json.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** OAuth-style error body of the token endpoint: {"error", "error_description"}. */
    private Reply oauthError(int status, String error, String description) {
        return json(status, obj("error", error, "error_description", description));
    }

    /** The `errors` body; the first error's fields are repeated at the top level for parsers reading one ApiErrorDetail. */
    private Reply errors(int status, String code, String detail) {
        String title = code.replace('_', ' ').toLowerCase(Locale.ROOT);
        Map<String, Object> error = obj("code", code, "title", title, "detail", detail);
        return json(status, obj("errors", Collections.singletonList(error), "code", code, "title", title, "detail", detail));
    }

    private Reply notFound(String what) {
        return errors(404, "NOT_FOUND", what + " not found");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> jsonBody(Request r) {
        String text = new String(r.body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            throw new BadRequest("MISSING_DATA", "a JSON body is required");
        }
        try {
            Object value = json.fromJson(text);
            if (value instanceof Map) {
                return (Map<String, Object>) value;
            }
        } catch (IOException | RuntimeException e) {
            // reported below
        }
        throw new BadRequest("INVALID_DATA", "the body is not a JSON object");
    }

    private static boolean is(Request r, String method, String... pattern) {
        if (!r.method.equals(method) || r.path.size() != pattern.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].equals("*") && !pattern[i].equals(r.path.get(i))) {
                return false;
            }
        }
        return true;
    }

    // ------------------------------------------------------------------ routing

    private Reply route(Request r) {
        List<String> p = r.path;
        if (p.size() >= 2 && p.get(0).equals("files")) {
            return files(r);
        }
        if (p.size() >= 2 && p.get(0).equals("api") && p.get(1).equals("v2")) {
            r.path = new ArrayList<>(p.subList(2, p.size()));
        }
        if (!r.path.isEmpty() && r.path.get(0).equals("apps")) {
            return push(r);
        }
        if (p.size() < 2 || !p.get(0).equals("api") || !p.get(1).equals("v2")) {
            return notFound("path");
        }

        if (is(r, "POST", "token")) {
            return token(r);
        }
        if (is(r, "POST", "registration")) {
            return registration(r);
        }
        if (is(r, "POST", "requestpasswordreset")) {
            return requestPasswordReset(r);
        }

        World.Account a = world.accountForAccessToken(bearer(r));
        if (a == null) {
            Reply reply = errors(401, "UNAUTHORIZED", "a valid access token is required");
            reply.headers.put("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            return reply;
        }

        if (is(r, "GET", "accountdetails")) {
            return accountDetails(a);
        }
        if (is(r, "GET", "devices", "*")) {
            return device(a, r.path.get(1));
        }
        if (is(r, "GET", "vehicles", "fuelCosts")) {
            return json(200, obj("petrol", 1.45, "diesel", 1.52));
        }
        if (is(r, "GET", "vehicles", "*") || is(r, "PATCH", "vehicles", "*")
                || is(r, "GET", "vehicles", "*", "dtcs") || is(r, "GET", "vehicles", "*", "pids")) {
            if (!a.vehicle.id.equals(r.path.get(1))) {
                return notFound("vehicle " + r.path.get(1));
            }
            if (r.path.size() == 3) {
                return r.path.get(2).equals("dtcs") ? dtcs(a, r) : pids(a, r);
            }
            return r.method.equals("GET") ? vehicle(a, r) : patchVehicle(a, r);
        }
        if (is(r, "GET", "status")) {
            return json(200, obj("productStatus", a.membership.product && a.membership.contract ? "OK" : "INACTIVE",
                    "vehicleStatus", Collections.emptyList()));
        }
        if (is(r, "GET", "drivers", "*", "score") || is(r, "GET", "drivers", "*", "stats")) {
            if (!a.driverId.equals(r.path.get(1))) {
                return notFound("driver " + r.path.get(1));
            }
            return r.path.get(2).equals("score") ? score(a, r) : stats(a);
        }
        if (is(r, "GET", "trips")) {
            return "csv".equals(r.query.get("format")) ? requestExport(a, r) : trips(a, r);
        }
        if (is(r, "GET", "trips", "csv", "*")) {
            return exportStatus(a, r.path.get(2));
        }
        if (is(r, "GET", "trips", "*", "events")) {
            World.Trip t = World.trip(a, r.path.get(1));
            if (t == null) {
                return notFound("trip " + r.path.get(1));
            }
            List<Object> data = new ArrayList<>();
            for (World.Event e : t.events) {
                data.add(World.eventJson(e));
            }
            return json(200, obj("meta", obj("Total", data.size()), "data", data));
        }
        if (is(r, "PATCH", "trips", "*")) {
            return patchTrip(a, r);
        }
        if (is(r, "GET", "user")) {
            return json(200, obj("phoneNumber", a.phoneNumber));
        }
        if (is(r, "PATCH", "user")) {
            Object phone = jsonBody(r).get("phoneNumber");
            if (!(phone instanceof String) || ((String) phone).trim().isEmpty()) {
                return errors(400, "MISSING_DATA", "phoneNumber is required");
            }
            a.phoneNumber = ((String) phone).trim();
            return json(200, obj("phoneNumber", a.phoneNumber));
        }
        if (is(r, "GET", "user", "smsAlerts")) {
            return json(200, obj("smsAlertsEnabled", a.smsAlertsEnabled));
        }
        if (is(r, "POST", "user", "smsAlerts")) {
            Object enabled = jsonBody(r).get("smsAlertsEnabled");
            if (!(enabled instanceof Boolean)) {
                return errors(400, "MISSING_DATA", "smsAlertsEnabled (true or false) is required");
            }
            a.smsAlertsEnabled = (Boolean) enabled;
            return json(200, obj("smsAlertsEnabled", a.smsAlertsEnabled));
        }
        if (is(r, "GET", "user", "badges")) {
            return json(200, world.badgeListJson(a));
        }
        if (is(r, "POST", "user", "badges")) {
            Object achieved = jsonBody(r).get("badgesAchieved");
            if (!(achieved instanceof List)) {
                return errors(400, "MISSING_DATA", "badgesAchieved is required");
            }
            for (Object id : (List<?>) achieved) {
                for (String[] badge : Seed.BADGES) {
                    if (badge[0].equals(id)) {
                        a.badges.add(badge[0]);
                    }
                }
            }
            return json(200, world.badgeListJson(a));
        }
        if (is(r, "GET", "leaderboard") || is(r, "GET", "mycarleaderboard")) {
            return leaderboard(a, r);
        }
        if (is(r, "GET", "fitment")) {
            return fitment(r);
        }
        return notFound("path");
    }

    private static String bearer(Request r) {
        String h = r.authorization;
        if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        return h.substring(7).trim();
    }

    // ------------------------------------------------------------------ token, registration, password reset

    private Reply token(Request r) {
        Map<String, String> f = form(new String(r.body, StandardCharsets.UTF_8));
        String grant = f.get("grant_type");
        if (grant == null || grant.isEmpty()) {
            return oauthError(400, "invalid_request", "grant_type is required");
        }
        switch (grant) {
            case "password": {
                String username = f.get("username");
                String password = f.get("password");
                if (username == null || password == null) {
                    return oauthError(400, "invalid_request", "username and password are required");
                }
                World.Account a = world.account(username);
                if (a == null || !a.password.equals(password)) {
                    return oauthError(400, "invalid_grant", "invalid_username_or_password");
                }
                if (!a.verified) {
                    return oauthError(400, "invalid_grant", "email_not_confirmed");
                }
                return tokens(a);
            }
            case "verification_token": {
                World.Grant g = oneTime(world.verificationTokens, f.get("verification_token"));
                if (g == null || g.used) {
                    return oauthError(400, "invalid_grant", "TOKEN_INVALID");
                }
                if (g.expired()) {
                    return oauthError(400, "invalid_grant", "TOKEN_EXPIRED");
                }
                g.used = true;
                g.account.verified = true;
                return tokens(g.account);
            }
            case "reset_password": {
                World.Grant g = oneTime(world.resetTokens, f.get("reset_token"));
                if (g == null || g.used) {
                    return oauthError(400, "invalid_grant", "TOKEN_INVALID");
                }
                if (g.expired()) {
                    return oauthError(400, "invalid_grant", "TOKEN_EXPIRED");
                }
                String password = f.get("password");
                if (password == null || !PASSWORD.matcher(password).matches()) {
                    return oauthError(400, "invalid_request", "INVALID_PASSWORD");
                }
                g.used = true;
                g.account.password = password;
                return tokens(g.account);
            }
            case "refresh_token": {
                String refresh = f.get("refresh_token");
                World.Grant g = refresh == null ? null : world.refreshTokens.get(refresh);
                if (g == null || g.used) {
                    return oauthError(400, "invalid_grant", "TOKEN_INVALID");
                }
                if (g.expired()) {
                    return oauthError(400, "invalid_grant", "TOKEN_EXPIRED");
                }
                g.used = true;
                return tokens(g.account);
            }
            default:
                return oauthError(400, "unsupported_grant_type", grant + " is not supported");
        }
    }

    private static World.Grant oneTime(Map<String, World.Grant> grants, String token) {
        return token == null ? null : grants.get(token);
    }

    /** Issues an access token (JWT) and a refresh token, unless the membership no longer allows the service. */
    private Reply tokens(World.Account a) {
        if (!a.membership.contract) {
            return oauthError(400, "no_contract_error", "the membership has no active contract");
        }
        if (!a.membership.product) {
            return oauthError(403, "no_connectedcar_product_error", "the membership has no connected-car product");
        }
        Instant expires = Instant.now().plusSeconds(World.ACCESS_TOKEN_SECONDS);
        String[] pair = world.issueTokens(a, jwt(a, expires), expires);
        return json(200, obj("access_token", pair[0], "token_type", "bearer", "refresh_token", pair[1],
                "expires_in", (int) World.ACCESS_TOKEN_SECONDS));
    }

    private static String jwt(World.Account a, Instant expires) {
        JwtClaims claims = new JwtClaims();
        claims.setIssuer("backend-stand-in");
        claims.setSubject(a.driverId);
        claims.setIssuedAtToNow();
        claims.setExpirationTime(NumericDate.fromSeconds(expires.getEpochSecond()));
        claims.setGeneratedJwtId();
        claims.setStringClaim("DriverId", a.driverId);
        claims.setStringClaim("VehicleId", a.vehicle.id);
        claims.setStringClaim("DeviceId", a.device.id);
        claims.setStringClaim("DeviceSerialNumber", a.device.serialNumber);
        JsonWebSignature jws = new JsonWebSignature();
        jws.setPayload(claims.toJson());
        jws.setAlgorithmHeaderValue(AlgorithmIdentifiers.HMAC_SHA256);
        jws.setHeader("typ", "JWT");
        jws.setKey(new HmacKey(JWT_SECRET.getBytes(StandardCharsets.UTF_8)));
        try {
            return jws.getCompactSerialization();
        } catch (JoseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(Map<String, Object> body, String name) {
        Object value = body.get(name);
        return value instanceof String && !((String) value).trim().isEmpty() ? ((String) value).trim() : null;
    }

    private Reply registration(Request r) {
        Map<String, Object> body = jsonBody(r);
        String email = text(body, "emailAddress");
        String password = body.get("password") instanceof String ? (String) body.get("password") : null;
        String membershipNumber = text(body, "membershipNumber");
        String postcode = text(body, "postcode");
        if (email == null || password == null || password.isEmpty() || membershipNumber == null || postcode == null) {
            return errors(400, "MISSING_DATA", "emailAddress, password, membershipNumber and postcode are required");
        }
        if (!EMAIL.matcher(email).matches()) {
            return errors(400, "INVALID_EMAIL", "the e-mail address is not valid");
        }
        if (!PASSWORD.matcher(password).matches()) {
            return errors(400, "INVALID_PASSWORD", "the password needs 8 characters, a capital letter and a digit");
        }
        if (world.account(email) != null) {
            return errors(409, "EMAIL_ALREADY_IN_USE", "an account with this e-mail address exists");
        }
        World.Membership m = world.memberships.get(membershipNumber.replace(" ", ""));
        if (m == null || !normalPostcode(m.postcode).equals(normalPostcode(postcode))) {
            return errors(404, "MEMBERSHIP_NOT_FOUND", "no membership with this number and postcode");
        }
        if (m.account != null) {
            return errors(409, "ALREADY_SIGNED_UP", "this membership already has an account");
        }
        if (!m.deviceFitted) {
            return errors(409, "DEVICE_NOT_REGISTERED", "no device is registered to this membership");
        }
        World.Account a = world.createAccount(email, password, m);
        a.phoneNumber = text(body, "phoneNumber");
        Seed.populate(world, a, text(body, "vehicleName"));
        world.issueVerificationToken(a);
        return json(201, obj("emailAddress", a.email, "status", "PENDING_VERIFICATION"));
    }

    private static String normalPostcode(String postcode) {
        return postcode.replace(" ", "").toUpperCase(Locale.ROOT);
    }

    private Reply requestPasswordReset(Request r) {
        String email = text(jsonBody(r), "emailAddress");
        if (email == null || !EMAIL.matcher(email).matches()) {
            return errors(400, "MISSING_DATA", "a valid emailAddress is required");
        }
        World.Account a = world.account(email);
        if (a != null && !a.verified) {
            return errors(409, "NOT_CONFIRMED", "the e-mail address has not been confirmed yet");
        }
        if (a != null) {
            world.issueResetToken(a);
        }
        return new Reply(204, null, null);
    }

    // ------------------------------------------------------------------ account, device, vehicle

    private Reply accountDetails(World.Account a) {
        if (!a.membership.contract) {
            return errors(400, "NO_CONTRACT", "the membership has no active contract");
        }
        if (!a.membership.product) {
            return errors(403, "NO_CONNECTEDCAR_PRODUCT", "the membership has no connected-car product");
        }
        return json(200, obj("deviceId", a.device.id, "driverId", a.driverId, "vehicleId", a.vehicle.id,
                "licensePlate", a.vehicle.licensePlate));
    }

    private Reply device(World.Account a, String id) {
        if (!a.device.id.equals(id)) {
            return notFound("device " + id);
        }
        return json(200, obj("data", Collections.singletonList(world.deviceJson(a))));
    }

    private Reply vehicle(World.Account a, Request r) {
        Reply reply = json(200, world.vehicleJson(a));
        String etag = "\"" + Integer.toHexString(Arrays.hashCode(reply.body)) + "\"";
        if (etag.equals(r.ifNoneMatch)) {
            reply = new Reply(304, null, null);
        }
        reply.headers.put("ETag", etag);
        return reply;
    }

    private Reply patchVehicle(World.Account a, Request r) {
        Map<String, Object> body = jsonBody(r);
        Object name = body.get("name");
        Object seed = body.get("seedOdometer");
        if (name == null && seed == null) {
            return errors(400, "MISSING_DATA", "name or seedOdometer is required");
        }
        if (name != null && !(name instanceof String)) {
            return errors(400, "INVALID_DATA", "name must be a string");
        }
        if (seed != null && (!(seed instanceof Number) || ((Number) seed).doubleValue() < 0
                || ((Number) seed).doubleValue() > Integer.MAX_VALUE)) {
            return errors(400, "INVALID_DATA", "seedOdometer must be a number of metres");
        }
        if (name != null) {
            a.vehicle.name = ((String) name).trim().isEmpty() ? null : ((String) name).trim();
        }
        if (seed != null) {
            a.vehicle.seedOdometer = (int) Math.round(((Number) seed).doubleValue());
            a.vehicle.seedOdometerTimestamp = Instant.now();
        }
        return json(200, world.vehicleJson(a));
    }

    private Reply dtcs(World.Account a, Request r) {
        String type = r.query.get("filter.faultType");
        String current = r.query.get("filter.isCurrent");
        List<World.Fault> faults = new ArrayList<>();
        for (World.Fault f : a.faults) {
            if ((type == null || type.equalsIgnoreCase(f.faultType))
                    && (current == null || Boolean.parseBoolean(current) == f.current)) {
                faults.add(f);
            }
        }
        faults.sort(Comparator.comparing(f -> f.reported));
        if ("desc".equals(r.query.get("order")) || String.valueOf(r.query.get("sort")).startsWith("-")) {
            Collections.reverse(faults);
        }
        List<Object> data = new ArrayList<>();
        for (World.Fault f : faults.subList(0, Math.min(faults.size(), intParam(r, "page[limit]", faults.size())))) {
            data.add(world.faultJson(a, f));
        }
        return json(200, obj("data", data));
    }

    private Reply pids(World.Account a, Request r) {
        String type = r.query.get("filter.type");
        List<World.Pid> pids = new ArrayList<>();
        for (World.Pid p : a.pids) {
            if (type == null || type.equalsIgnoreCase(p.type)) {
                pids.add(p);
            }
        }
        pids.sort(Comparator.comparing(p -> p.reported));
        if ("desc".equals(r.query.get("order"))) {
            Collections.reverse(pids);
        }
        List<Object> data = new ArrayList<>();
        for (World.Pid p : pids.subList(0, Math.min(pids.size(), intParam(r, "page[limit]", pids.size())))) {
            data.add(World.pidJson(a, p));
        }
        return json(200, obj("data", data));
    }

    private static int intParam(Request r, String name, int fallback) {
        String value = r.query.get(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            int n = Integer.parseInt(value.trim());
            if (n < 0) {
                throw new BadRequest("INVALID_DATA", name + " must not be negative");
            }
            return n;
        } catch (NumberFormatException e) {
            throw new BadRequest("INVALID_DATA", name + " must be a number");
        }
    }

    // ------------------------------------------------------------------ score and stats

    /** Parses an ISO date-time (offset or UTC) or date; a bare date means the start of the day, or its end when endOfDay. */
    private static Instant instantParam(Request r, String name, boolean endOfDay) {
        String value = r.query.get(name);
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return OffsetDateTime.parse(value).toInstant();
        } catch (RuntimeException ignored) {
            // try the next form
        }
        try {
            return LocalDateTime.parse(value).toInstant(ZoneOffset.UTC);
        } catch (RuntimeException ignored) {
            // try the next form
        }
        try {
            LocalDate day = LocalDate.parse(value);
            return endOfDay ? day.plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().minusMillis(1)
                    : day.atStartOfDay(ZoneOffset.UTC).toInstant();
        } catch (RuntimeException e) {
            throw new BadRequest("INVALID_DATA", name + " is not an ISO-8601 date");
        }
    }

    private Reply score(World.Account a, Request r) {
        List<World.Trip> trips = World.tripsBetween(a, instantParam(r, "filter.fromDateTime", false),
                instantParam(r, "filter.toDateTime", true));
        if (trips.isEmpty()) {
            return json(200, obj());
        }
        double[] sums = new double[7];
        double top = 0;
        for (World.Trip t : trips) {
            double[] v = {t.averageSpeed, t.idlingScore, t.speedingScore, t.brakingScore, t.accelerationScore,
                    t.totalEcoScore, t.totalEcoScore / 20.0};
            for (int i = 0; i < v.length; i++) {
                sums[i] += v[i];
            }
            top = Math.max(top, t.maximumSpeed);
        }
        int n = trips.size();
        int brakes = 0;
        int accelerations = 0;
        for (World.Trip t : trips) {
            brakes += t.harsh(Seed.HARD_BRAKING);
            accelerations += t.harsh(Seed.HARD_ACCELERATION);
        }
        return json(200, obj("topSpeed", top, "averageSpeed", World.round(sums[0] / n, 1),
                "harshBraking", (double) brakes, "harshAcceleration", (double) accelerations,
                "driverRating", World.round(sums[6] / n, 1), "idlingScore", World.round(sums[1] / n, 1),
                "speedingScore", World.round(sums[2] / n, 1), "brakingScore", World.round(sums[3] / n, 1),
                "accelerationScore", World.round(sums[4] / n, 1), "totalEcoScore", World.round(sums[5] / n, 1)));
    }

    private static Instant periodStart(String period, Instant now) {
        switch (period) {
            case "last_24_hours": return now.minus(24, ChronoUnit.HOURS);
            case "last_7_days": return now.minus(7, ChronoUnit.DAYS);
            case "last_30_days": return now.minus(30, ChronoUnit.DAYS);
            case "last_90_days": return now.minus(90, ChronoUnit.DAYS);
            default: return null;
        }
    }

    private static Instant startOf(LocalDate day) {
        return day.atStartOfDay(ZoneOffset.UTC).toInstant();
    }

    /** Daily stats for the last 35 days, weekly (from Monday) for the last 13 weeks, monthly since the first trip, and the five ranges. */
    private Reply stats(World.Account a) {
        Instant now = Instant.now();
        LocalDate today = now.atZone(ZoneOffset.UTC).toLocalDate();
        List<Object> perDay = new ArrayList<>();
        for (LocalDate d = today.minusDays(34); !d.isAfter(today); d = d.plusDays(1)) {
            perDay.add(obj("period", d.toString(), "stats", World.statsJson(
                    World.tripsBetween(a, startOf(d), startOf(d.plusDays(1)).minusMillis(1)))));
        }
        List<Object> perWeek = new ArrayList<>();
        LocalDate monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        for (LocalDate d = monday.minusWeeks(12); !d.isAfter(monday); d = d.plusWeeks(1)) {
            perWeek.add(obj("period", d.toString(), "stats", World.statsJson(
                    World.tripsBetween(a, startOf(d), startOf(d.plusWeeks(1)).minusMillis(1)))));
        }
        List<Object> perMonth = new ArrayList<>();
        YearMonth first = a.trips.isEmpty() ? YearMonth.from(today) : YearMonth.from(a.trips.get(0).start.atZone(ZoneOffset.UTC));
        for (YearMonth m = first; !m.isAfter(YearMonth.from(today)); m = m.plusMonths(1)) {
            perMonth.add(obj("period", m.toString(), "stats", World.statsJson(
                    World.tripsBetween(a, startOf(m.atDay(1)), startOf(m.plusMonths(1).atDay(1)).minusMillis(1)))));
        }
        List<Object> overTime = new ArrayList<>();
        for (String period : PERIODS) {
            overTime.add(obj("period", period, "stats", World.statsJson(World.tripsBetween(a, periodStart(period, now), now))));
        }
        return json(200, obj("driverId", a.driverId, "channelId", "connected-car", "make", a.vehicle.make,
                "model", a.vehicle.model, "stats", obj("per_day", perDay, "per_week", perWeek, "per_month", perMonth,
                        "over_time", overTime)));
    }

    // ------------------------------------------------------------------ trips and CSV export

    private List<World.Trip> filteredTrips(World.Account a, Request r) {
        String driverId = r.query.get("filter.driverId");
        String vehicleId = r.query.get("filter.vehicleId");
        if ((driverId != null && !driverId.isEmpty() && !driverId.equals(a.driverId))
                || (vehicleId != null && !vehicleId.isEmpty() && !vehicleId.equals(a.vehicle.id))) {
            return new ArrayList<>();
        }
        return new ArrayList<>(a.trips);
    }

    private Reply trips(World.Account a, Request r) {
        List<World.Trip> trips = filteredTrips(a, r);
        if (!"asc".equals(r.query.get("order"))) {
            Collections.reverse(trips);
        }
        int offset = intParam(r, "page[offset]", 0);
        int limit = intParam(r, "page[limit]", 20);
        List<Object> data = new ArrayList<>();
        for (World.Trip t : trips.subList(Math.min(offset, trips.size()), Math.min(trips.size(), offset + limit))) {
            data.add(world.tripJson(a, t));
        }
        return json(200, obj("meta", obj("Total", trips.size(), "offset", offset, "limit", limit), "data", data));
    }

    private Reply patchTrip(World.Account a, Request r) {
        World.Trip t = World.trip(a, r.path.get(1));
        if (t == null) {
            return notFound("trip " + r.path.get(1));
        }
        Object labels = jsonBody(r).get("labels");
        if (!(labels instanceof String) || !Arrays.asList("Business", "Leisure", "None").contains(labels)) {
            return errors(400, "INVALID_DATA", "labels must be Business, Leisure or None");
        }
        t.labels = "None".equals(labels) ? null : (String) labels;
        return json(200, world.tripJson(a, t));
    }

    /** Starts an export job: the CSV of the account's trips in the date range (and tag, unlabelled trips counting as defaultTag). */
    private Reply requestExport(World.Account a, Request r) {
        Instant from = instantParam(r, "filter.fromTripDate", false);
        Instant to = instantParam(r, "filter.toTripDate", true);
        String defaultTag = r.query.get("defaultTag");
        String tag = r.query.get("filter.tag");
        StringBuilder csv = new StringBuilder(
                "Trip ID,Start time,End time,Start address,End address,Distance (km),Duration (min),Tag,Eco score,Fuel used (l)\n");
        for (World.Trip t : filteredTrips(a, r)) {
            String label = t.labels != null ? t.labels : defaultTag;
            if ((from != null && t.start.isBefore(from)) || (to != null && t.start.isAfter(to))
                    || (tag != null && !tag.isEmpty() && !"None".equals(tag) && !tag.equals(label))) {
                continue;
            }
            csv.append(t.id).append(',').append(iso(t.start)).append(',').append(iso(t.end)).append(',')
                    .append(csvField(t.from.moniker())).append(',').append(csvField(t.to.moniker())).append(',')
                    .append(String.format(Locale.ROOT, "%.2f", t.distance / 1000.0)).append(',')
                    .append(Math.round(t.durationMs() / 60000.0)).append(',')
                    .append(label == null ? "" : label).append(',')
                    .append(Math.round(t.totalEcoScore)).append(',')
                    .append(String.format(Locale.ROOT, "%.2f", t.fuelConsumption)).append('\n');
        }
        World.ExportJob job = new World.ExportJob();
        job.id = world.randomToken();
        job.account = a;
        job.csv = csv.toString();
        world.exportJobs.put(job.id, job);
        return json(201, obj("jobId", job.id));
    }

    private static String csvField(String value) {
        return value.contains(",") || value.contains("\"") ? "\"" + value.replace("\"", "\"\"") + "\"" : value;
    }

    /** 202 on the first status query of a job (still running), 200 with the file's URL from then on. */
    private Reply exportStatus(World.Account a, String jobId) {
        World.ExportJob job = world.exportJobs.get(jobId);
        if (job == null || job.account != a) {
            return notFound("export job " + jobId);
        }
        job.statusQueries++;
        if (a.exportsFail) {
            return errors(500, "EXPORT_FAILED", "export job " + jobId + " failed");
        }
        if (job.statusQueries == 1) {
            return json(202, obj("jobId", job.id, "status", "pending"));
        }
        return json(200, obj("jobId", job.id, "status", "ready",
                "resourceUrl", world.rootUrl + "files/exports/" + job.id + ".csv"));
    }

    private Reply files(Request r) {
        List<String> p = r.path;
        if (!r.method.equals("GET")) {
            return errors(405, "METHOD_NOT_ALLOWED", r.method + " is not allowed here");
        }
        if (p.size() == 3 && p.get(1).equals("exports") && p.get(2).endsWith(".csv")) {
            World.ExportJob job = world.exportJobs.get(p.get(2).substring(0, p.get(2).length() - 4));
            if (job == null || job.statusQueries < 2) {
                return notFound("export file");
            }
            return new Reply(200, "text/csv; charset=utf-8", job.csv.getBytes(StandardCharsets.UTF_8));
        }
        if (p.get(1).equals("images") && p.get(p.size() - 1).endsWith(".png")) {
            return new Reply(200, "image/png", PNG);
        }
        return notFound("file");
    }

    // ------------------------------------------------------------------ leaderboard and fitment

    /** All five periods: the other drivers plus every verified account with trips in the period, and always the caller. */
    private Reply leaderboard(World.Account a, Request r) {
        String driverId = r.query.get("driverId");
        if (driverId != null && !driverId.equals(a.driverId)) {
            return notFound("driver " + driverId);
        }
        String model = r.query.get("model");
        Instant now = Instant.now();
        Map<String, Object> periods = new LinkedHashMap<>();
        for (int pi = 0; pi < PERIODS.size(); pi++) {
            String period = PERIODS.get(pi);
            Instant start = periodStart(period, now);
            int days = new int[]{1, 7, 30, 90, 365}[pi];
            List<Map<String, Object>> entries = new ArrayList<>();
            for (int i = 0; i < Seed.ROSTER.length; i++) {
                Object[] d = Seed.ROSTER[i];
                if (pi == 0 && i % 3 == 0) {
                    continue;
                }
                int eco = (Integer) d[3] + (pi + i) % 5 - 2;
                entries.add(obj("ecoScore", (double) eco, "distance", (double) ((Integer) d[4] * days * 1000 + i * 370),
                        "tripsCount", (int) Math.ceil(days * 1.6), "make", d[1], "model", d[2], "name", d[0],
                        "driverId", String.format("drv-roster-%02d", i + 1)));
            }
            for (World.Account other : world.accounts.values()) {
                List<World.Trip> trips = World.tripsBetween(other, start, now);
                if (!other.verified || (trips.isEmpty() && other != a)) {
                    continue;
                }
                Map<String, Object> stats = World.statsJson(trips);
                entries.add(obj("ecoScore", stats.get("ecoScore"), "distance", stats.get("distance"),
                        "tripsCount", trips.size(), "make", other.vehicle.make, "model", other.vehicle.model,
                        "name", other.displayName, "driverId", other.driverId));
            }
            if (model != null && !model.isEmpty()) {
                entries.removeIf(e -> !model.equalsIgnoreCase((String) e.get("model")));
            }
            entries.sort(Comparator.<Map<String, Object>>comparingDouble(e -> e.get("ecoScore") == null ? -1 : -(Double) e.get("ecoScore"))
                    .thenComparingDouble(e -> -(Double) e.get("distance"))
                    .thenComparing(e -> (String) e.get("driverId")));
            String startDate = start != null ? start.atZone(ZoneOffset.UTC).toLocalDate().toString()
                    : a.trips.isEmpty() ? null : a.trips.get(0).start.atZone(ZoneOffset.UTC).toLocalDate().toString();
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).put("ranking", i + 1);
                entries.get(i).put("startDate", startDate);
                entries.get(i).put("endDate", now.atZone(ZoneOffset.UTC).toLocalDate().toString());
            }
            periods.put(period, obj("drivers", entries));
        }
        return json(200, obj("leaderboard", periods));
    }

    /** The right-hand-drive install guide for the Ford Focus 2011-2018, limited to the device type asked for. */
    private Reply fitment(Request r) {
        String make = r.query.get("make");
        String model = r.query.get("model");
        String year = r.query.get("model_year");
        String deviceType = r.query.get("filter.device_type");
        int modelYear;
        try {
            modelYear = year == null ? 0 : Integer.parseInt(year.trim());
        } catch (NumberFormatException e) {
            modelYear = 0;
        }
        if (!"rhd".equals(r.query.get("steering")) || !"Ford".equalsIgnoreCase(make) || !"Focus".equalsIgnoreCase(model)
                || modelYear < 2011 || modelYear > 2018) {
            return notFound("fitment guide");
        }
        String images = world.rootUrl + "files/images/fitment/";
        List<Object> devices = new ArrayList<>();
        if (deviceType == null || deviceType.isEmpty() || deviceType.equalsIgnoreCase(Seed.DEVICE_MODEL)) {
            devices.add(obj("model", Seed.DEVICE_MODEL, "compatibility", "compatible",
                    "installation_notes", "The diagnostic socket is under the dashboard, to the right of the steering column.",
                    "installation_difficulty", 1, "installed_image", images + "ford_focus_installed.png",
                    "installation_steps", Arrays.asList(
                            obj("text", "Switch off the engine and take the key out of the ignition.", "image", images + "step_1.png"),
                            obj("text", "Find the diagnostic socket under the dashboard, right of the steering column.", "image", images + "step_2.png"),
                            obj("text", "Push the device firmly into the socket until it clicks.", "image", images + "step_3.png"),
                            obj("text", "Start the engine and wait for the light on the device to turn green.", "image", images + "step_4.png"))));
        }
        if (devices.isEmpty()) {
            return notFound("fitment guide for device " + deviceType);
        }
        return json(200, obj("id", "fit-ford-focus-2011-2018-rhd", "vehicle_images",
                Collections.singletonList(images + "ford_focus.png"), "socket_wireframe_image", images + "ford_focus_socket.png",
                "devices", devices));
    }

    // ------------------------------------------------------------------ push registration

    private Reply push(Request r) {
        if (is(r, "POST", "apps", "connected-car", "groups", "unsubscribe")) {
            Map<String, Object> body = jsonBody(r);
            World.PushUser user = body.get("user_id") == null ? null : world.pushUsers.get(String.valueOf(body.get("user_id")));
            if (user == null) {
                return notFound("push user " + body.get("user_id"));
            }
            Object groups = body.get("groups");
            if (groups instanceof List && !((List<?>) groups).isEmpty()) {
                user.groups.removeAll((List<?>) groups);
            } else {
                user.groups.clear();
            }
            user.requests.add(r.method + " " + String.join("/", r.path));
            return json(200, obj("user_id", user.id, "groups", user.groups));
        }
        World.Account a = world.accountForAccessToken(bearer(r));
        if (a == null) {
            Reply reply = errors(401, "UNAUTHORIZED", "a valid access token is required");
            reply.headers.put("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            return reply;
        }
        if (is(r, "POST", "apps", "connected-car", "users")) {
            Map<String, Object> body = jsonBody(r);
            String token = text(body, "device_token");
            if (token == null) {
                return errors(400, "MISSING_DATA", "device_token is required");
            }
            World.PushUser user = null;
            for (World.PushUser u : world.pushUsers.values()) {
                if (u.account == a) {
                    user = u;
                }
            }
            if (user == null) {
                user = new World.PushUser();
                user.id = world.nextPushId("pu");
                user.account = a;
                world.pushUsers.put(user.id, user);
            }
            if (body.get("groups") instanceof List) {
                for (Object g : (List<?>) body.get("groups")) {
                    if (!user.groups.contains(String.valueOf(g))) {
                        user.groups.add(String.valueOf(g));
                    }
                }
            }
            World.PushDevice device = null;
            for (World.PushDevice d : user.devices) {
                if (d.token.equals(token)) {
                    device = d;
                }
            }
            if (device == null) {
                device = new World.PushDevice();
                device.id = world.nextPushId("pd");
                device.user = user;
                device.token = token;
                user.devices.add(0, device);
                world.pushDevices.put(device.id, device);
            }
            device.type = text(body, "device_type");
            user.requests.add(r.method + " " + String.join("/", r.path));
            List<Object> devices = new ArrayList<>();
            for (World.PushDevice d : user.devices) {
                devices.add(obj("id", d.id, "device_type", d.type, "device_token", d.token));
            }
            return json(200, obj("user_id", user.id, "devices", devices, "groups", user.groups));
        }
        if (is(r, "PUT", "apps", "connected-car", "devices", "*")) {
            World.PushDevice device = world.pushDevices.get(r.path.get(3));
            if (device == null || device.user.account != a) {
                return notFound("push device " + r.path.get(3));
            }
            Map<String, Object> body = jsonBody(r);
            String token = text(body, "device_token");
            if (token == null) {
                return errors(400, "MISSING_DATA", "device_token is required");
            }
            device.token = token;
            if (text(body, "device_type") != null) {
                device.type = text(body, "device_type");
            }
            device.user.requests.add(r.method + " " + String.join("/", r.path));
            return json(200, obj("id", device.id, "device_type", device.type, "device_token", device.token));
        }
        return notFound("path");
    }
}
