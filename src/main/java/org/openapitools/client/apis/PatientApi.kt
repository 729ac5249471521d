package org.openapitools.client.apis

import org.openapitools.client.models.Address
import org.openapitools.client.models.Exemption
import org.openapitools.client.models.LinkedPatientDetailsRequest
import org.openapitools.client.models.LinkedPatientInfo
import org.openapitools.client.models.LinkedPatientsResponse
import org.openapitools.client.models.MedicationsResponse
import org.openapitools.client.models.OrderResponse
import org.openapitools.client.models.OrderResult
import org.openapitools.client.models.PatientOrderPost
import org.openapitools.client.models.PatientOrderRejectionsRequest
import org.openapitools.client.models.PatientOrderReminderRequest
import org.openapitools.client.models.PatientsAcceptOrderPost
import org.openapitools.client.models.SignupPost

import retrofit2.Response

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PatientApi {
    /**
     * Get addresses
     *
     * @param deviceToken Device token identifying device
     * @return [Response]<[kotlin.collections.List<Address>]>
     */
    @GET("patients/address")
    suspend fun addressGet(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String): Response<kotlin.collections.List<Address>>

    /**
     * Create new patient address
     *
     * @param deviceToken Device token identifying device
     * @return [Response]<[Unit]>
     */
    @POST("patients/address")
    suspend fun addressPost(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Body address: Address): Response<Unit>

    /**
     * Accept proposed delaying order
     *
     * @param deviceToken Device token identifying device
     * @param request The order to accept
     * @param apiVersion Major version of the api to make a call to
     * @return [Response]<[OrderResult]>
     */
    @POST("patients/orders/accept-order")
    suspend fun patientsAcceptOrderPost(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Body request: PatientsAcceptOrderPost, @retrofit2.http.Header("api-version") apiVersion: kotlin.String?): Response<OrderResult>

    /**
     * Delete an existing patient address
     *
     * @param deviceToken Device token identifying device
     * @return [Response]<[Unit]>
     */
    @DELETE("patients/address/{id}")
    suspend fun patientsAddressDelete(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @Path("id") id: kotlin.Long): Response<Unit>

    /**
     * Update an existing patient address
     *
     * @param deviceToken Device token identifying device
     * @return [Response]<[Unit]>
     */
    @PUT("patients/address/{id}")
    suspend fun patientsAddressPut(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @Path("id") id: kotlin.Long, @retrofit2.http.Body address: Address): Response<Unit>

    /**
     * Removes the patient with the given id
     *
     * @param deviceToken Device token identifying device
     * @param id Identifier for individual patient
     * @return [Response]<[Unit]>
     */
    @DELETE("patients/{id}")
    suspend fun patientsDelete(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @Path("id") id: kotlin.String): Response<Unit>

    /**
     * Update patient details
     *
     * @param deviceToken Device token identifying device
     * @return [Response]<[Unit]>
     */
    @POST("patients/details")
    suspend fun patientsDetailsPost(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Body request: LinkedPatientDetailsRequest): Response<Unit>

    /**
     * Removes exemption document from the patient object
     *
     * @param deviceToken Device token identifying device
     * @return [Response]<[Unit]>
     */
    @DELETE("patients/exemption")
    suspend fun patientsExemptionDelete(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String): Response<Unit>

    /**
     * Get exemption
     *
     * @param deviceToken Device token identifying device
     * @param apiVersion Major version of the api to make a call to
     * @return [Response]<[Exemption]>
     */
    @GET("patients/exemption")
    suspend fun patientsExemptionGet(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Header("api-version") apiVersion: kotlin.String): Response<Exemption>

    /**
     * Add or update patient exemption documents
     *
     * @param deviceToken Device token identifying device
     * @return [Response]<[Unit]>
     */
    @PUT("patients/exemption")
    suspend fun patientsExemptionPut(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Body exemption: Exemption): Response<Unit>

    /**
     * Returns the list of carers and patients
     *
     * @param deviceToken Device token identifying device
     * @return [Response]<[LinkedPatientsResponse]>
     */
    @GET("patients")
    suspend fun patientsGet(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String): Response<LinkedPatientsResponse>

    /**
     * Patient medication
     *
     * @param deviceToken Device token identifying device
     * @return [Response]<[MedicationsResponse]>
     */
    @GET("patients/medications")
    suspend fun patientsMedicationsGet(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String): Response<MedicationsResponse>

    /**
     * Get order confirmation status
     *
     * @param deviceToken Device token identifying device
     * @param ckoSessionId The cko session id returned from checkout
     * @return [Response]<[OrderResponse]>
     */
    @GET("patients/orders/confirmation")
    suspend fun patientsOrderConfirmationGet(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @Query("cko-session-id") ckoSessionId: kotlin.String): Response<OrderResponse>

    /**
     * Ask for an order confirmation status update
     *
     * @param deviceToken Device token identifying device
     * @param ckoSessionId cko-session-id returned from checkout
     * @return [Response]<[OrderResponse]>
     */
    @POST("patients/orders/confirmation")
    suspend fun patientsOrderConfirmationPost(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @Query("cko-session-id") ckoSessionId: kotlin.String): Response<OrderResponse>

    /**
     * Returns the list of patient orders
     *
     * @param deviceToken Device token identifying device
     * @param manualOrders Include manual orders.
     * @param pharmacyDeliveryOrders Include pharmacy delivery orders.
     * @param apiVersion Major version of the api to make a call to
     * @return [Response]<[kotlin.collections.List<OrderResponse>]>
     */
    @GET("patients/orders")
    suspend fun patientsOrdersGet(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Header("manual-orders") manualOrders: kotlin.Boolean?, @retrofit2.http.Header("pharmacy-delivery-orders") pharmacyDeliveryOrders: kotlin.Boolean?, @retrofit2.http.Header("api-version") apiVersion: kotlin.String?): Response<kotlin.collections.List<OrderResponse>>

    /**
     * Sends the patient order
     *
     * @param deviceToken Device token identifying device
     * @param request Payload containing order details.
     * @param apiVersion Major version of the api to make a call to
     * @return [Response]<[OrderResult]>
     */
    @POST("patients/orders")
    suspend fun patientsOrdersPost(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Body request: PatientOrderPost, @retrofit2.http.Header("api-version") apiVersion: kotlin.String?): Response<OrderResult>

    /**
     * Reject proposed delaying order
     *
     * @param deviceToken Device token identifying device
     * @param request The order rejections to apply
     * @param apiVersion Major version of the api to make a call to
     * @return [Response]<[Unit]>
     */
    @POST("patients/orders/rejections")
    suspend fun patientsOrdersRejectionPost(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Body request: PatientOrderRejectionsRequest, @retrofit2.http.Header("api-version") apiVersion: kotlin.String?): Response<Unit>

    /**
     * Delete patient order reminder
     *
     * @param reminderId ID of the reminder to delete
     * @return [Response]<[Unit]>
     */
    @DELETE("patients/orders/reminders/{reminderId}")
    suspend fun patientsOrdersRemindersDelete(@Path("reminderId") reminderId: kotlin.String): Response<Unit>

    /**
     * Save patient order reminder
     *
     * @param deviceToken Device token identifying device
     * @param request The reminder to save
     * @param apiVersion Major version of the api to make a call to
     * @return [Response]<[Unit]>
     */
    @POST("patients/orders/reminders")
    suspend fun patientsOrdersRemindersPost(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Body request: PatientOrderReminderRequest, @retrofit2.http.Header("api-version") apiVersion: kotlin.String?): Response<Unit>

    /**
     * Add a patient to the user's patient list
     *
     * @param deviceToken Device token identifying device
     * @return [Response]<[LinkedPatientInfo]>
     */
    @POST("patients")
    suspend fun patientsPost(@retrofit2.http.Header("x-device-token") deviceToken: kotlin.String, @retrofit2.http.Body signup: SignupPost): Response<LinkedPatientInfo>

}
