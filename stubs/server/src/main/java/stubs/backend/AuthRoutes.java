/*
 * Stand-in backend routes for signing in and registering (stubs/: the real service can't be had here):
 * signin/*, signup/*, coopuser/token*, oauth/token, nhs-login/* and the NHS login issuer's discovery document. One-time codes are sent through
 * Store.sendCode (written to the server log); verify calls answer 302 with a Location carrying
 * code and state for oauth/token.
 */
package stubs.backend;

import static stubs.backend.BackendServer.Reply;
import static stubs.backend.BackendServer.Req;
import static stubs.backend.BackendServer.badRequest;
import static stubs.backend.BackendServer.conflict;
import static stubs.backend.BackendServer.el;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.required;
import static stubs.backend.BackendServer.str;

import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Locale;
import java.util.Map;
import stubs.backend.Store.AuthCode;
import stubs.backend.Store.User;

final class AuthRoutes {

    private AuthRoutes() {}

    static void register(BackendServer s, Store st) {
        // ---- email / SMS one-time-code sign-in ----
        s.route("POST", "signin/email", r -> {
            String email = required(r.json(), "email");
            if (st.userByEmail(email) == null && !st.registrations.containsKey(email.toLowerCase(Locale.ROOT)))
                throw BackendServer.notFound("No account for " + email);
            return expiry(st.sendCode("signin", email));
        });
        s.route("POST", "signin/email/verify", r -> {
            JsonObject b = r.json();
            String email = required(b, "email");
            User u = st.userByEmail(email);
            JsonObject pending = st.registrations.get(email.toLowerCase(Locale.ROOT));
            if (u == null && pending == null) throw BackendServer.notFound("No account for " + email);
            st.checkCode("signin", email, required(b, "code"));
            if (u == null) u = createBasicUser(st, pending);
            return codeRedirect(st, r, u, b);
        });
        s.route("POST", "signin/mobile", r -> {
            JsonObject b = r.json();
            String phone = required(b, "phone_number");
            if (st.userByMobile(phone) == null) throw BackendServer.notFound("No account for " + phone);
            return expiry(st.sendCode("signin", phone, str(b, "android_app_hash")));
        });
        s.route("POST", "signin/mobile/verify", r -> {
            JsonObject b = r.json();
            String phone = required(b, "phone_number");
            User u = st.userByMobile(phone);
            // a legacy user's onboarding signs up its mobile (signup/mobile) and verifies it here
            User adding = u != null ? null : st.users.values().stream()
                    .filter(x -> Store.normPhone(phone).equals(Store.normPhone(x.pendingMobile))).findFirst().orElse(null);
            if (u == null && adding == null) throw BackendServer.notFound("No account for " + phone);
            st.checkCode(adding != null ? "signup-mobile" : "signin", phone, required(b, "code"));
            if (adding != null) {
                u = adding;
                u.mobile = Store.normPhone(phone);
                u.pendingMobile = null;
            }
            return codeRedirect(st, r, u, b);
        });

        // ---- registration ----
        s.route("POST", "coopuser/token", r -> {
            String email = required(r.json(), "email");
            if (st.userByEmail(email) != null) throw conflict("An account already exists for " + email);
            return expiry(st.sendCode("register", email));
        });
        s.route("POST", "coopuser/token/verify", r -> {
            JsonObject b = r.json();
            String email = required(b, "email");
            st.checkCode("register", email, required(b, "code"));
            if (st.userByEmail(email) != null) throw conflict("An account already exists for " + email);
            User u = st.newUser(email);
            u.deviceToken = r.header("x-device-token");
            return codeRedirect(st, r, u, b);
        });
        s.route("POST", "signup/email/basic", r -> {
            JsonObject b = r.json();
            String email = required(b, "email");
            required(b, "first_name");
            required(b, "last_name");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw badRequest("Invalid email address");
            if (st.userByEmail(email) != null) throw conflict("An account already exists for " + email);
            int mins = st.sendCode("signin", email);
            st.registrations.put(email.toLowerCase(Locale.ROOT), b);
            return expiry(mins);
        });
        s.route("POST", "signup/mobile", r -> {
            User u = st.auth(r).user();
            JsonObject b = r.json();
            String phone = required(b, "phone_number");
            User other = st.userByMobile(phone);
            if (other != null && other != u) throw conflict("This mobile number is already registered");
            int mins = st.sendCode("signup-mobile", phone, str(b, "android_app_hash"));
            u.pendingMobile = phone;
            return expiry(mins);
        });
        s.route("POST", "signup/mobile/verify", r -> {
            User u = st.auth(r).user();
            JsonObject b = r.json();
            String phone = required(b, "phone_number");
            st.checkCode("signup-mobile", phone, required(b, "code"));
            User other = st.userByMobile(phone);
            if (other != null && other != u) throw conflict("This mobile number is already registered");
            u.mobile = Store.normPhone(phone);
            u.pendingMobile = null;
            return Reply.empty();
        });
        s.route("POST", "signup", r -> {
            JsonObject gp = st.matchGpRecord(r.json());
            if (st.ownerOf(str(gp, "id")) != null) throw conflict("These GP details are already registered");
            String otp = st.randomToken(5).toUpperCase(Locale.ROOT);
            st.gpAccountOtps.put(otp, str(gp, "id"));
            return Reply.ok(obj("gp_account_otp", otp));
        });
        s.route("POST", "signup/link/new", r -> {
            User u = st.auth(r).user();
            String gpId = st.gpAccountOtps.get(required(r.json(), "gp_account_otp"));
            if (gpId == null) throw badRequest("Unknown or used gp_account_otp");
            if (u.complete()) throw conflict("This account is already linked to a GP record");
            if (st.ownerOf(gpId) != null) throw conflict("These GP details are already registered");
            st.gpAccountOtps.values().remove(gpId);
            st.linkPatient(u, st.gpRecords.get(gpId));
            u.patientType = "FULL";
            return Reply.empty();
        });

        // ---- OAuth ----
        s.route("POST", "oauth/token", r -> {
            Map<String, String> f = r.form();
            String grant = f.getOrDefault("grant_type", "");
            String clientId = f.get("client_id");
            if (clientId == null || clientId.isBlank()) throw badRequest("invalid_client: client_id is required");
            if (grant.equals("authorization_code")) {
                AuthCode ac = st.authCodes.remove(f.getOrDefault("code", ""));
                if (ac == null || ac.expires().isBefore(Instant.now()) || !ac.clientId().equals(clientId))
                    throw new BackendServer.ApiError(400, "invalid_grant", "Your sign-in link has expired. Please try again.");
                User u = st.users.get(ac.userId());
                if (u == null) throw new BackendServer.ApiError(400, "invalid_grant", "This account no longer exists.");
                if (ac.deviceToken() != null) u.deviceToken = ac.deviceToken();
                return Reply.ok(st.tokenResponse(u, u.deviceToken, null));
            }
            if (grant.equals("refresh_token")) {
                String rt = f.getOrDefault("refresh_token", "");
                User u = st.users.get(st.refreshTokens.getOrDefault(rt, ""));
                if (u == null) throw new BackendServer.ApiError(401, "invalid_grant: unknown refresh token", "Please sign in again.");
                String selected = f.get("selected_patient_id");
                if (selected != null && !selected.isBlank()) {
                    if (st.patient(u, selected) == null) throw badRequest("Unknown patient: " + selected);
                    u.selectedPatientId = selected;
                }
                return Reply.ok(st.tokenResponse(u, u.deviceToken, rt));
            }
            throw badRequest("unsupported_grant_type: " + grant);
        });

        // ---- NHS login ----
        s.route("POST", "nhs-login/token", r -> {
            JsonObject b = r.json();
            String code = required(b, "code");
            required(b, "nhs_redirect_uri");
            oauthDetails(b);
            JsonObject gp = null;
            for (JsonObject g : st.gpRecords.values()) if (code.equals(str(g, "nhs_login_code"))) gp = g;
            if (gp == null) throw new BackendServer.ApiError(400, "invalid_grant: unknown NHS login code", "NHS login failed. Please try again.");
            String gpId = str(gp, "id");
            User owner = st.ownerOf(gpId);
            // a basic (email) user connecting NHS login: the account signed in with, or else the
            // incomplete account last signed in on this device
            Store.Auth caller = st.authOptional(r);
            User linking = caller != null ? caller.user() : null;
            if (linking == null)
                for (User x : st.users.values())
                    if (!x.complete() && x.deviceToken != null && x.deviceToken.equals(str(b, "device_token"))) linking = x;
            if (caller != null && !caller.user().complete() && owner != null)
                throw conflict("This NHS login is already connected to another account");
            User u;
            if (linking != null && !linking.complete() && owner == null) {
                u = linking;
                st.linkPatient(u, gp);
            } else if (owner != null && owner.primary().id.equals(gpId)) {
                u = owner;
            } else {
                if (owner != null) throw conflict("This person is already a linked profile on another account");
                u = st.newUser(null);
                u.createdVia = "nhsLogin";
                st.linkPatient(u, gp);
            }
            u.patientType = "FULL";
            u.nhsIdentity = "nhs-" + gpId;
            u.deviceToken = required(b, "device_token");
            return Reply.ok(st.tokenResponse(u, u.deviceToken, null));
        });
        // OpenID discovery of the NHS login issuer when the app's nhs.issuer.url setting points here (the
        // identity server itself can't be had: its endpoints are named, the redirect comes from the test)
        s.route("GET", ".well-known/openid-configuration", r -> {
            String issuer = st.baseUrl.replaceAll("/+$", "");
            return Reply.ok(obj("issuer", issuer, "authorization_endpoint", issuer + "/nhs-identity/authorize",
                    "token_endpoint", issuer + "/nhs-identity/token", "jwks_uri", issuer + "/nhs-identity/jwks",
                    "response_types_supported", el(java.util.List.of("code")), "subject_types_supported", el(java.util.List.of("public")),
                    "id_token_signing_alg_values_supported", el(java.util.List.of("RS512")),
                    "scopes_supported", el(java.util.List.of("openid", "profile", "profile_extended", "gp_integration_credentials", "phone", "email"))));
        });
        s.route("GET", "nhs-login/asserted-login-identity", r -> {
            User u = st.auth(r).user();
            if (u.nhsIdentity == null) throw BackendServer.notFound("This account does not use NHS login");
            return Reply.ok(el(st.nhsAssertion(u)));
        });
    }

