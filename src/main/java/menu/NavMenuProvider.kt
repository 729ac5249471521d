/*
 * Adds the services menu and turns a tap on its close item into navigation to one fixed id.
 */
package menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.navigation.NavController
import com.meldenia.prescriptions.MenuRes
import com.meldenia.prescriptions.ViewIds

/**
 * Close item of the services flow: navigates to [destinationId] (an action or destination of the
 * graph), leaving the flow.
 */
class NavMenuProvider(
    private val navController: NavController,
    private val destinationId: Int,
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(MenuRes.servicesMenu, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Other items are left unconsumed.
        if (menuItem.itemId != ViewIds.closeButton) return false
        // Throws IllegalArgumentException if destinationId can't be reached from the current
        // destination.
        navController.navigate(destinationId)
        // Consumed only after navigate returns.
        return true
    }
}
