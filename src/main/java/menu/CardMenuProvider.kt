/*
 * Contributes the chat menu item while the provider is registered, but never handles any item's
 * click itself.
 */
package menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.meldenia.prescriptions.R

/**
 * Adds the chat item (intercomMenuItem) to the toolbar while the screen is shown. The click is
 * left to the host's and the fragment's options-item handling (e.g. CardSettingsFragment opens the
 * messenger).
 */
class CardMenuProvider : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_intercom, menu)
    }

    /**
     * false for every item, its own included, so the click goes on to other handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
}
