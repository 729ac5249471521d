/*
 * Stand-in backend routes for places and pharmacy services (stubs/: the real service can't be had
 * here): the postcode address finder, pharmacy look-ups (by ODS code, by postcode distance,
 * delivery ranges, closing/merging) and service bookings (availability, slots, reserve,
 * confirm, reschedule, cancel, list).
 */
package stubs.backend;

import static stubs.backend.BackendServer.Reply;
import static stubs.backend.BackendServer.badRequest;
import static stubs.backend.BackendServer.bool;
import static stubs.backend.BackendServer.conflict;
import static stubs.backend.BackendServer.el;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.required;
import static stubs.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubs.backend.Store.User;

final class PharmacyRoutes {

    private static final int SEARCH_MILES = 30;
    private static final int AVAILABILITY_DAYS = 28;
    private static final long HOLD_MINUTES = 10;

    private PharmacyRoutes() {}

    static void register(BackendServer s, Store st) {
        // ---- finder ----
        s.route("GET", "addresses/postcode/{postcode}", r -> {
            String pc = r.param("postcode");
            if (!Store.looksLikePostcode(pc)) throw badRequest("Invalid postcode: " + pc);
            JsonArray out = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("addresses"))
                if (Store.normPostcode(str(e.getAsJsonObject(), "postcode")).equals(Store.normPostcode(pc))) out.add(e.deepCopy());
            return Reply.ok(out);
        });
        s.route("GET", "pharmacies/odscode/{odsCode}", r -> {
            JsonObject p = st.pharmacy(r.param("odsCode"));
            if (r.queryFlag("numark_only") && !"Numark".equals(str(p, "brand"))) throw BackendServer.notFound("No Numark pharmacy " + r.param("odsCode"));
            return Reply.ok(pharmacy(st, p, null));
        });
        s.route("GET", "pharmacies/postcode/{postcode}", r -> {
            String pc = r.param("postcode");
            double[] at = st.coords(pc);
            int length = r.query("length") == null ? 10 : Integer.parseInt(r.query("length"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : st.pharmacies.values()) {
                if (r.queryFlag("numark_only") && !"Numark".equals(str(p, "brand"))) continue;
                if (r.queryFlag("rowlands_only") && !"Rowlands".equals(str(p, "brand"))) continue;
                if (merged(st, p)) continue;
                if (Store.miles(st.coords(str(p, "postcode")), at) <= SEARCH_MILES) found.add(p);
            }
            found.sort(Comparator.comparingDouble(p -> st.milesTo(p, pc)));
            JsonArray out = new JsonArray();
            found.stream().limit(length).forEach(p -> out.add(pharmacy(st, p, Store.round2(st.milesTo(p, pc) * 1.609344))));
            return Reply.ok(out);
        });
        s.route("GET", "pharmacies/direct-delivery-range-of/{deliveryPostcode}", r -> {
            String pc = r.param("deliveryPostcode");
            if (!Store.looksLikePostcode(pc)) throw badRequest("Invalid postcode: " + pc);
            String area = Store.normPostcode(pc).replaceAll("[0-9].*", "");
            for (JsonElement e : st.seed.getAsJsonArray("dsp_excluded_areas"))
                if (e.getAsString().equals(area)) return Reply.ok(obj("dsp_exclusion", true, "pharmacies", new JsonArray()));
            JsonArray out = new JsonArray();
            st.pharmacies.values().stream().filter(p -> !merged(st, p) && st.inRange(p, pc, true))
                    .sorted(Comparator.comparingDouble(p -> st.milesTo(p, pc)))
                    .forEach(p -> out.add(apiPharmacy(st, p, Store.round2(st.milesTo(p, pc)))));
            return Reply.ok(obj("dsp_exclusion", false, "pharmacies", out));
        });
        s.route("GET", "pharmacies/{odsCode}/in-delivery-range-of/{postcode}", r -> {
            JsonObject p = st.pharmacy(r.param("odsCode"));
            return Reply.ok(el(!merged(st, p) && st.inRange(p, r.param("postcode"), r.queryFlag("direct_delivery"))));
        });
        s.route("GET", "pharmacies/{odsCode}", r -> {
            JsonObject p = st.pharmacy(r.param("odsCode"));
            return Reply.ok(obj("name", str(p, "name"), "address", dimecAddress(p), "phone", str(p, "phone"),
                    "close_date", date(st.dayOffset(p, "close_days")), "merge_date", date(st.dayOffset(p, "merge_days"))));
        });

        // ---- services and bookings ----
        s.route("GET", "services", r -> {
            JsonArray out = st.seed.getAsJsonArray("services").deepCopy();
            return Reply.ok(out);
        });
        s.route("GET", "services/{serviceId}/pharmacies", r -> {
            JsonObject option = st.services.get(r.param("serviceId"));
            if (option == null) throw BackendServer.notFound("Unknown service " + r.param("serviceId"));
            String pc = r.query("postcode");
            if (pc == null) throw badRequest("postcode is required");
            double[] at = st.coords(pc);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : st.offerings.values()) {
                JsonObject p = st.pharmacies.get(str(o, "pharmacy"));
                if (!str(o, "service").equals(str(option, "id")) || !Boolean.TRUE.equals(bool(p, "services_enabled")) || merged(st, p)) continue;
                if (waitingList(o) && !r.queryFlag("include_wait_list")) continue;
                if (Store.miles(st.coords(str(p, "postcode")), at) <= SEARCH_MILES) found.add(o);
            }
            found.sort(Comparator.comparingDouble(o -> st.milesTo(st.pharmacies.get(str(o, "pharmacy")), pc)));
            JsonArray out = new JsonArray();
            found.forEach(o -> out.add(bookingPharmacy(st, o, st.milesTo(st.pharmacies.get(str(o, "pharmacy")), pc))));
            return Reply.ok(out);
        });
        s.route("POST", "services/booking", r -> {
            Store.Auth a = st.auth(r);
            User u = a.user();
            JsonObject b = r.json();
            JsonObject o = st.offerings.get(required(b, "pharmacy_service_id"));
            if (o == null) throw BackendServer.notFound("Unknown pharmacy service " + str(b, "pharmacy_service_id"));
            if (!str(o, "pharmacy").equalsIgnoreCase(required(b, "pharmacy_id"))) throw badRequest("That pharmacy doesn't offer this service");
            JsonObject option = st.services.get(str(o, "service"));
            JsonObject booking = obj("booking_id", st.nextId("bk"), "_offering", str(o, "id"), "_status", "draft",
                    "service_type_title", str(b, "service_type_title") != null ? str(b, "service_type_title") : str(option, "_type"),
                    "service_name", str(b, "service_name") != null ? str(b, "service_name") : str(option, "name"),
                    "patient_first_name", a.patient() != null ? a.patient().firstName() : String.valueOf(u.firstName == null ? "" : u.firstName),
                    "patient_last_name", a.patient() != null ? a.patient().lastName() : String.valueOf(u.lastName == null ? "" : u.lastName));
            u.bookings.add(booking);
            return Reply.ok(obj("booking_id", str(booking, "booking_id")));
        });
        s.route("DELETE", "services/booking/{bookingId}", r -> {
            User u = st.auth(r).user();
            JsonObject b = booking(u, r.param("bookingId"));
            String status = str(b, "_status");
            if (status.equals("cancelled")) throw conflict("This booking is already cancelled");
            if (status.equals("draft") || status.equals("reserved")) u.bookings.remove(b);
            else b.addProperty("_status", "cancelled");
            return Reply.empty();
        });
        s.route("GET", "services/booking/{bookingId}/availability", r -> {
            User u = st.auth(r).user();
            JsonObject o = st.offerings.get(str(booking(u, r.param("bookingId")), "_offering"));
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            LocalDate from = r.query("start_date") == null ? today : parseDate(r.query("start_date"));
            if (from.isBefore(today)) from = today;
            JsonArray out = new JsonArray();
            for (LocalDate d = from; d.isBefore(from.plusDays(AVAILABILITY_DAYS)); d = d.plusDays(1))
                if (!freeSlots(st, o, d, r.param("bookingId")).isEmpty()) out.add(d.toString());
            return Reply.ok(out);
        });
        s.route("GET", "services/booking/{bookingId}/availability/{date}/slots", r -> {
            User u = st.auth(r).user();
            JsonObject o = st.offerings.get(str(booking(u, r.param("bookingId")), "_offering"));
            LocalDate d = parseDate(r.param("date"));
            JsonArray out = new JsonArray();
            for (LocalTime t : freeSlots(st, o, d, r.param("bookingId")))
                out.add(obj("start_time", t.toString(), "time_slot", d + "T" + t));
            return Reply.ok(out);
        });
        s.route("PATCH", "services/booking/{bookingId}/reserve", r -> {
            User u = st.auth(r).user();
            JsonObject b = booking(u, r.param("bookingId"));
            if (!List.of("draft", "reserved").contains(str(b, "_status"))) throw conflict("This booking can no longer be changed");
            JsonObject body = r.json();
            LocalDate d = parseDate(required(body, "date"));
            String slot = required(body, "time_slot");
            JsonObject o = st.offerings.get(str(b, "_offering"));
            LocalTime t = null;
            for (LocalTime free : freeSlots(st, o, d, str(b, "booking_id"))) if ((d + "T" + free).equals(slot)) t = free;
            if (t == null) throw conflict("This time is no longer available");
            b.addProperty("_status", "reserved");
            b.addProperty("_date", d.toString());
            b.addProperty("_time", t.toString());
            b.addProperty("_held_until", Instant.now().plus(HOLD_MINUTES, ChronoUnit.MINUTES).toString());
            return Reply.empty();
        });
        s.route("PATCH", "services/booking/{bookingId}/confirm", r -> {
            User u = st.auth(r).user();
            JsonObject b = booking(u, r.param("bookingId"));
            if ("BASIC".equals(u.patientType) && (u.mobile == null || u.dob == null) && !b.has("_phone")
                    && !waitingList(st.offerings.get(str(b, "_offering"))))
                throw AccountRoutes.precondition("A phone number and date of birth are needed to confirm");
            confirm(st, u, b);
            return Reply.empty();
        });
        s.route("PATCH", "services/booking/{bookingId}/confirm/basic", r -> {
            User u = st.auth(r).user();
            JsonObject b = booking(u, r.param("bookingId"));
            JsonObject body = r.json();
            String phone = required(body, "phone_number");
            if (!Store.normPhone(phone).matches("\\+44\\d{10}")) throw badRequest("Enter a UK phone number");
            LocalDate dob = parseDate(required(body, "date_of_birth"));
            if (!dob.isBefore(LocalDate.now(ZoneOffset.UTC))) throw badRequest("Enter a date of birth in the past");
            b.addProperty("_phone", Store.normPhone(phone));
            if (u.dob == null) u.dob = dob.toString();
            confirm(st, u, b);
            return Reply.empty();
        });
        s.route("PATCH", "services/booking/{bookingId}/reschedule", r -> {
            User u = st.auth(r).user();
            // the path names the new booking, holding a reserved time; the query the one it replaces
            JsonObject fresh = booking(u, r.param("bookingId"));
            String originalId = r.query("original_booking_id");
            if (originalId == null) throw badRequest("original_booking_id is required");
            JsonObject old = booking(u, originalId);
            if (!"reserved".equals(str(fresh, "_status"))) throw conflict("Choose a new time before rescheduling");
            if (!"confirmed".equals(str(old, "_status"))) throw conflict("Only a confirmed booking can be rescheduled");
            confirm(st, u, fresh);
            old.addProperty("_status", "cancelled");
            return Reply.empty();
        });
        s.route("POST", "services/bookings", r -> {
            User u = st.auth(r).user();
            boolean waiting = r.query("include_wait_list") == null || r.queryFlag("include_wait_list");
            JsonArray out = new JsonArray();
            for (JsonObject b : u.bookings) {
                String status = str(b, "_status");
                if (status.equals("draft") || status.equals("reserved")) continue;
                if (status.equals("waiting") && !waiting) continue;
                out.add(publicBooking(st, b));
            }
            return Reply.ok(out);
        });
    }

    private static boolean merged(Store st, JsonObject p) {
        LocalDate m = st.dayOffset(p, "merge_days");
        return m != null && !m.isAfter(LocalDate.now(ZoneOffset.UTC));
    }

    private static boolean waitingList(JsonObject offering) {
        return "waiting_list".equals(str(offering, "booking_mode"));
    }

    private static String date(LocalDate d) {
        return d == null ? null : d.toString();
    }

    private static LocalDate parseDate(String s) {
        try {
            return LocalDate.parse(s);
        } catch (DateTimeParseException e) {
            throw badRequest("Dates must be yyyy-MM-dd: " + s);
        }
    }

    private static JsonObject dimecAddress(JsonObject p) {
        JsonObject a = Store.pharmacyAddress(p);
        return obj("address_line1", str(a, "address_line1"), "address_line2", str(a, "address_line2"),
                "address_line3", str(a, "address_line3"), "postcode", str(a, "postcode"));
    }

    /** Pharmacy model (finder): contact, coordinates and weekly opening hours. */
    private static JsonObject pharmacy(Store st, JsonObject p, Double km) {
        JsonArray hours = new JsonArray();
        for (Map.Entry<String, JsonElement> d : p.getAsJsonObject("hours").entrySet()) {
            JsonArray h = d.getValue().isJsonNull() ? null : d.getValue().getAsJsonArray();
            hours.add(h == null ? obj("date", d.getKey(), "closed", true)
                    : obj("date", d.getKey(), "from", h.get(0).getAsString(), "to", h.get(1).getAsString(), "closed", false));
        }
        double[] c = st.coords(str(p, "postcode"));
        return obj("name", str(p, "name"), "ods_code", str(p, "ods_code"), "address", Store.pharmacyAddress(p),
                "contact", obj("phone_number", str(p, "phone"), "email", str(p, "email"), "website", str(p, "website")),
                "coordinates", obj("latitude", c[0], "longitude", c[1]), "distance_in_km", km,
                "opening_times", obj("normal_hours", hours, "additional_hours", new JsonArray()));
    }

    /** PharmacyApiPharmacy model (delivery pharmacies). */
    private static JsonObject apiPharmacy(Store st, JsonObject p, double miles) {
        boolean sel = st.deliveryEnabled(p, false), direct = st.deliveryEnabled(p, true);
        JsonObject a = Store.fulfillmentAddress(Store.pharmacyAddress(p));
        return obj("name", str(p, "name"), "ods_code", str(p, "ods_code"), "address", a, "phone", str(p, "phone"),
                "email", str(p, "email"), "brand", str(p, "brand"), "numark_reference", str(p, "numark_reference"), "country", "England",
                "distance_in_miles", miles,
                "selected_pharmacy_users_delivery_available", sel, "selected_pharmacy_users_delivery_enabled", sel,
                "selected_pharmacy_users_delivery_radius", p.get("selected_delivery_radius").getAsDouble(),
                "direct_users_delivery_available", direct, "direct_users_delivery_enabled", direct,
                "direct_users_delivery_radius", p.get("direct_delivery_radius").getAsDouble(),
                "pharmacy_services_available", bool(p, "services_enabled"), "pharmacy_services_enabled", bool(p, "services_enabled"),
                "merge_date", date(st.dayOffset(p, "merge_days")));
    }

    private static JsonObject bookingPharmacy(Store st, JsonObject o, Double miles) {
        JsonObject p = st.pharmacies.get(str(o, "pharmacy"));
        return obj("pharmacy_id", str(p, "ods_code"), "name", str(p, "name"), "address", dimecAddress(p), "price", str(o, "price"),
                "currency", str(o, "currency"), "pharmacy_service_id", str(o, "id"), "booking_mode", str(o, "booking_mode"),
                "distance", miles == null ? null : String.format(Locale.ROOT, "%.1f miles", miles), "phone", str(p, "phone"));
    }

    private static JsonObject booking(User u, String id) {
        for (JsonObject b : u.bookings) if (str(b, "booking_id").equals(id)) return b;
        throw BackendServer.notFound("Booking not found: " + id);
    }

    /** Slot start times on a day that no other live booking holds (and, today, not yet begun). */
    private static List<LocalTime> freeSlots(Store st, JsonObject o, LocalDate d, String ownBookingId) {
        List<LocalTime> out = new ArrayList<>();
        if (waitingList(o) || !o.has("weekdays")) return out;
        boolean works = false;
        for (JsonElement w : o.getAsJsonArray("weekdays")) works |= w.getAsInt() == d.getDayOfWeek().getValue();
        if (!works) return out;
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        LocalTime end = LocalTime.parse(str(o, "to"));
        for (LocalTime t = LocalTime.parse(str(o, "from")); t.isBefore(end); t = t.plusMinutes(o.get("minutes").getAsInt()))
            if (LocalDateTime.of(d, t).isAfter(now) && !taken(st, str(o, "id"), d, t, ownBookingId)) out.add(t);
        return out;
    }

    private static boolean taken(Store st, String offering, LocalDate d, LocalTime t, String ownBookingId) {
        for (User u : st.users.values())
            for (JsonObject b : u.bookings) {
                if (str(b, "booking_id").equals(ownBookingId) || !offering.equals(str(b, "_offering"))) continue;
                if (!d.toString().equals(str(b, "_date")) || !t.toString().equals(str(b, "_time"))) continue;
                String status = str(b, "_status");
                if (status.equals("confirmed")) return true;
                if (status.equals("reserved") && Instant.parse(str(b, "_held_until")).isAfter(Instant.now())) return true;
            }
        return false;
    }

    private static void confirm(Store st, User u, JsonObject b) {
        JsonObject o = st.offerings.get(str(b, "_offering"));
        String status = str(b, "_status");
        if (waitingList(o)) {
            if (!status.equals("draft")) throw conflict("This waiting-list entry can't be confirmed again");
            b.addProperty("_status", "waiting");
            LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MINUTES);
            b.addProperty("_date", now.toLocalDate().toString());
            b.addProperty("_time", now.toLocalTime().toString());
        } else {
            if (!status.equals("reserved")) throw conflict("Choose a time before confirming");
            if (Instant.parse(str(b, "_held_until")).isBefore(Instant.now())
                    && taken(st, str(o, "id"), LocalDate.parse(str(b, "_date")), LocalTime.parse(str(b, "_time")), str(b, "booking_id")))
                throw conflict("This time is no longer available");
            b.addProperty("_status", "confirmed");
        }
        BackendServer.log("booking " + str(b, "booking_id") + " " + str(b, "_status") + " for " + u.id + " at " + str(o, "pharmacy")
                + " " + str(b, "_date") + " " + str(b, "_time"));
    }

    /** Booking model: cancelled ones and waiting-list entries carry no date or times. */
    private static JsonObject publicBooking(Store st, JsonObject b) {
        JsonObject o = st.offerings.get(str(b, "_offering"));
        boolean cancelled = str(b, "_status").equals("cancelled") || str(b, "_status").equals("waiting");
        String date = cancelled ? null : str(b, "_date");
        LocalTime t = cancelled ? null : LocalTime.parse(str(b, "_time"));
        int minutes = o.has("minutes") ? o.get("minutes").getAsInt() : 0;
        return obj("booking_id", str(b, "booking_id"), "clinician_full_name", str(o, "clinician"), "date", date,
                "start_time", t == null ? null : LocalDateTime.of(LocalDate.parse(date), t).toString() + ":00",
                "end_time", t == null ? null : LocalDateTime.of(LocalDate.parse(date), t.plusMinutes(minutes)).toString() + ":00",
                "patient_first_name", str(b, "patient_first_name"), "patient_last_name", str(b, "patient_last_name"),
                "pharmacy", bookingPharmacy(st, o, null), "service_name", str(b, "service_name"),
                "service_type_title", str(b, "service_type_title"), "time_slot", cancelled ? null : date + "T" + t);
    }
}
