/*
 * Adds the order-details confirmation menu and sends taps on its confirm item to a callback.
 */
package menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.meldenia.prescriptions.MenuResources
import com.meldenia.prescriptions.ViewIds

/**
 * Confirm item (confirmAction); a tap runs [onAction], whose result says whether it was consumed.
 */
class ActionMenuProvider(private val onAction: () -> Boolean) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(MenuResources.orderDetailsConfirmationMenu, menu)
    }

    /**
     * && short-circuits, so onAction runs only for confirmAction; other items return false and
     * stay free for other handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        menuItem.itemId == ViewIds.confirmAction && onAction()
}
