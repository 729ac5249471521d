/*
 * Shows a fixed layout for multi-charge items and gives BaseFragment the screen name and toolbar
 * title. It holds no binding, view model or state.
 */
package com.meldenia.prescriptions.ui.fragments.orderDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldenia.prescriptions.LayoutIds
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment

class OrderDetailsMultiChargeFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutIds.fragmentOrderDetailsMultiCharge, container, false)

    override fun getScreenName(): String = "Multi Charge Items"

    override fun getToolbarTitle(): Int? = StringResourceIds.multiChargeTitle

    /**
     * Only delegates to the base class, because there is no view reference to release.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
