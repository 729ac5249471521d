package app.order

import android.content.Context
import org.openapitools.client.models.PatientOrderPost

/** Request to place an order */
sealed interface OrderRequest {
    /** Converter to an Order POST type */
    fun toOrderPost(context: Context): PatientOrderPost
}
