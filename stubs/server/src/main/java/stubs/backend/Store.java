/*
 * Stand-in backend state (stubs/: the real service can't be had here).
 * Everything the stand-in knows lives here in memory: users and their patients, one-time codes,
 * OAuth codes and tokens, pharmacies, services and bookings. It is seeded at start from
 * stubs/server/seed.json and changed only by the routes. Also issues and checks the JWT access
 * tokens (claims the app routes on; header, payload and signature in base64url).
 */
package stubs.backend;

import static stubs.backend.BackendServer.badRequest;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Store {

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    static final List<String> CONSENTS = List.of("news_email_consent", "news_push_notification_consent",
            "order_updates_email_consent", "order_updates_push_notification_consent", "user_research_email_consent",
            "user_research_push_notification_consent", "order_reminder_email_consent",
            "order_reminder_push_notification_consent", "pharmacy_services_email_consent",
            "pharmacy_services_push_notification_consent");

    static final class Patient {
        final String id;
        final JsonObject gp;
        String email;
        JsonObject exemption;
        final List<JsonObject> orders = new ArrayList<>();

        Patient(JsonObject gp) {
            this.gp = gp;
            this.id = str(gp, "id");
            this.exemption = gp.has("exemption") ? gp.getAsJsonObject("exemption").deepCopy() : null;
        }

        String firstName() { return str(gp, "first_name"); }
        String lastName() { return str(gp, "surname"); }
        LocalDate dob() { return LocalDate.parse(str(gp, "date_of_birth")); }
    }

    static final class User {
        final String id;
        String email, mobile, firstName, lastName, dob;
        String patientType = "NONE";
        boolean consentGiven, oldDimec, newUser = true;
        String nhsIdentity, selectedPharmacy, selectedPatientId, deviceToken;
        String createdVia = "app", userSource = "app";
        final List<Patient> patients = new ArrayList<>();   // primary first, then linked
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> bookings = new ArrayList<>();
        JsonObject consent = new JsonObject();
        JsonObject pushToken;
        boolean emailChangeAllowed, mobileChangeAllowed;
        String pendingEmail, pendingMobile;

        User(String id) {
            this.id = id;
            CONSENTS.forEach(c -> consent.addProperty(c, c.equals("order_updates_email_consent")));
        }

        boolean complete() { return !patients.isEmpty(); }
        Patient primary() { return patients.isEmpty() ? null : patients.get(0); }
    }

    /** The caller of an authenticated route: the user and the profile the token selects. */
    record Auth(User user, Patient patient, JsonObject claims) {
        Patient requirePatient() {
            if (patient == null) throw new BackendServer.ApiError(403, "No patient is linked to this account",
                    "Connect to your GP surgery to use this feature.");
            return patient;
        }
    }

    record Otp(String code, Instant expires) {}
    record AuthCode(String userId, String clientId, String deviceToken, Instant expires) {}
    record Pending3ds(User user, Patient patient, JsonObject order, String acceptOrderId, JsonObject card) {}

    String baseUrl;
    final JsonObject seed;
    final JsonObject settings;
    final Instant started = Instant.now();
    private final SecureRandom random = new SecureRandom();
    private final byte[] jwtKey = new byte[32];
    private final byte[] intercomKey = new byte[32];
    private long counter = 1000;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, JsonObject> gpRecords = new LinkedHashMap<>();
    final Map<String, JsonObject> pharmacies = new LinkedHashMap<>();
    final Map<String, JsonObject> services = new LinkedHashMap<>();       // option id -> option (+ "_type")
    final Map<String, JsonObject> offerings = new LinkedHashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, Integer> failures = new HashMap<>();
    final Map<String, Instant> lockedUntil = new HashMap<>();
    final Map<String, List<Instant>> sends = new HashMap<>();
    final Map<String, AuthCode> authCodes = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();          // token -> user id
    final Map<String, String> gpAccountOtps = new HashMap<>();          // gp_account_otp -> gp record id
    final Map<String, Pending3ds> pending3ds = new HashMap<>();
    final Map<String, JsonObject> registrations = new HashMap<>();     // email -> pending sign-up
    final List<JsonObject> loggedEvents = new ArrayList<>();

    Store() {
        random.nextBytes(jwtKey);
        random.nextBytes(intercomKey);
        seed = loadSeed();
        settings = seed.getAsJsonObject("settings");
        for (JsonElement e : seed.getAsJsonArray("gp_records")) gpRecords.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("pharmacies")) pharmacies.put(str(e.getAsJsonObject(), "ods_code"), e.getAsJsonObject());
        for (JsonElement t : seed.getAsJsonArray("services"))
            for (JsonElement c : t.getAsJsonObject().getAsJsonArray("categories"))
                for (JsonElement o : c.getAsJsonObject().getAsJsonArray("services")) {
                    JsonObject opt = o.getAsJsonObject().deepCopy();
                    opt.addProperty("_type", str(t.getAsJsonObject(), "title"));
                    services.put(str(opt, "id"), opt);
                }
        for (JsonElement e : seed.getAsJsonArray("service_offerings")) offerings.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("users")) seedUser(e.getAsJsonObject());
    }

    private static JsonObject loadSeed() {
        try {
            String path = System.getProperty("backend.seed");
            if (path != null) return parse(Files.readString(Path.of(path)));
            try (InputStream in = Store.class.getResourceAsStream("/stubs/backend/seed.json")) {
                if (in != null) return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            return parse(Files.readString(Path.of("stubs/server/seed.json")));
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: seed.json not found (set -Dbackend.seed=PATH)", e);
        }
    }

    private static JsonObject parse(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    private void seedUser(JsonObject s) {
        User u = newUser(str(s, "email"));
        u.newUser = false;
        u.mobile = str(s, "mobile");
        u.firstName = str(s, "first_name");
        u.lastName = str(s, "last_name");
        u.dob = str(s, "date_of_birth");
        u.patientType = str(s, "patient_type");
        u.consentGiven = Boolean.TRUE.equals(BackendServer.bool(s, "consent_given"));
        u.oldDimec = Boolean.TRUE.equals(BackendServer.bool(s, "old_dimec"));
        u.selectedPharmacy = str(s, "selected_pharmacy");
        if (s.has("primary")) linkPatient(u, gpRecords.get(str(s, "primary")));
        if (s.has("linked")) for (JsonElement l : s.getAsJsonArray("linked")) linkPatient(u, gpRecords.get(l.getAsString()));
        if (u.complete() && u.primary().gp.has("nhs_login_code")) u.nhsIdentity = "nhs-" + u.primary().id;
        if (s.has("addresses")) for (JsonElement a : s.getAsJsonArray("addresses")) addAddress(u, a.getAsJsonObject().deepCopy());
        if (s.has("cards")) for (JsonElement c : s.getAsJsonArray("cards")) u.cards.add(vaultCard(c.getAsString()));
        if (s.has("orders")) for (JsonElement o : s.getAsJsonArray("orders")) seedOrder(u, o.getAsJsonObject());
        if (s.has("bookings")) for (JsonElement b : s.getAsJsonArray("bookings")) seedBooking(u, b.getAsJsonObject());
    }

    /** A booking in the shape the services routes keep: "days" from today at "time" (UTC), in "status". */
    private void seedBooking(User u, JsonObject s) {
        JsonObject o = offerings.get(str(s, "offering"));
        JsonObject option = services.get(str(o, "service"));
        u.bookings.add(obj("booking_id", str(s, "id"), "_offering", str(o, "id"), "_status", str(s, "status"),
                "_date", LocalDate.now(ZoneOffset.UTC).plusDays(s.get("days").getAsLong()).toString(), "_time", str(s, "time"),
                "service_type_title", str(option, "_type"), "service_name", str(option, "name"),
                "patient_first_name", u.firstName, "patient_last_name", u.lastName));
    }

    private void seedOrder(User u, JsonObject s) {
        Patient p = patient(u, str(s, "patient"));
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonElement c : s.getAsJsonArray("courses")) {
            JsonObject course = course(p, c.getAsString());
            items.add(obj("course_id", str(course, "course_id"), "name", str(course, "full_name"), "status", "Issued",
                    "instructions", str(course, "dosage")));
            total += chargeFor(course);
        }
        // an amended order: the pharmacy took these courses off it (listed, not charged)
        if (s.has("removed")) for (JsonElement c : s.getAsJsonArray("removed")) {
            JsonObject course = course(p, c.getAsString());
            items.add(obj("course_id", str(course, "course_id"), "name", str(course, "full_name"), "status", "Issued",
                    "instructions", str(course, "dosage"), "match_3_status", "Removed"));
        }
        OffsetDateTime requested = now().minusDays(s.get("days_ago").getAsLong());
        JsonObject pharmacy = pharmacies.get(str(s, "pharmacy"));
        JsonObject address = "homeDelivery".equals(str(s, "delivery_type")) && !u.addresses.isEmpty()
                ? fulfillmentAddress(u.addresses.get(0)) : fulfillmentAddress(pharmacyAddress(pharmacy));
        JsonObject fulfillment = obj("delivery_type", str(s, "delivery_type"), "pharmacy_ods_code", str(pharmacy, "ods_code"),
                "pharmacy_name", str(pharmacy, "name"), "address", address);
        JsonObject card = s.has("card") ? findCard(u, str(s, "card")) : null;
        JsonObject order = newOrder(p, items, total, fulfillment, null, null, card, card == null ? null : "CARD", requested);
        order.remove("order_statuses");
        JsonArray statuses = new JsonArray();
        JsonArray codes = s.getAsJsonArray("statuses");
        for (int i = codes.size() - 1; i >= 0; i--) statuses.add(status(codes.get(i).getAsString(), requested.plusHours(i * 20L)));
        order.add("order_statuses", statuses);
        if (s.has("actionable_days")) order.addProperty("actionable_until", iso(now().plusDays(s.get("actionable_days").getAsLong())));
        order.addProperty("historic_order", codes.get(codes.size() - 1).getAsString().equals("Collected"));
        // the app's vocabulary: a reminder whose day has passed has been "sent"
        if (s.has("reminder_days")) order.add("reminder", obj("id", nextId("rem"),
                "reminder_date", iso(now().plusDays(s.get("reminder_days").getAsLong())),
                "status", s.get("reminder_days").getAsLong() < 0 ? "sent" : "scheduled"));
    }

    // ---------------- users, patients ----------------

    String nextId(String prefix) {
        return prefix + "-" + (++counter);
    }

    String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    User newUser(String email) {
        User u = new User(nextId("usr"));
        u.email = email;
        users.put(u.id, u);
        return u;
    }

    User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    User userByMobile(String mobile) {
        String m = normPhone(mobile);
        for (User u : users.values()) if (u.mobile != null && normPhone(u.mobile).equals(m)) return u;
        return null;
    }

    /** UK numbers in any of the usual forms compare equal (07700 900101, +44 7700 900101). */
    static String normPhone(String phone) {
        if (phone == null) return "";
        String d = phone.replaceAll("[^0-9+]", "");
        if (d.startsWith("+44")) return d;
        if (d.startsWith("0044")) return "+" + d.substring(2);
        if (d.startsWith("0")) return "+44" + d.substring(1);
        return d;
    }

    /** Owner of a GP record among all users, or null. */
    User ownerOf(String gpId) {
        for (User u : users.values()) for (Patient p : u.patients) if (p.id.equals(gpId)) return u;
        return null;
    }

    Patient linkPatient(User u, JsonObject gp) {
        Patient p = new Patient(gp);
        u.patients.add(p);
        if (u.patients.size() == 1) {
            // the account holder is the GP record's person from now on (a basic user linking NHS login too)
            u.selectedPatientId = p.id;
            u.firstName = p.firstName();
            u.lastName = p.lastName();
            u.dob = str(gp, "date_of_birth");
        }
        return p;
    }

    Patient patient(User u, String id) {
        for (Patient p : u.patients) if (p.id.equals(id)) return p;
        return null;
    }

    /** Finds the GP record matching the linkage details of a SignupPost, or answers 400. */
    JsonObject matchGpRecord(JsonObject post) {
        String key = BackendServer.required(post, "linkage_key").replace(" ", "");
        String account = BackendServer.required(post, "account_id").replace(" ", "");
        String surname = BackendServer.required(post, "surname");
        String ods = BackendServer.required(post, "gp_ods_code");
        String dob = BackendServer.required(post, "date_of_birth");
        for (JsonObject gp : gpRecords.values())
            if (str(gp, "linkage_key").equalsIgnoreCase(key) && str(gp, "account_id").equals(account)
                    && str(gp, "surname").equalsIgnoreCase(surname) && str(gp, "gp_ods_code").equalsIgnoreCase(ods)
                    && sameDay(dob, str(gp, "date_of_birth")))
                return gp;
        throw new BackendServer.ApiError(400, "Linkage details do not match a GP record",
                "We couldn't match these details with your GP surgery. Please check them and try again.");
    }

    /** A date-time sent for a date of birth names that day even when the client shifted local midnight to UTC. */
    static boolean sameDay(String sent, String day) {
        if (sent.startsWith(day)) return true;
        try {
            long hours = Math.abs(ChronoUnit.HOURS.between(LocalDate.parse(day).atStartOfDay(ZoneOffset.UTC), OffsetDateTime.parse(sent)));
            return hours <= 14;
        } catch (java.time.format.DateTimeParseException e) {
            return false;
        }
    }

    static boolean under16(Patient p) {
        return p.dob().plusYears(16).isAfter(LocalDate.now(ZoneOffset.UTC));
    }

    // ---------------- addresses, cards ----------------

    JsonObject addAddress(User u, JsonObject a) {
        a.addProperty("id", ++counter);
        u.addresses.add(a);
        return a;
    }

    JsonObject vaultCard(String token) {
        JsonObject v = seed.getAsJsonObject("card_vault").getAsJsonObject(token);
        if (v == null) return null;
        JsonObject c = obj("type", str(v, "type"), "number", str(v, "number"), "expiry", str(v, "expiry"), "token", token);
        if (Boolean.TRUE.equals(BackendServer.bool(v, "three_ds"))) c.addProperty("_three_ds", true);
        return c;
    }

    JsonObject findCard(User u, String token) {
        for (JsonObject c : u.cards) if (str(c, "token").equals(token)) return c;
        return null;
    }

    static JsonObject publicCard(JsonObject c) {
        if (c == null) return null;
        JsonObject o = c.deepCopy();
        o.remove("_three_ds");
        return o;
    }

    // ---------------- one-time codes ----------------

    /** Sends a fresh six-digit code to an email address or phone, as mail or text; answers its lifetime in minutes. */
    int sendCode(String purpose, String destination) {
        return sendCode(purpose, destination, null);
    }

    /** As above; a text also ends with the app's hash when given, so Android's SMS Retriever hands it to the app. */
    int sendCode(String purpose, String destination, String appHash) {
        String dest = destKey(destination);
        checkLock(dest);
        List<Instant> recent = sends.computeIfAbsent(dest, k -> new ArrayList<>());
        Instant window = Instant.now().minus(settings.get("lock_minutes").getAsLong(), ChronoUnit.MINUTES);
        recent.removeIf(t -> t.isBefore(window));
        if (recent.size() >= settings.get("otp_max_sends").getAsInt()) lock(dest);
        recent.add(Instant.now());
        int mins = settings.get("otp_expiry_mins").getAsInt();
        String code = String.valueOf(100000 + random.nextInt(900000));
        otps.put(purpose + "|" + dest, new Otp(code, Instant.now().plus(mins, ChronoUnit.MINUTES)));
        lastCodes.put(dest, code);
        // Both branches only write the message, code included, to the server log; nothing is
        // mailed or texted, unlike a real verification service, which delivers the code to the
        // email address or phone.
        if (dest.contains("@"))
            BackendServer.log("MAIL to " + destination + ": Your verification code is " + code + ". It expires in " + mins + " minutes.");
        else
            BackendServer.log("SMS to " + destination + ": <#> Your verification code is " + code + ". It expires in " + mins + " minutes."
                    + (appHash == null || appHash.isBlank() ? "" : " " + appHash));
        return mins;
    }

    /** Checks a code sent for this purpose; wrong or stale answers 400, too many failures lock with 423. */
    void checkCode(String purpose, String destination, String code) {
        String dest = destKey(destination);
        checkLock(dest);
        Otp otp = otps.get(purpose + "|" + dest);
        if (otp == null || otp.expires().isBefore(Instant.now()))
            throw new BackendServer.ApiError(400, "No valid code for " + destination, "This code has expired. Please request a new one.");
        if (!otp.code().equals(code == null ? "" : code.trim())) {
            int n = failures.merge(dest, 1, Integer::sum);
            if (n >= settings.get("otp_max_failures").getAsInt()) lock(dest);
            throw new BackendServer.ApiError(400, "Incorrect code", "The code you entered is incorrect.");
        }
        otps.remove(purpose + "|" + dest);
        failures.remove(dest);
    }

    private void lock(String dest) {
        Instant until = Instant.now().plus(settings.get("lock_minutes").getAsLong(), ChronoUnit.MINUTES);
        lockedUntil.put(dest, until);
        failures.remove(dest);
        sends.remove(dest);
        otps.keySet().removeIf(k -> k.endsWith("|" + dest));
        checkLock(dest);
    }

    private void checkLock(String dest) {
        Instant until = lockedUntil.get(dest);
        if (until == null) return;
        if (until.isBefore(Instant.now())) {
            lockedUntil.remove(dest);
            return;
        }
        String when = iso(until.atOffset(ZoneOffset.UTC));
        throw new BackendServer.ApiError(423, "Account locked until " + when,
                "Too many attempts. Please try again later.", obj("locked_until", when));
    }

    static String destKey(String destination) {
        return destination.contains("@") ? destination.trim().toLowerCase(Locale.ROOT) : normPhone(destination);
    }

    String lastCodeFor(String emailOrPhone) {
        return lastCodes.get(destKey(emailOrPhone));
    }

    // ---------------- tokens ----------------

    String authCode(User u, String clientId, String deviceToken) {
        String code = randomToken(16);
        authCodes.put(code, new AuthCode(u.id, clientId, deviceToken, Instant.now().plus(5, ChronoUnit.MINUTES)));
        return code;
    }

    /** A new signing key: every access token issued so far fails verification (401), as an expired one does. */
    void rotateSigningKey() {
        random.nextBytes(jwtKey);
    }

    /** AuthenticateResponse / RefreshResponse body: tokens plus the same flags the access token carries. */
    JsonObject tokenResponse(User u, String deviceToken, String refreshToken) {
        String jti = randomToken(8);
        JsonObject claims = claims(u, deviceToken, jti);
        long ttl = settings.get("access_token_seconds").getAsLong();
        claims.addProperty("iat", Instant.now().getEpochSecond());
        claims.addProperty("exp", Instant.now().getEpochSecond() + ttl);
        String access = sign(claims);
        if (refreshToken == null) {
            refreshToken = randomToken(24);
            refreshTokens.put(refreshToken, u.id);
        }
        JsonObject r = claims.deepCopy();
        r.remove("iat");
        r.remove("exp");
        r.remove("sub");
        r.remove("user_name");
        r.addProperty("access_token", access);
        r.addProperty("token_type", "bearer");
        r.addProperty("refresh_token", refreshToken);
        r.addProperty("expires_in", ttl);
        u.newUser = false;
        return r;
    }

    private JsonObject claims(User u, String deviceToken, String jti) {
        return obj("sub", u.id, "user_name", u.id, "iss", str(settings, "issuer"), "jti", jti, "scope", "all",
                "patient_type", u.patientType, "is_complete_user", u.complete(), "is_new_user", u.newUser,
                "consent_required", !u.consentGiven, "selected_patient_id", u.selectedPatientId == null ? "" : u.selectedPatientId,
                "is_linked_user", u.patients.size() > 1, "is_old_dimec_user", u.oldDimec, "created_via", u.createdVia,
                "user_source", u.userSource, "device_token", deviceToken == null ? "" : deviceToken);
    }

    private String sign(JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + b64.encodeToString(hmac(jwtKey, head + "." + body));
    }

    static byte[] hmac(byte[] key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String intercomHash(User u) {
        StringBuilder sb = new StringBuilder();
        for (byte b : hmac(intercomKey, u.id)) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** Short-lived signed assertion of the user's NHS login identity. */
    String nhsAssertion(User u) {
        return sign(obj("sub", u.nhsIdentity, "iss", str(settings, "issuer"), "aud", "nhs-login-settings",
                "iat", Instant.now().getEpochSecond(), "exp", Instant.now().getEpochSecond() + 300));
    }

    /** The caller behind "Authorization: Bearer ..."; 401 when it is missing, forged, expired or its user gone. */
    Auth auth(BackendServer.Req r) {
        Auth a = authOptional(r);
        if (a == null) throw new BackendServer.ApiError(401, "Missing bearer token", "Please sign in again.");
        return a;
    }

    Auth authOptional(BackendServer.Req r) {
        String h = r.header("Authorization");
        if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String[] parts = h.substring(7).trim().split("\\.");
        BackendServer.ApiError invalid = new BackendServer.ApiError(401, "Invalid or expired token", "Please sign in again.");
        if (parts.length != 3) throw invalid;
        byte[] want = hmac(jwtKey, parts[0] + "." + parts[1]);
        byte[] got;
        try {
            got = Base64.getUrlDecoder().decode(parts[2]);
        } catch (IllegalArgumentException e) {
            throw invalid;
        }
        if (!java.security.MessageDigest.isEqual(want, got)) throw invalid;
        JsonObject claims = parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        if (!claims.has("exp") || claims.get("exp").getAsLong() < Instant.now().getEpochSecond()) throw invalid;
        User u = users.get(str(claims, "user_name"));
        if (u == null) throw invalid;
        Patient p = patient(u, str(claims, "selected_patient_id"));
        if (p == null) p = u.primary();
        return new Auth(u, p, claims);
    }

    // ---------------- places ----------------

    static String normPostcode(String pc) {
        return pc == null ? "" : pc.replaceAll("\\s+", "").toUpperCase(Locale.ROOT);
    }

    static boolean looksLikePostcode(String pc) {
        return normPostcode(pc).matches("[A-Z]{1,2}[0-9][A-Z0-9]?[0-9][A-Z]{2}");
    }

    /** Coordinates of a known postcode; 404 for one the stand-in doesn't know, 400 for a malformed one. */
    double[] coords(String postcode) {
        if (!looksLikePostcode(postcode)) throw badRequest("Invalid postcode: " + postcode);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("postcodes").entrySet())
            if (normPostcode(e.getKey()).equals(normPostcode(postcode))) {
                JsonArray a = e.getValue().getAsJsonArray();
                return new double[] {a.get(0).getAsDouble(), a.get(1).getAsDouble()};
            }
        throw BackendServer.notFound("Postcode not found: " + postcode);
    }

    static double miles(double[] a, double[] b) {
        double la1 = Math.toRadians(a[0]), la2 = Math.toRadians(b[0]);
        double dLa = la2 - la1, dLo = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 3958.8 * 2 * Math.asin(Math.sqrt(h));
    }

    double milesTo(JsonObject pharmacy, String postcode) {
        return miles(coords(str(pharmacy, "postcode")), coords(postcode));
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    JsonObject pharmacy(String ods) {
        JsonObject p = ods == null ? null : pharmacies.get(ods.toUpperCase(Locale.ROOT));
        if (p == null) throw BackendServer.notFound("Pharmacy not found: " + ods);
        return p;
    }

    static JsonObject pharmacyAddress(JsonObject p) {
        JsonArray a = p.getAsJsonArray("address");
        return obj("address_line1", line(a, 0), "address_line2", line(a, 1), "address_line3", line(a, 2), "postcode", str(p, "postcode"));
    }

    private static String line(JsonArray a, int i) {
        return a.size() > i && !a.get(i).isJsonNull() ? a.get(i).getAsString() : null;
    }

    static JsonObject fulfillmentAddress(JsonObject a) {
        return obj("address_line1", str(a, "address_line1"), "address_line2", str(a, "address_line2"),
                "address_line3", str(a, "address_line3"), "address_line4", str(a, "address_line4"),
                "address_line5", str(a, "address_line5"), "postcode", str(a, "postcode"));
    }

    LocalDate dayOffset(JsonObject p, String name) {
        return p.has(name) ? LocalDate.now(ZoneOffset.UTC).plusDays(p.get(name).getAsLong()) : null;
    }

    boolean deliveryEnabled(JsonObject p, boolean direct) {
        return p.get(direct ? "direct_delivery_radius" : "selected_delivery_radius").getAsDouble() > 0;
    }

    boolean inRange(JsonObject p, String postcode, boolean direct) {
        return deliveryEnabled(p, direct) && milesTo(p, postcode) <= p.get(direct ? "direct_delivery_radius" : "selected_delivery_radius").getAsDouble();
    }

    // ---------------- medications, orders ----------------

    JsonObject course(Patient p, String courseId) {
        for (JsonElement e : p.gp.getAsJsonArray("medications"))
            if (str(e.getAsJsonObject(), "course_id").equals(courseId)) return e.getAsJsonObject();
        return null;
    }

    static double chargeFor(JsonObject course) {
        return Boolean.TRUE.equals(BackendServer.bool(course, "is_contraceptive")) ? 0 : course.get("price").getAsDouble();
    }

    static String latestStatus(JsonObject order) {
        return str(order.getAsJsonArray("order_statuses").get(0).getAsJsonObject(), "code");
    }

    static boolean isOpen(JsonObject order) {
        return !List.of("Collected", "Rejected", "Cancelled").contains(latestStatus(order));
    }

    /** A course can be requested unless the GP withholds it or an open order already has it. */
    boolean requestable(Patient p, JsonObject course) {
        if (Boolean.FALSE.equals(BackendServer.bool(course, "requestable"))) return false;
        for (JsonObject o : p.orders)
            if (isOpen(o)) for (JsonElement i : o.getAsJsonArray("order_items"))
                if (str(i.getAsJsonObject(), "course_id").equals(str(course, "course_id"))) return false;
        return true;
    }

    JsonObject status(String code, OffsetDateTime at) {
        JsonObject t = seed.getAsJsonObject("order_statuses").getAsJsonObject(code);
        return obj("code", code, "description", str(t, "short"), "timestamp", iso(at), "short_description", str(t, "short"),
                "long_description", str(t, "long"), "background_colour", str(t, "bg"), "text_colour", str(t, "fg"),
                "status", str(t, "status"));
    }

    void pushStatus(JsonObject order, String code) {
        JsonArray old = order.getAsJsonArray("order_statuses");
        JsonArray statuses = new JsonArray();
        statuses.add(status(code, now()));
        statuses.addAll(old);
        order.add("order_statuses", statuses);
    }

    JsonObject newOrder(Patient p, JsonArray items, double total, JsonObject fulfillment, String gpNotes, JsonObject exemption,
                        JsonObject card, String paymentMethod, OffsetDateTime at) {
        String id = nextId("ord");
        JsonArray statuses = new JsonArray();
        statuses.add(status("Requested", at));
        JsonObject o = obj("order_id", id, "coop_order_id", "CO" + id.substring(4), "order_items", items, "total_amount", round2(total),
                "fulfillment", fulfillment, "gp_notes", gpNotes, "date_requested", iso(at), "estimated_total", false,
                "exemption", exemption, "order_statuses", statuses, "card_detail", publicCard(card), "historic_order", false,
                "created_from", "android", "payment_method", paymentMethod);
        p.orders.add(0, o);
        return o;
    }

    /** The order with this id (or the coop order id the accept and reject calls send) among all of the user's patients, with its patient; 404 when absent. */
    Object[] findOrder(User u, String orderId) {
        for (Patient p : u.patients) for (JsonObject o : p.orders)
            if (str(o, "order_id").equals(orderId) || orderId.equals(str(o, "coop_order_id"))) return new Object[] {p, o};
        throw BackendServer.notFound("Order not found: " + orderId);
    }

    // ---------------- time ----------------

    static OffsetDateTime now() {
        return OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS);
    }

    static String iso(OffsetDateTime t) {
        return t.format(ISO);
    }
}
