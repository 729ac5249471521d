package pharmacy

import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import org.openapitools.client.models.SelectedPharmacyResponse

/**
 * The user's selected pharmacy as the backend names it, with its details when the lookup by ODS
 * code found them (null without an ODS code or when the pharmacy is unknown).
 */
data class PharmacyLookup(
    val response: SelectedPharmacyResponse,
    val pharmacy: PharmacyLookupResult?,
)