    private static Reply expiry(int mins) {
        return Reply.ok(obj("expiry_in_mins", mins));
    }

    private static User createBasicUser(Store st, JsonObject pending) {
        User u = st.newUser(str(pending, "email"));
        st.registrations.remove(u.email.toLowerCase(Locale.ROOT));
        u.firstName = str(pending, "first_name");
        u.lastName = str(pending, "last_name");
        u.patientType = "BASIC";
        u.consentGiven = true;
        return u;
    }

    private static JsonObject oauthDetails(JsonObject body) {
        if (!body.has("oauth") || !body.get("oauth").isJsonObject()) throw badRequest("Missing field: oauth");
        JsonObject o = body.getAsJsonObject("oauth");
        for (String f : new String[] {"client_id", "redirect_uri", "scope", "state", "code_challenge", "code_challenge_method"}) required(o, f);
        if (!str(o, "code_challenge_method").equals("plain") && !str(o, "code_challenge_method").equals("S256"))
            throw badRequest("Unsupported code_challenge_method");
        return o;
    }

    /** The verify answer: 302 to the OAuth redirect_uri with code, state (and dimec for legacy users). */
    private static Reply codeRedirect(Store st, Req r, User u, JsonObject body) {
        JsonObject o = oauthDetails(body);
        String device = r.header("x-device-token");
        if (device != null) u.deviceToken = device;
        String code = st.authCode(u, str(o, "client_id"), u.deviceToken);
        String redirect = str(o, "redirect_uri");
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code) + "&state=" + enc(str(o, "state"))
                + (u.oldDimec ? "&dimec=true" : "");
        if (r.queryFlag("noRedirect")) return Reply.ok(obj("code", code, "state", str(o, "state"), "location", location));
        return Reply.redirect(location);
    }

    private static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8);
    }
}
