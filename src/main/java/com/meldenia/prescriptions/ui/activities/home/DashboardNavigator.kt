/*
 * Builds a row of dashboard cards, one per entry of the given button list, inside a container and
 * keeps their selection in step with a NavController. Each card is inflated straight into the
 * container with its title and top icon, and kept paired with its Button. A destination-changed
 * listener records the matching Button, then marks that card selected with no click handler and
 * gives every other card a handler that passes its Button to onClick. canPopBack pops the back
 * stack only when no dashboard destination is showing.
 */
package com.meldenia.prescriptions.ui.activities.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.NavController
import com.meldenia.prescriptions.DrawableIds
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import app.binding.DashboardCardBinding

class DashboardNavigator(
    context: Context,
    container: ViewGroup,
    buttons: List<DashboardNavigator.Button>,
    private val navController: NavController,
    private val onClick: (DashboardNavigator.Button) -> Unit,
) {
    private data class ButtonBindingPair(
        val button: Button,
        val binding: DashboardCardBinding,
    )

    enum class Button(
        val navId: Int,
        val titleRes: Int,
        val iconRes: Int,
    ) {
        MEDICATION(
            navId = ViewIds.medicationDestination,
            titleRes = StringResourceIds.medicationTitle,
            iconRes = DrawableIds.medicationIcon
        ),
        SERVICES(
            navId = ViewIds.servicesDestination,
            titleRes = StringResourceIds.servicesTitle,
            iconRes = DrawableIds.servicesIcon
        ),
        SETTINGS(
            navId = ViewIds.settingsDestination,
            titleRes = StringResourceIds.settingsTitle,
            iconRes = DrawableIds.settingsIcon
        ),
    }

    /**
     * Starts as MEDICATION and changes only when a destination whose id equals some Button's navId
     * is reached; other destinations leave it as it was.
     */
    private var selectedButton: Button = Button.MEDICATION
    private val items: List<ButtonBindingPair>

    init {
        val layoutInflater = LayoutInflater.from(context)
        // attachToParent is true, so each card is added to the container in the order of the
        // buttons list.
        items = buttons.map { button ->
            val buttonBinding = DashboardCardBinding.inflate(
                /* inflater = */ layoutInflater,
                /* parent = */ container,
                /* attachToParent = */ true
            )
            buttonBinding.button.text = context.getString(button.titleRes)
            val drawable = AppCompatResources.getDrawable(context, button.iconRes)
            buttonBinding.button.setCompoundDrawablesWithIntrinsicBounds(
                /* left = */ null,
                /* top = */ drawable,
                /* right = */ null,
                /* bottom = */ null
            )

            ButtonBindingPair(
                button = button,
                binding = buttonBinding,
            )
        }
        // Side padding in pixels: three buttons give 20 on each side, while two or fewer give 90.
        val interOffset = if (items.size > 2) 20 else 90
        container.setPadding(interOffset, 0, interOffset, 0)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val match = Button.values().firstOrNull { it.navId == destination.id }
            if (match != null) {
                selectedButton = match
            }
            // Click listeners are attached only here, and the selected card has its listener
            // cleared so tapping it does not call onClick.
            items.forEach { item ->
                if (item.button == selectedButton) {
                    item.binding.button.selectedOnDashboard = true
                    item.binding.button.setOnClickListener(null)
                } else {
                    item.binding.button.selectedOnDashboard = false
                    item.binding.button.setOnClickListener {
                        onClick(item.button)
                    }
                }
            }
        }
    }

    fun canPopBack(): Boolean {
        // True when the current destination is one of the cards' destinations; a null current
        // destination matches none of them.
        val selectedButtonAndCurrentDestinationMatch = items.any {
            it.button.navId == navController.currentDestination?.id
        }
        if (selectedButtonAndCurrentDestinationMatch) {
            return false
        }
        return navController.popBackStack()
    }

    companion object

}
