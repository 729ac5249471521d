/*
 * Stand-in backend routes for the account and app-wide data (stubs/: the real service can't be had
 * here): coopuser/* (profile, consent, email and mobile changes, selected pharmacy, Intercom key,
 * deletion), notifications/push-token, config, messages, log-event and medication/info.
 */
package stubs.backend;

import static stubs.backend.BackendServer.Reply;
import static stubs.backend.BackendServer.badRequest;
import static stubs.backend.BackendServer.bool;
import static stubs.backend.BackendServer.conflict;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.required;
import static stubs.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;
import stubs.backend.Store.User;

final class AccountRoutes {

    private AccountRoutes() {}

    static void register(BackendServer s, Store st) {
        s.route("GET", "config", r -> Reply.ok(st.seed.getAsJsonObject("config").deepCopy()));
        s.route("GET", "messages", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                out.add(obj("type", str(m, "type"), "text", str(m, "text"),
                        "start", Store.iso(Store.now().plusDays(m.get("start_days").getAsLong())),
                        "end", Store.iso(Store.now().plusDays(m.get("end_days").getAsLong()))));
            }
            return Reply.ok(out);
        });
        s.route("POST", "log-event", r -> {
            String event = required(r.json(), "log_event");
            if (!event.matches("[A-Z0-9_]+")) throw badRequest("Unknown log_event: " + event);
            st.loggedEvents.add(obj("log_event", event, "at", Store.iso(Store.now())));
            BackendServer.log("event " + event);
            return Reply.empty();
        });
        s.route("POST", "medication/info", r -> {
            JsonElement body = r.jsonElement();
            if (!body.isJsonArray()) throw badRequest("Body must be a JSON array of medication names");
            JsonArray out = new JsonArray();
            for (JsonElement n : body.getAsJsonArray()) {
                String name = n.getAsString();
                JsonObject hit = null;
                for (JsonElement i : st.seed.getAsJsonArray("medication_info"))
                    if (name.toLowerCase(Locale.ROOT).contains(str(i.getAsJsonObject(), "match"))) hit = i.getAsJsonObject();
                out.add(hit == null ? obj("name", name, "identified", false)
                        : obj("name", name, "identified", true, "requires_refrigeration", bool(hit, "requires_refrigeration"),
                        "recommend_collection_controlled_drug", bool(hit, "recommend_collection_controlled_drug")));
            }
            return Reply.ok(out);
        });
        s.route("PUT", "notifications/push-token", r -> {
            User u = st.auth(r).user();
            JsonObject b = r.json();
            required(b, "app_uuid");
            u.pushToken = b;
            BackendServer.log("push token for " + u.id + ": " + str(b, "android_push_token") + " enabled=" + str(b, "push_notifications_enabled"));
            return Reply.empty();
        });

        // ---- profile and consent ----
        s.route("GET", "coopuser/info", r -> {
            User u = st.auth(r).user();
            return Reply.ok(obj("first_name", u.firstName, "last_name", u.lastName, "email", u.email,
                    "mobile_number", u.mobile, "date_of_birth", u.dob));
        });
        s.route("GET", "coopuser/consent", r -> {
            JsonObject c = st.auth(r).user().consent.deepCopy();
            c.addProperty("email_marketing_consent", c.get("news_email_consent").getAsBoolean());
            c.addProperty("push_notification_consent", c.get("news_push_notification_consent").getAsBoolean());
            c.addProperty("user_research_consent", c.get("user_research_email_consent").getAsBoolean()
                    || c.get("user_research_push_notification_consent").getAsBoolean());
            return Reply.ok(c);
        });
        s.route("PATCH", "coopuser/consent", r -> {
            User u = st.auth(r).user();
            JsonObject b = r.json();
            for (String c : Store.CONSENTS) {
                Boolean v = bool(b, c);
                if (v != null) u.consent.addProperty(c, v);
            }
            u.consentGiven = true;
            return Reply.empty();
        });
        s.route("GET", "coopuser/intercom", r -> {
            User u = st.auth(r).user();
            String platform = r.query("platform");
            if (platform == null || !(platform.equals("android") || platform.equals("ios"))) throw badRequest("platform must be android or ios");
            return Reply.ok(obj("key", st.intercomHash(u)));
        });
        s.route("POST", "coopuser/request-deletion", r -> {
            User u = st.auth(r).user();
            String device = r.header("x-device-token");
            if (device == null || device.isBlank()) throw badRequest("Missing header: x-device-token");
            st.users.remove(u.id);
            st.refreshTokens.values().removeIf(id -> id.equals(u.id));
            st.authCodes.values().removeIf(a -> a.userId().equals(u.id));
            BackendServer.log("account " + u.id + " (" + u.email + ") deleted on request from device " + device);
            return Reply.empty();
        });

        // ---- change email: code to the current mobile, then code to the new email ----
        s.route("POST", "coopuser/email/change-request", r -> {
            User u = st.auth(r).user();
            if (u.mobile == null) throw badRequest("This account has no mobile number to verify");
            st.sendCode("email-change", u.mobile, str(r.json(), "android_app_hash"));
            u.emailChangeAllowed = false;
            return Reply.empty();
        });
        s.route("POST", "coopuser/email/change-request/verify", r -> {
            User u = st.auth(r).user();
            if (u.mobile == null) throw badRequest("This account has no mobile number to verify");
            st.checkCode("email-change", u.mobile, required(r.json(), "otp"));
            u.emailChangeAllowed = true;
            return Reply.empty();
        });
        s.route("POST", "coopuser/email", r -> {
            User u = st.auth(r).user();
            String email = required(r.json(), "new_email");
            if (!u.emailChangeAllowed) throw precondition("Verify the change request first");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw badRequest("Invalid email address");
            User other = st.userByEmail(email);
            if (other != null && other != u) throw conflict("This email address is already in use");
            st.sendCode("new-email", email);
            u.pendingEmail = email;
            return Reply.empty();
        });
        s.route("POST", "coopuser/email/verify", r -> {
            User u = st.auth(r).user();
            if (u.pendingEmail == null) throw precondition("No new email address waiting for verification");
            st.checkCode("new-email", u.pendingEmail, required(r.json(), "otp"));
            u.email = u.pendingEmail;
            u.pendingEmail = null;
            u.emailChangeAllowed = false;
            return Reply.empty();
        });

        // ---- change mobile: code to the email, then code to the new mobile ----
        s.route("POST", "coopuser/mobile/change-request", r -> {
            User u = st.auth(r).user();
            if (u.email == null) throw badRequest("This account has no email address to verify");
            st.sendCode("mobile-change", u.email);
            u.mobileChangeAllowed = false;
            return Reply.empty();
        });
        s.route("POST", "coopuser/mobile/change-request/verify", r -> {
            User u = st.auth(r).user();
            if (u.email == null) throw badRequest("This account has no email address to verify");
            st.checkCode("mobile-change", u.email, required(r.json(), "otp"));
            u.mobileChangeAllowed = true;
            return Reply.empty();
        });
        s.route("POST", "coopuser/mobile", r -> {
            User u = st.auth(r).user();
            JsonObject b = r.json();
            String mobile = required(b, "mobile");
            if (!u.mobileChangeAllowed) throw precondition("Verify the change request first");
            if (!Store.normPhone(mobile).matches("\\+447\\d{9}")) throw badRequest("Enter a UK mobile number");
            User other = st.userByMobile(mobile);
            if (other != null && other != u) throw conflict("This mobile number is already in use");
            st.sendCode("new-mobile", mobile, str(b, "android_app_hash"));
            u.pendingMobile = Store.normPhone(mobile);
            return Reply.empty();
        });
        s.route("POST", "coopuser/mobile/verify", r -> {
            User u = st.auth(r).user();
            if (u.pendingMobile == null) throw precondition("No new mobile number waiting for verification");
            st.checkCode("new-mobile", u.pendingMobile, required(r.json(), "otp"));
            u.mobile = u.pendingMobile;
            u.pendingMobile = null;
            u.mobileChangeAllowed = false;
            return Reply.empty();
        });

        // ---- selected pharmacy ----
        s.route("GET", "coopuser/selected-pharmacy", r -> {
            User u = st.auth(r).user();
            // none chosen yet (basic users): the selection comes back without an ODS code
            if (u.selectedPharmacy == null) return Reply.ok(obj("ods_code", null, "delivery_available", false, "delivery_enabled", false));
            JsonObject p = st.pharmacy(u.selectedPharmacy);
            boolean delivery = st.deliveryEnabled(p, false);
            return Reply.ok(obj("ods_code", str(p, "ods_code"), "delivery_available", delivery,
                    "delivery_enabled", delivery && st.dayOffset(p, "merge_days") == null, "brand", str(p, "brand")));
        });
        s.route("POST", "coopuser/selected-pharmacy", r -> {
            User u = st.auth(r).user();
            JsonObject p = st.pharmacy(required(r.json(), "ods_code"));
            u.selectedPharmacy = str(p, "ods_code");
            return Reply.empty();
        });
    }

    static BackendServer.ApiError precondition(String message) {
        return new BackendServer.ApiError(412, message, message);
    }
}
