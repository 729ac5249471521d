/*
 * A MenuItem that holds no state, for code that needs an item object when there is no real menu.
 * Each setter ignores its argument and returns this same instance so chained calls still work, and
 * each getter returns a fixed value: null for title, icon, intent, views and providers, false for
 * checked, checkable and expansion, true for visible and enabled. The only identifying value is
 * the item id from ViewIds.emptyMenuItem, which callers can compare against. Since nothing is
 * stored, a value set on it is never read back.
 */
package com.meldenia.prescriptions.utils

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.ActionProvider
import android.view.ContextMenu
import android.view.MenuItem
import android.view.SubMenu
import android.view.View
import com.meldenia.prescriptions.ViewIds

/**
 * Helper for when a menu item is expected.
 */
class EmptyMenuItem : MenuItem {

    override fun getItemId(): Int {
        // This id is the one way callers can tell this placeholder apart from a real item.
        return ViewIds.emptyMenuItem
    }

    /**
     * Group and order are both zero because the item belongs to no menu.
     */
    override fun getGroupId(): Int = 0

    override fun getOrder(): Int = 0

    override fun getTitle(): CharSequence? {
        return null
    }

    override fun getTitleCondensed(): CharSequence? {
        return null
    }

    override fun getIcon(): Drawable? {
        return null
    }

    /**
     * Icon setters discard the value; getIcon keeps returning null afterwards.
     */
    override fun setIcon(iconRes: Int): MenuItem {
        return this@EmptyMenuItem
    }

    override fun setIcon(icon: Drawable?): MenuItem {
        return this@EmptyMenuItem
    }

    override fun getIntent(): Intent? {
        return null
    }

    override fun setIntent(intent: Intent?): MenuItem {
        return this@EmptyMenuItem
    }

    /**
     * Title setters discard the text, so getTitle and getTitleCondensed stay null.
     */
    override fun setTitle(title: CharSequence?): MenuItem {
        return this@EmptyMenuItem
    }

    override fun setTitle(titleRes: Int): MenuItem {
        return this@EmptyMenuItem
    }

    override fun setTitleCondensed(title: CharSequence?): MenuItem {
        return this@EmptyMenuItem
    }

    override fun isCheckable(): Boolean {
        return false
    }

    override fun setCheckable(checkable: Boolean): MenuItem {
        return this@EmptyMenuItem
    }

    override fun getMenuInfo(): ContextMenu.ContextMenuInfo {
        // A new empty info object is created on each call rather than returning null, since the
        // return type is non-null.
        return EmptyContextMenuInfo()
    }

    // Nested class for empty ContextMenuInfo
    internal class EmptyContextMenuInfo
        : ContextMenu.ContextMenuInfo

    override fun isChecked(): Boolean {
        return false
    }

    override fun setChecked(checked: Boolean): MenuItem {
        return this@EmptyMenuItem
    }

    /**
     * Reported visible and enabled so code that filters on these flags does not drop the
     * placeholder.
     */
    override fun isVisible(): Boolean {
        return true
    }

    override fun setVisible(visible: Boolean): MenuItem {
        return this@EmptyMenuItem
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun setEnabled(enabled: Boolean): MenuItem {
        return this@EmptyMenuItem
    }

    override fun hasSubMenu(): Boolean {
        return false
    }

    override fun getSubMenu(): SubMenu? {
        return null
    }

    /**
     * The listener is not kept, so nothing is ever notified of a click on this item.
     */
    override fun setOnMenuItemClickListener(menuItemClickListener: MenuItem.OnMenuItemClickListener?): MenuItem {
        return this@EmptyMenuItem
    }

    override fun getAlphabeticShortcut(): Char = "".toCharArray()[0]

    override fun setAlphabeticShortcut(alphaChar: Char): MenuItem {
        return this@EmptyMenuItem
    }

    override fun getNumericShortcut(): Char = TODO("not implemented")

    override fun setNumericShortcut(numericChar: Char): MenuItem {
        return this@EmptyMenuItem
    }

    override fun setShortcut(numericChar: Char, alphaChar: Char): MenuItem {
        return this@EmptyMenuItem
    }

    /**
     * The interface declares this one as returning nothing, so unlike the other setters it has no
     * instance to return.
     */
    override fun setShowAsAction(actionEnum: Int) {
        // do nothing
    }

    override fun setShowAsActionFlags(actionEnum: Int): MenuItem {
        return this@EmptyMenuItem
    }

    override fun setActionView(view: View?): MenuItem {
        return this@EmptyMenuItem
    }

    override fun setActionView(resId: Int): MenuItem {
        return this@EmptyMenuItem
    }

    override fun getActionView(): View? {
        return null
    }

    override fun setActionProvider(actionProvider: ActionProvider?): MenuItem {
        return this@EmptyMenuItem
    }

    override fun getActionProvider(): ActionProvider? {
        return null
    }

    /**
     * Expand and collapse both report false because there is no action view to change.
     */
    override fun expandActionView(): Boolean {
        return false
    }

    override fun collapseActionView(): Boolean {
        return false
    }

    override fun isActionViewExpanded(): Boolean {
        return false
    }

    override fun setOnActionExpandListener(listener: MenuItem.OnActionExpandListener?): MenuItem {
        return this@EmptyMenuItem
    }
}
