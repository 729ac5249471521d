package pharmacy

import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import org.openapitools.client.models.SelectedPharmacyResponse

/**
 * The user's selected pharmacy as the backend stores it, with its details when they could be
 * looked up by ODS code (null when it has no ODS code or the lookup found nothing).
 */
data class PharmacyLookup(
    val selected: SelectedPharmacyResponse?,
    val resolved: PharmacyLookupResult?,
)
