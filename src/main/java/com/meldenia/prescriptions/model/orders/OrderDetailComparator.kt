package com.meldenia.prescriptions.model.orders

// Orders line items by the title of their medication.
class OrderDetailComparator : Comparator<OrderLineItem> {

    /**
     * Equal titles compare as zero, so a stable sort keeps their order.
     */
    override fun compare(o1: OrderLineItem, o2: OrderLineItem) = compareValues(o1.medication.title, o2.medication.title)
}
