/*
 * Stand-in backend routes for the signed-in patient (stubs/: the real service can't be had here):
 * patients (linked profiles), addresses, exemption, medications, orders with 3-D Secure
 * confirmation, acceptance, rejection and reminders, and payments/cards. Each works on the
 * profile the access token selects (selected_patient_id).
 */
package stubs.backend;

import static stubs.backend.BackendServer.Reply;
import static stubs.backend.BackendServer.Req;
import static stubs.backend.BackendServer.badRequest;
import static stubs.backend.BackendServer.bool;
import static stubs.backend.BackendServer.conflict;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.required;
import static stubs.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Set;
import stubs.backend.Store.Auth;
import stubs.backend.Store.Patient;
import stubs.backend.Store.Pending3ds;
import stubs.backend.Store.User;

final class PatientRoutes {

    private static final Set<String> EXEMPTION_CODES = Set.of("A", "B", "D", "E", "F", "W", "G", "L", "H", "K", "M", "S", "U");
    private static final Set<String> DELIVERY_TYPES = Set.of("homeDelivery", "pharmacyDelivery", "collectFromPharmacy",
            "collectFromLocker", "collectFromCoopPO");
    private static final String ONLINE_PHARMACY = "FGF90";
    private static final String CONFIRMATION_URL = "https://shop.example/pharmacy/dashboard/confirmation?cko-session-id=";

    private PatientRoutes() {}

