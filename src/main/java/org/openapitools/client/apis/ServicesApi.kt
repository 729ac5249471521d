/*
 * Retrofit suspend endpoints for a pharmacy-services booking flow. They list services, find
 * pharmacies offering a service near a postcode, and create bookings. They also reserve, confirm,
 * reschedule and delete bookings, and browse a booking's available dates and time slots. A booking
 * id in the path keys every per-booking call. Every method returns the raw Response, so callers
 * read status and body themselves.
 */
package org.openapitools.client.apis

import org.openapitools.client.models.Booking
import org.openapitools.client.models.BookingAvailabilitySlotsResponseInner
import org.openapitools.client.models.BookingPharmacy
import org.openapitools.client.models.BookingReservationRequest
import org.openapitools.client.models.CreateBookingResponse
import org.openapitools.client.models.PharmacyServices
import org.openapitools.client.models.PhoneAndBirthdayDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.time.LocalDate

/**
 * No method here sends a device token or api-version header, unlike the payment and sign-in
 * interfaces.
 */
interface ServicesApi {

    /**
        @param includeWaitList
        @return [List<Booking>]
        */
    @POST("services/bookings")
    suspend fun servicesBookingsPost(@Query(value = "include_wait_list") includeWaitList: Boolean?): Response<List<Booking>>


    /**
        @param createBookingRequest
        @return [CreateBookingResponse]
        */
    @POST("services/booking")
    suspend fun servicesBookingPost(@Body createBookingRequest: org.openapitools.client.models.CreateBookingRequest): Response<CreateBookingResponse>


    /**
        @param bookingId 
        @return [Unit]
        */
    @DELETE("services/booking/{bookingId}")
    suspend fun servicesBookingBookingIdDelete(@Path(value = "bookingId") bookingId: String): Response<Unit>


    /**
        @param bookingId 
        @return [Unit]
        */
    @PATCH("services/booking/{bookingId}/confirm")
    suspend fun servicesBookingBookingIdConfirmPatch(@Path(value = "bookingId") bookingId: String): Response<Unit>

    /**
     * Unlike the plain confirm PATCH above, this one sends a PhoneAndBirthdayDTO as the JSON
     * request body.
     */
    @PATCH("services/booking/{bookingId}/confirm/basic")
    suspend fun servicesBookingBookingIdConfirmBasicPatch(@Path(value = "bookingId") bookingId: String, @Body phoneAndBirthdayDTO: PhoneAndBirthdayDTO): Response<Unit>

    /**
        @param bookingId 
        @param originalBookingId 
        @return [Unit]
        */
    @PATCH("services/booking/{bookingId}/reschedule")
    suspend fun servicesBookingBookingIdReschedulePatch(@Path(value = "bookingId") bookingId: String, @Query(value = "original_booking_id") originalBookingId: String): Response<Unit>

    /**
        @param bookingId 
        @param body 
        @return [Unit]
        */
    @PATCH("services/booking/{bookingId}/reserve")
    suspend fun servicesBookingBookingIdReservePatch(@Path(value = "bookingId") bookingId: String, @Body body: BookingReservationRequest): Response<Unit>

    /**
     * Returns the dates with availability for the booking. A null startDate leaves the start_date
     * query parameter out of the URL.
     */
    @GET("services/booking/{bookingId}/availability")
    suspend fun servicesBookingBookingIdAvailabilityGet(@Path(value = "bookingId") bookingId: String, @Query(value = "start_date") startDate: LocalDate?): Response<List<LocalDate>>

    /**
     * Fetches the slots for one date, such as one returned by the availability call above. The
     * date goes into the URL path, so it must be non-null.
     */
    @GET("services/booking/{bookingId}/availability/{date}/slots")
    suspend fun servicesBookingBookingIdAvailabilityDateSlotsGet(@Path(value = "bookingId") bookingId: String, @Path(value = "date") date: LocalDate): Response<List<BookingAvailabilitySlotsResponseInner>>

    /**
     * Searches for pharmacies offering serviceId around the given postcode. The postcode is
     * required, while a null includeWaitList is left out of the query, as in servicesBookingsPost.
     */
    @GET("services/{serviceId}/pharmacies")
    suspend fun servicesServiceIdPharmaciesGet(@Path(value = "serviceId") serviceId: String, @Query(value = "postcode") postcode: String, @Query(value = "include_wait_list") includeWaitList: Boolean?): Response<List<BookingPharmacy>>

    /**
       @return [List<PharmacyServices>]
       */
    @GET("services")
    suspend fun servicesGet(): Response<List<PharmacyServices>>
}
