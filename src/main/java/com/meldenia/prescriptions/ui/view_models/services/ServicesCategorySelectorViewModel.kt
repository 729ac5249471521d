/*
 * Turns a pharmacy service-type payload into the rows of a category picker and publishes them as
 * UI state, and logs an analytics event when a service is picked. updateCategories builds the rows
 * and replaces the flow value. The flow starts as null, which is filtered out, so uiState emits
 * nothing until updateCategories has run once.
 */
package com.meldenia.prescriptions.ui.view_models.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import com.meldenia.prescriptions.model.services.PharmacyServiceTypeDTO
import com.meldenia.prescriptions.ui.adapters.ServicesCategoryAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData
import org.openapitools.client.models.ServiceCategoryOptions

class ServicesCategorySelectorViewModel(private val analyticsProvider: AnalyticsProvider) :
    ViewModel() {
    class ViewState(
        val categorySelectCTA: String?,
        val items : List<ServicesCategoryAdapter.CategoryListItem>
    ) {
        /**
         * Value equality lets MutableStateFlow skip assigning a state equal to the current one, so
         * observers aren't re-notified for identical content.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ViewState) return false

            if (categorySelectCTA != other.categorySelectCTA) return false
            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            var result = categorySelectCTA?.hashCode() ?: 0
            result = 31 * result + items.hashCode()
            return result
        }

        override fun toString(): String {
            return "State(categorySelectCTA=$categorySelectCTA, items=$items)"
        }
    }

    private val stateFlow = MutableStateFlow<ViewState?>(null)
    val uiState: LiveData<ViewState> =
        stateFlow.asStateFlow().filterNotNull().asLiveData(viewModelScope.coroutineContext)

    fun updateCategories(serviceTypeDTO: PharmacyServiceTypeDTO) {
        // Example: a category titled "A" with services at positions 3 and 1 yields Title("A") and
        // then Options([1, 3]). A category with no title yields only its Options row.
        val categories = serviceTypeDTO.categories.flatMap { category ->
            val options = category.services.sortedWith(PositionComparator())
            (category.title?.let { listOf(ServicesCategoryAdapter.CategoryListItem.Title(it)) }
                ?: listOf()) + ServicesCategoryAdapter.CategoryListItem.Options(options)
        }.toMutableList()
        // Entries without link text are dropped here, so the non-null assertion below cannot
        // throw.
        val linkItems = serviceTypeDTO.additionalInfo.filter {
            it.linkText != null
        }.map {
            ServicesCategoryAdapter.CategoryListItem.Link(
                it.linkText!!, it.content
            )
        }
        // Link rows always come after every category row.
        categories.addAll(linkItems)
        stateFlow.value = ViewState(
            serviceTypeDTO.serviceHeadingText,
            categories
        )
    }

    fun onServiceSelected() {
        // The log call runs in viewModelScope, so it is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            analyticsProvider.log(LogEventData.LogEvent.PHARMACY_SERVICES_SERVICE_SELECTED)
        }
    }

    private class PositionComparator : Comparator<ServiceCategoryOptions> {
        override fun compare(o1: ServiceCategoryOptions, o2: ServiceCategoryOptions): Int {
            // compareValues puts null positions first. sortedWith is stable, so services with
            // equal positions keep their input order.
            return compareValues(o1.position, o2.position)
        }
    }
}
