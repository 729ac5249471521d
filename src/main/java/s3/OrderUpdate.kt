package s3

/**
 * The data of an order-status push notification (its "notification_data" JSON). Either id may be
 * missing from the payload.
 */
data class OrderUpdate(
    val orderId: String? = null,
    val patientId: String? = null,
)
