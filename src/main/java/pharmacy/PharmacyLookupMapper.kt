package pharmacy

object PharmacyLookupMapper {

    /**
     * True when the selected pharmacy was found, so its details can be shown.
     */
    fun map(lookup: PharmacyLookup): Boolean = lookup.resolved != null

    /**
     * True when the selected pharmacy was found and delivers, so a delivery address can be
     * checked against its range.
     */
    fun isVerifiable(lookup: PharmacyLookup): Boolean =
        lookup.resolved != null && lookup.selected?.deliveryEnabled == true
}
