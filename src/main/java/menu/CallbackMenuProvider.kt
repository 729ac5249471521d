/*
 * Adds the toolbar menu and sends taps on its close item to a callback, which decides whether the
 * tap is consumed.
 */
package menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.meldenia.prescriptions.MenuResources
import com.meldenia.prescriptions.ViewIds

/**
 * Close item (closeButton); a tap runs [onClose] (e.g. a cancel confirmation), whose result says
 * whether it was consumed.
 */
class CallbackMenuProvider(private val onClose: () -> Boolean) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(MenuResources.menuToolbar, menu)
    }

    /**
     * onClose runs only for closeButton; any other item returns false without calling it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        menuItem.itemId == ViewIds.closeButton && onClose()
}
