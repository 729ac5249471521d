package com.meldenia.prescriptions.ui.fragments.request.placed

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ButtonScrollBinding2
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.activities.RequestActivity
import com.meldenia.prescriptions.utils.setFragmentStatusBarColor

class PaymentReceivedConfirmationFragment : PaymentReceivedConfirmationFragmentBase() {
    override fun getToolbarTitle(): Int? = StringResourceIds.paymentReceivedConfirmationTitle
    override fun getScreenName(): String = "Awaiting_Payment_Order_Accepted_Confirmation"
    private var  _binding: ButtonScrollBinding2? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: ButtonScrollBinding2
        get() = _binding!!
    @JvmField
    val viewsById: MutableMap<Int, View> = LinkedHashMap()
    override fun clearViewCache() = viewsById.clear()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ButtonScrollBinding2.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding the
        // destroyed view hierarchy.
        _binding = null
        clearViewCache()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.setRootVisible(false)
        setFragmentStatusBarColor(this, ColorRes.statusBarColor, true)
        (requireActivity() as RequestActivity).let {
            it.setNavigationEnabled(false)
            it.setMenuEnabled(false)
        }
        binding.actionButton.setOnClickListener {
            requireActivity().apply {
                // The result is set before finish so the caller receives RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