    static void register(BackendServer s, Store st) {
        // ---- addresses ----
        s.route("GET", "patients/address", r -> {
            JsonArray out = new JsonArray();
            st.auth(r).user().addresses.forEach(a -> out.add(a.deepCopy()));
            return Reply.ok(out);
        });
        s.route("POST", "patients/address", r -> {
            User u = st.auth(r).user();
            st.addAddress(u, address(r.json()));
            return Reply.empty();
        });
        s.route("PUT", "patients/address/{id}", r -> {
            User u = st.auth(r).user();
            JsonObject a = findAddress(u, r.param("id"));
            JsonObject b = address(r.json());
            b.add("id", a.get("id"));
            u.addresses.set(u.addresses.indexOf(a), b);
            return Reply.empty();
        });
        s.route("DELETE", "patients/address/{id}", r -> {
            User u = st.auth(r).user();
            u.addresses.remove(findAddress(u, r.param("id")));
            return Reply.empty();
        });

        // ---- exemption ----
        s.route("GET", "patients/exemption", r -> {
            Patient p = st.auth(r).patient();
            return Reply.ok(p == null || p.exemption == null ? obj("name", "") : p.exemption.deepCopy());
        });
        s.route("PUT", "patients/exemption", r -> {
            Patient p = st.auth(r).requirePatient();
            JsonObject b = r.json();
            required(b, "name");
            String code = required(b, "code").toUpperCase();
            if (!EXEMPTION_CODES.contains(code)) throw badRequest("Unknown exemption code: " + code);
            String expiry = str(b, "expiry_date");
            if (expiry != null) {
                try {
                    if (OffsetDateTime.parse(expiry).isBefore(Store.now())) throw badRequest("This exemption certificate has expired");
                } catch (DateTimeParseException e) {
                    throw badRequest("expiry_date must be an ISO date-time");
                }
            }
            p.exemption = obj("name", str(b, "name"), "code", code, "number", str(b, "number"), "expiry_date", expiry,
                    "ni_number", str(b, "ni_number"));
            return Reply.empty();
        });
        s.route("DELETE", "patients/exemption", r -> {
            Patient p = st.auth(r).requirePatient();
            if (p.exemption == null) throw BackendServer.notFound("No exemption saved");
            p.exemption = null;
            return Reply.empty();
        });

        // ---- medications ----
        s.route("GET", "patients/medications", r -> {
            Patient p = st.auth(r).requirePatient();
            JsonArray meds = new JsonArray();
            for (JsonElement e : p.gp.getAsJsonArray("medications")) {
                JsonObject c = e.getAsJsonObject();
                meds.add(obj("course_id", str(c, "course_id"), "item_id", str(c, "item_id"), "full_name", str(c, "full_name"),
                        "name", str(c, "name"), "dosage", str(c, "dosage"), "can_be_requested", st.requestable(p, c),
                        "is_contraceptive", bool(c, "is_contraceptive"),
                        "price", obj("amount", Store.chargeFor(c), "is_standard_charge", Store.chargeFor(c) > 0)));
            }
            return Reply.ok(obj("medications", meds, "gp_settings", p.gp.getAsJsonObject("gp_settings").deepCopy()));
        });

        // ---- orders ----
        s.route("GET", "patients/orders", r -> {
            Patient p = st.auth(r).requirePatient();
            boolean pharmacyDelivery = "true".equalsIgnoreCase(r.header("pharmacy-delivery-orders"));
            JsonArray out = new JsonArray();
            for (JsonObject o : p.orders)
                if (pharmacyDelivery || !"pharmacyDelivery".equals(str(o.getAsJsonObject("fulfillment"), "delivery_type")))
                    out.add(o.deepCopy());
            return Reply.ok(out);
        });
        s.route("POST", "patients/orders", r -> placeOrder(st, r));
        s.route("POST", "patients/orders/accept-order", r -> acceptOrder(st, r));
        s.route("GET", "patients/orders/confirmation", r -> confirm(st, r));
        s.route("POST", "patients/orders/confirmation", r -> confirm(st, r));
        s.route("POST", "patients/orders/rejections", r -> {
            User u = st.auth(r).user();
            JsonElement body = r.jsonElement();
            JsonObject b = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            String id = str(b, "order_id") != null ? str(b, "order_id") : str(b, "orderId") != null ? str(b, "orderId") : str(b, "id");
            if (id == null && body.isJsonArray() && !body.getAsJsonArray().isEmpty()) id = body.getAsJsonArray().get(0).getAsString();
            if (id == null) throw badRequest("Missing field: order_id");
            JsonObject order = (JsonObject) st.findOrder(u, id)[1];
            if (!Store.latestStatus(order).equals("AwaitingPayment")) throw conflict("This order is not waiting for a decision");
            st.pushStatus(order, "Rejected");
            order.remove("actionable_until");
            return Reply.empty();
        });
        s.route("POST", "patients/orders/reminders", r -> {
            Auth a = st.auth(r);
            JsonObject b = r.json();
            OffsetDateTime when;
            try {
                when = OffsetDateTime.parse(required(b, "reminder_date"));
            } catch (DateTimeParseException e) {
                throw badRequest("reminder_date must be an ISO date-time");
            }
            if (when.isBefore(Store.now())) throw badRequest("The reminder date must be in the future");
            String ref = str(b, "order_ref");
            JsonObject order;
            if (ref != null) order = (JsonObject) st.findOrder(a.user(), ref)[1];
            else if (!a.requirePatient().orders.isEmpty()) order = a.patient().orders.get(0);
            else throw badRequest("There is no order to remind about");
            order.add("reminder", obj("id", st.nextId("rem"), "reminder_date", Store.iso(when), "status", "scheduled",
                    "email_consent", bool(b, "email_consent"), "push_notification_consent", bool(b, "push_notification_consent")));
            BackendServer.log("reminder for order " + str(order, "order_id") + " on " + Store.iso(when) + " email=" + bool(b, "email_consent")
                    + " push=" + bool(b, "push_notification_consent"));
            return Reply.empty();
        });
        s.route("DELETE", "patients/orders/reminders/{reminderId}", r -> {
            User u = st.auth(r).user();
            for (Patient p : u.patients)
                for (JsonObject o : p.orders)
                    if (o.has("reminder") && r.param("reminderId").equals(str(o.getAsJsonObject("reminder"), "id"))) {
                        o.remove("reminder");
                        return Reply.empty();
                    }
            throw BackendServer.notFound("Reminder not found");
        });

        // ---- cards ----
        s.route("GET", "payments/cards", r -> {
            JsonArray out = new JsonArray();
            st.auth(r).user().cards.forEach(c -> out.add(Store.publicCard(c)));
            return Reply.ok(out);
        });
        s.route("DELETE", "payments/cards/{token}", r -> {
            User u = st.auth(r).user();
            JsonObject card = st.findCard(u, r.param("token"));
            if (card == null) throw BackendServer.notFound("Card not found");
            for (Patient p : u.patients)
                for (JsonObject o : p.orders)
                    if (Store.isOpen(o) && o.has("card_detail") && r.param("token").equals(str(o.getAsJsonObject("card_detail"), "token")))
                        throw new BackendServer.ApiError(412, "Card is used by an order in progress",
                                "This card can't be removed while an order paid with it is in progress.");
            u.cards.remove(card);
            return Reply.empty();
        });
        s.route("POST", "payments/tokenise-card", r -> {
            User u = st.auth(r).user();
            String token = required(r.json(), "checkout_token");
            JsonObject existing = st.findCard(u, token);
            if (existing != null) return Reply.ok(Store.publicCard(existing));
            JsonObject vault = st.seed.getAsJsonObject("card_vault").getAsJsonObject(token);
            if (vault != null && Boolean.TRUE.equals(bool(vault, "declined")))
                throw badRequest("The card was declined");
            JsonObject card = vault != null ? st.vaultCard(token) : derivedCard(token);
            u.cards.add(card);
            return Reply.ok(Store.publicCard(card));
        });

        // ---- linked patients (registered last: patients/{id} would shadow the paths above) ----
        s.route("GET", "patients", r -> {
            User u = st.auth(r).user();
            JsonArray list = new JsonArray();
            for (Patient p : u.patients)
                list.add(obj("id", p.id, "first_name", p.firstName(), "last_name", p.lastName(),
                        "primary_patient", p == u.primary(), "under_16", Store.under16(p)));
            return Reply.ok(obj("patients", list, "max_linked_patients", st.settings.get("max_linked_patients").getAsInt()));
        });
        s.route("POST", "patients", r -> {
            User u = st.auth(r).user();
            if (!u.complete()) throw new BackendServer.ApiError(403, "Account is not linked to a GP record",
                    "Connect your own GP account before adding someone else.");
            JsonObject gp = st.matchGpRecord(r.json());
            if (st.ownerOf(str(gp, "id")) != null) throw conflict("This person is already linked to an account");
            if (u.patients.size() - 1 >= st.settings.get("max_linked_patients").getAsInt())
                throw badRequest("You have reached the maximum number of linked profiles");
            Patient p = st.linkPatient(u, gp);
            return Reply.ok(obj("id", p.id, "first_name", p.firstName(), "last_name", p.lastName(),
                    "primary_patient", false, "under_16", Store.under16(p)));
        });
        s.route("POST", "patients/details", r -> {
            Patient p = st.auth(r).requirePatient();
            String email = required(r.json(), "email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw badRequest("Invalid email address");
            p.email = email;
            BackendServer.log("MAIL to " + email + ": you have been added as a profile for " + p.firstName() + " " + p.lastName());
            return Reply.empty();
        });
        s.route("DELETE", "patients/{id}", r -> {
            User u = st.auth(r).user();
            Patient p = st.patient(u, r.param("id"));
            if (p == null) throw BackendServer.notFound("Patient not found");
            if (p == u.primary()) throw badRequest("The account holder's own profile can't be removed");
            u.patients.remove(p);
            if (p.id.equals(u.selectedPatientId)) u.selectedPatientId = u.primary().id;
            return Reply.empty();
        });
    }

    private static JsonObject address(JsonObject b) {
        required(b, "address_line1");
        String pc = required(b, "postcode");
        if (!Store.looksLikePostcode(pc)) throw badRequest("Invalid postcode: " + pc);
        return obj("name", str(b, "name"), "address_line1", str(b, "address_line1"), "address_line2", str(b, "address_line2"),
                "address_line3", str(b, "address_line3"), "address_line4", str(b, "address_line4"),
                "address_line5", str(b, "address_line5"), "postcode", pc.toUpperCase());
    }

    private static JsonObject findAddress(User u, String id) {
        for (JsonObject a : u.addresses) if (str(a, "id").equals(id)) return a;
        throw BackendServer.notFound("Address not found: " + id);
    }

    private static JsonObject derivedCard(String token) {
        String digits = token.replaceAll("\\D", "");
        String last4 = digits.length() >= 4 ? digits.substring(digits.length() - 4)
                : String.format("%04d", Math.floorMod(token.hashCode(), 10000));
        String[] parts = token.split("_");
        String expiry = parts[parts.length - 2]; // tok_<scheme>_<hex>_<MMyy>_<last 4>: the expiry the card was tokenised with
        return obj("type", token.toLowerCase().contains("mc") ? "MASTERCARD" : "VISA", "number", last4, "expiry", expiry, "token", token);
    }

    /** Amount in pounds from a MonetaryAmount {main_digits, fraction_digits}. */
    private static double amount(JsonObject m) {
        if (m == null || !m.has("main_digits")) throw badRequest("Missing field: total_amount");
        return m.get("main_digits").getAsInt() + (m.has("fraction_digits") ? m.get("fraction_digits").getAsInt() : 0) / 100.0;
    }

    /** Works out how an amount is paid: a saved card, Google Pay or Apple Pay; [method, card]. */
    private static Object[] payment(Store st, User u, JsonObject b, double total) {
        if (total <= 0) return new Object[] {null, null};
        if (b.has("google_pay_token_data") && !b.get("google_pay_token_data").isJsonNull()) {
            required(b.getAsJsonObject("google_pay_token_data"), "signedMessage");
            return new Object[] {"GOOGLE_PAY", null};
        }
        if (b.has("apple_pay_token_data") && !b.get("apple_pay_token_data").isJsonNull()) return new Object[] {"APPLE_PAY", null};
        String token = str(b, "card_token");
        if (token == null || token.isBlank()) throw badRequest("A payment method is required for this order");
        JsonObject card = st.findCard(u, token);
        if (card == null) throw badRequest("Unknown payment card");
        YearMonth exp = YearMonth.parse(str(card, "expiry"), DateTimeFormatter.ofPattern("MMyy"));
        if (exp.isBefore(YearMonth.now())) throw badRequest("This card has expired");
        return new Object[] {"CARD", card};
    }

    private static Reply placeOrder(Store st, Req r) {
        Auth a = st.auth(r);
        Patient p = a.requirePatient();
        JsonObject b = r.json();
        JsonObject settings = p.gp.getAsJsonObject("gp_settings");
        if (!Boolean.TRUE.equals(bool(settings, "repeat_prescriptions_supported")))
            throw new BackendServer.ApiError(424, "GP surgery does not accept online repeat requests",
                    "Your GP surgery isn't accepting online prescription requests at the moment.");
        if (!b.has("order_items") || !b.get("order_items").isJsonArray() || b.getAsJsonArray("order_items").isEmpty())
            throw badRequest("Choose at least one medication");
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonElement e : b.getAsJsonArray("order_items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject course = st.course(p, required(item, "course_id"));
            if (course == null) throw badRequest("Unknown medication course: " + str(item, "course_id"));
            if (!st.requestable(p, course)) throw conflict(str(course, "full_name") + " has already been requested");
            items.add(obj("course_id", str(course, "course_id"), "name", str(course, "full_name"), "status", "Requested",
                    "instructions", str(course, "dosage")));
            total += Store.chargeFor(course);
        }
        String notes = str(b, "gp_notes");
        if (Boolean.TRUE.equals(bool(settings, "prescription_comment_mandatory")) && (notes == null || notes.isBlank()))
            throw badRequest("Your GP surgery needs a note with this request");
        if (!Boolean.TRUE.equals(bool(settings, "prescription_comment_allowed"))) notes = null;
        JsonObject fulfillment = fulfillment(st, a.user(), b);
        JsonObject exemption = b.has("exemption") && b.get("exemption").isJsonObject() && str(b.getAsJsonObject("exemption"), "code") != null
                ? b.getAsJsonObject("exemption").deepCopy() : null;
        if (exemption != null) total = 0;
        // only home delivery (the online pharmacy) is paid in the app; collected and pharmacy-delivered orders are paid at the pharmacy
        Object[] pay = payment(st, a.user(), b, str(fulfillment, "delivery_type").equals("homeDelivery") ? total : 0);
        JsonObject card = (JsonObject) pay[1];
        JsonObject order = st.newOrder(p, items, total, fulfillment, notes, exemption, card, (String) pay[0], Store.now());
        order.addProperty("estimated_total", Math.abs(amountOrZero(b) - Store.round2(total)) > 0.004);
        if (card != null && card.has("_three_ds")) {
            p.orders.remove(order);
            String sid = "sid_" + st.randomToken(10);
            st.pending3ds.put(sid, new Pending3ds(a.user(), p, order, null, card));
            return Reply.ok(obj("redirect_url", CONFIRMATION_URL + sid));
        }
        return Reply.ok(obj());
    }

    private static double amountOrZero(JsonObject b) {
        return b.has("total_amount") && b.get("total_amount").isJsonObject() ? amount(b.getAsJsonObject("total_amount")) : 0;
    }

    private static JsonObject fulfillment(Store st, User u, JsonObject b) {
        if (!b.has("fulfillment") || !b.get("fulfillment").isJsonObject()) throw badRequest("Missing field: fulfillment");
        JsonObject f = b.getAsJsonObject("fulfillment");
        String type = required(f, "delivery_type");
        if (!DELIVERY_TYPES.contains(type)) throw badRequest("Unknown delivery_type: " + type);
        JsonObject pharmacy;
        if (type.equals("homeDelivery") && ONLINE_PHARMACY.equals(str(f, "pharmacy_ods_code"))) {
            // home delivery goes through the online pharmacy (the app names it by its ODS code), which posts anywhere
            JsonObject address = f.has("address") && f.get("address").isJsonObject() ? f.getAsJsonObject("address") : null;
            if (address == null || str(address, "postcode") == null) throw badRequest("A delivery address is needed");
            return obj("delivery_type", type, "pharmacy_ods_code", ONLINE_PHARMACY, "pharmacy_name", "Online pharmacy",
                    "address", address.deepCopy());
        }
        try {
            pharmacy = st.pharmacy(required(f, "pharmacy_ods_code"));
        } catch (BackendServer.ApiError e) {
            throw badRequest("Unknown pharmacy: " + str(f, "pharmacy_ods_code"));
        }
        if (st.dayOffset(pharmacy, "merge_days") != null && !st.dayOffset(pharmacy, "merge_days").isAfter(java.time.LocalDate.now()))
            throw badRequest(str(pharmacy, "name") + " is no longer taking orders");
        JsonObject address = f.has("address") && f.get("address").isJsonObject() ? f.getAsJsonObject("address") : null;
        if (type.equals("homeDelivery") || type.equals("pharmacyDelivery")) {
            String pc = address == null ? null : str(address, "postcode");
            if (pc == null) throw badRequest("A delivery address is needed");
            boolean direct = !str(pharmacy, "ods_code").equals(u.selectedPharmacy);
            if (!st.inRange(pharmacy, pc, direct) && !st.inRange(pharmacy, pc, !direct))
                throw badRequest(str(pharmacy, "name") + " doesn't deliver to " + pc);
        } else {
            address = Store.pharmacyAddress(pharmacy);
        }
        return obj("delivery_type", type, "pharmacy_ods_code", str(pharmacy, "ods_code"), "pharmacy_name", str(pharmacy, "name"),
                "address", Store.fulfillmentAddress(address));
    }

    private static Reply acceptOrder(Store st, Req r) {
        User u = st.auth(r).user();
        JsonObject b = r.json();
        Object[] found = st.findOrder(u, required(b, "order_id"));
        Patient p = (Patient) found[0];
        JsonObject order = (JsonObject) found[1];
        if (!Store.latestStatus(order).equals("AwaitingPayment")) throw conflict("This order is not waiting for payment");
        if (order.has("actionable_until") && OffsetDateTime.parse(str(order, "actionable_until")).isBefore(Store.now()))
            throw new BackendServer.ApiError(408, "The time to accept this order has passed", "The time to accept this order has passed.");
        double total = order.get("total_amount").getAsDouble();
        if (Math.abs(amount(b.getAsJsonObject("total_amount")) - total) > 0.004)
            throw badRequest("The amount does not match the order total of " + total);
        Object[] pay = payment(st, u, b, total);
        JsonObject card = (JsonObject) pay[1];
        if (card != null && card.has("_three_ds")) {
            String sid = "sid_" + st.randomToken(10);
            st.pending3ds.put(sid, new Pending3ds(u, p, order, str(order, "order_id"), card));
            return Reply.ok(obj("redirect_url", CONFIRMATION_URL + sid));
        }
        markPaid(st, order, card, (String) pay[0]);
        return Reply.ok(obj());
    }

    private static void markPaid(Store st, JsonObject order, JsonObject card, String method) {
        st.pushStatus(order, "Paid");
        if (card != null) order.add("card_detail", Store.publicCard(card));
        if (method != null) order.addProperty("payment_method", method);
        order.remove("actionable_until");
    }

    /** Completes a 3-D Secure payment: the held new order is placed, or the accepted order paid. */
    private static Reply confirm(Store st, Req r) {
        User u = st.auth(r).user();
        String sid = r.query("cko-session-id");
        if (sid == null || sid.isBlank()) throw badRequest("Missing cko-session-id");
        Pending3ds pending = st.pending3ds.get(sid);
        if (pending == null || pending.user() != u) throw BackendServer.notFound("No payment session " + sid);
        st.pending3ds.remove(sid);
        if (pending.acceptOrderId() == null) pending.patient().orders.add(0, pending.order());
        else markPaid(st, pending.order(), pending.card(), "CARD");
        return Reply.ok(pending.order().deepCopy());
    }
}
