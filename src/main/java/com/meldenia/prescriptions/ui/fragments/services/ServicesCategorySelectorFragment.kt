/*
 * Shows the service categories for the service type passed in the navigation arguments and opens
 * the pharmacy selector when an option is tapped. onCreateView inflates the binding, registers the
 * services menu and builds the adapter. The adapter's listener either opens an HTML bottom sheet
 * or navigates onward. onViewCreated observes the view model's UI state, which fills the
 * call-to-action text and list items, then asks the view model to load categories. The binding
 * lives only between onCreateView and onDestroyView, and onResume restyles the toolbar and system
 * bars.
 */
package com.meldenia.prescriptions.ui.fragments.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.RecyclerListBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.MenuRes
import com.meldenia.prescriptions.model.services.GetBookingPharmaciesRequest
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity
import com.meldenia.prescriptions.ui.adapters.ServicesCategoryAdapter
import com.meldenia.prescriptions.ui.fragments.bottomsheets.HtmlBottomSheet
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.ui.view_models.services.ServicesCategorySelectorViewModel
import com.meldenia.prescriptions.utils.applyFragmentStatusBarStyle
import com.meldenia.prescriptions.utils.setFragmentNavigationBarColor
import menu.NavMenuProvider
import org.openapitools.client.models.ServiceCategoryOptions
import androidx.navigation.fragment.NavHostFragment

class ServicesCategorySelectorFragment : ServicesCategorySelectorFragmentBase() {

    private val argsDelegate: ServicesCategorySelectorFragmentArgs by navArgs()
    private val viewModelDelegate: ServicesCategorySelectorViewModel by viewModels()
    private lateinit var adapter: ServicesCategoryAdapter
    private var binding: RecyclerListBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, when
     * binding is null.
     */
    private val binding_get get() = checkNotNull(binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerListBinding.inflate(inflater, container, false)

        // Tying the provider to viewLifecycleOwner and STARTED shows the menu only while the view
        // is at least started and removes it with the view, so recreating the view does not stack
        // duplicate menus.
        requireActivity().addMenuProvider(
            NavMenuProvider(NavHostFragment.findNavController(this), MenuRes.servicesMenu),
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        )

        val context = requireContext()
        adapter = ServicesCategoryAdapter(context, object : ServicesCategoryAdapter.CategoryListener {
            override fun onLinkClick(html: String) {
                HtmlBottomSheet().show(
                    manager = childFragmentManager,
                    settings = HtmlBottomSheet.Settings.WithBase64Html(html)
                )
            }

            override fun onOptionClick(option: ServiceCategoryOptions) {
                viewModelDelegate.onServiceSelected()

                // The forwarded summary keeps the incoming fields but takes the tapped option's
                // name, and the option id seeds the pharmacy request.
                val action = ServicesCategorySelectorFragmentDirections.actionToPharmacySelector(
                    argsDelegate.serviceSummary.copy(serviceName = option.name),
                    GetBookingPharmaciesRequest(option.id)
                )
                NavHostFragment.findNavController(this@ServicesCategorySelectorFragment).navigate(action)
            }
        })

        binding_get.recyclerView.adapter = adapter
        binding_get.recyclerView.layoutManager = LinearLayoutManager(context)

        // The toolbar title changes only when serviceTypeTitle is non-null.
        argsDelegate
            .serviceSummary
            .serviceTypeTitle
            ?.also { getToolbar()?.setTitle(it) }
        return binding_get.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be collected while the fragment stays
        // on the back stack.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as? DashboardActivity)?.setBarEnabled(false)
        // Runs on every resume, so returning from the pharmacy selector restores this screen's
        // toolbar and bar styling.
        getToolbar()?.setRootVisible(true)
        getToolbar()?.updateNavigationIcon(true)
        getToolbar()?.setStyle(ToolbarWrapper.Style.WHITE_ON_BLUE)
        applyFragmentStatusBarStyle()
        setFragmentNavigationBarColor(ColorRes.navigationBar, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModelDelegate.uiState.observe(viewLifecycleOwner) {
            // A null CTA hides the text view entirely rather than leaving an empty gap.
            if (it.categorySelectCTA == null)
                binding_get.ctaText.visibility = View.GONE
            else {
                binding_get.ctaText.text = it.categorySelectCTA
                binding_get.ctaText.visibility = View.VISIBLE
            }
            adapter.setItems(it.items)
        }

        // Issued after the observer is attached, and repeated on every view creation, including a
        // return from the back stack.
        viewModelDelegate.updateCategories(
            serviceTypeDTO = argsDelegate.serviceTypeDTO
        )
    }
}
