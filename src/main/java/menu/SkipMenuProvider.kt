/*
 * Adds the skip menu and sends taps on its skip item to a callback, which decides whether the tap
 * is consumed.
 */
package menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.meldenia.prescriptions.R

/**
 * Skip item (skipAction); a tap runs [onSkip], whose result says whether it was consumed.
 */
class SkipMenuProvider(private val onSkip: () -> Boolean) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_skip, menu)
    }

    /**
     * onSkip is never called for other items.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        menuItem.itemId == R.id.skipAction && onSkip()
}
