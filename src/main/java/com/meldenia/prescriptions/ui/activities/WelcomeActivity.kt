/*
 * Runs a three-page welcome pager where each page has its own colors for the background, status
 * bar, navigation bar and FAB tint, and these colors blend between neighboring pages as the user
 * swipes. onCreate builds the page list from parallel resource arrays and hands it to the pager
 * adapter. It also wires up the FAB, the footer, the help button and the back button. Page changes
 * go through onPageSelected into bindPage, which shows the submit button on the last page and the
 * FAB with the indicator on the others. Tapping the footer fades in a tinted card, then expands a
 * bottom sheet holding the current page's layout; onSlide restores the pager once the sheet
 * collapses again.
 */
package com.meldenia.prescriptions.ui.activities

import android.animation.ArgbEvaluator
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.binding.MainScreenBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.DimenIds
import com.meldenia.prescriptions.LayoutIds
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.adapters.WelcomePagerAdapter
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.fadeIn
import com.meldenia.prescriptions.utils.fadeOut
import com.meldenia.prescriptions.utils.hideView
import com.meldenia.prescriptions.utils.setTooltipTextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton

class WelcomeActivity : WelcomeActivityBase(), ViewPager.OnPageChangeListener {

    /**
     * Assigned in onCreate; reading binding before then throws, because the getter force-unwraps
     * this.
     */
    private var bindingInternal: MainScreenBinding? = null
    private var selectedPage = 0
    private var mShouldWait = true
    /**
     * Pixel height for the expanded sheet. -1 means it has not been measured yet. It is computed
     * only once, on the first expansion, as the sheet's height minus the theme's action bar size.
     */
    private var sheetHeight: Int = -1
    /**
     * When true, onPageScrolled skips color blending; it is reset to false whenever scrolling goes
     * idle.
     */
    private var suppressColorUpdates = false
    /**
     * Becomes true only after the fade-in finishes and expansion is requested. It is cleared
     * whenever the sheet is collapsed, either by a tap or by the drag snap-back.
     */
    private var sheetExpanded = false

    private val binding get() = bindingInternal!!

    /**
     * Filled once in onCreate with one entry per page, so pager positions index directly into this
     * list.
     */
    private val items = ArrayList<WelcomePagerAdapter.PageItem>()

    /**
     * Shared across scroll callbacks so no new evaluator is created for each frame.
     */
    private val argbEvaluator = ArgbEvaluator()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindingInternal = MainScreenBinding.inflate(layoutInflater)

        setContentView(binding.coordinator)

        ActivityLauncher.prepare(this, intent)

        // These are parallel arrays: entry i of each one describes page i. Every array must keep
        // the same length as the repeat count below.
        val titlesValues = arrayOf(
            StringResourceIds.titleOne,
            StringResourceIds.titleTwo,
            StringResourceIds.titleThree
        )
        val buttonValues = arrayOf(
            StringResourceIds.buttonOne,
            StringResourceIds.buttonTwo,
            StringResourceIds.buttonThree
        )
        val descriptionValues = arrayOf(
            StringResourceIds.descriptionOne,
            StringResourceIds.descriptionTwo,
            StringResourceIds.descriptionThree
        )
        val subtitleValues = arrayOf(
            StringResourceIds.subtitleOne,
            StringResourceIds.subtitleTwo,
            StringResourceIds.subtitleThree
        )
        // Only the first page's subtitle changes for the specific-user variant.
        if (isSpecificUser) {
            subtitleValues[0] = StringResourceIds.subtitleOneSpecificUser
        }
        val iconValues = arrayOf(
            ColorRes.iconColorOne,
            ColorRes.iconColorTwo,
            ColorRes.iconColorThree
        )
        val colorValues = arrayOf(
            ColorRes.colorOne,
            ColorRes.colorTwo,
            ColorRes.colorThree
        )
        val orderValues = arrayOf(
            ColorRes.orderColorOne,
            ColorRes.orderColorTwo,
            ColorRes.orderColorThree
        )
        val tagIdValues = arrayOf(
            LayoutIds.tagIdOne,
            LayoutIds.tagIdTwo,
            LayoutIds.tagIdThree
        )
        // iconRes, order and colorRes receive resolved color values from ContextCompat.getColor,
        // not resource ids. The color-applying methods use them directly as color ints.
        repeat(3) { index ->
            val item = WelcomePagerAdapter.PageItem()
            item.subtitle = getStringOrNull(subtitleValues[index])
            item.description = getStringOrNull(descriptionValues[index])
            item.buttonText = getStringOrNull(buttonValues[index])
            item.title = getStringOrNull(titlesValues[index])
            item.iconRes = ContextCompat.getColor(this, iconValues[index])
            item.order = ContextCompat.getColor(this, orderValues[index])
            item.colorRes = ContextCompat.getColor(this, colorValues[index])
            item.tagId = tagIdValues[index]
            items.add(item)
        }
        // The adapter's callback is the only path shown here that starts the login screen.
        binding.viewPager.apply {
            adapter = WelcomePagerAdapter(items, supportFragmentManager) {
                launchLogin()
            }
        }
        binding.viewPager.addOnPageChangeListener(this)
        // The first page is bound by hand because no selection event is reported for the page
        // shown at startup.
        bindPage(items[0])

        binding.fab.setOnClickListener {
            nextPage(it)
        }
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // With hiding disabled, collapsed is the lowest state the sheet can reach.
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The fake card's height follows the sheet's top edge, so it always covers exactly
                // the area above the sheet while it moves.
                val lp = binding.welcomeBsFakeCard.layoutParams
                lp.height = bottomSheet.y.toInt()
                binding.welcomeBsFakeCard.layoutParams = lp
                // Once the sheet is fully collapsed, the pager returns and the card fades out. The
                // visibility check limits this to once per collapse, because the card ends up
                // GONE.
                if (slideOffset == 0f) {
                    if (binding.welcomeBsFakeCard.visibility == View.VISIBLE) {
                        binding.viewPager.visibility = View.VISIBLE
                        updateViewsForPage(binding.viewPager.currentItem)

                        binding.welcomeBsFakeCard.fadeOut {
                            binding.welcomeBsFakeCard.visibility = View.GONE
                        }

                    }
                }
                // The icon turns from 0 degrees when collapsed to 180 when expanded; halfway
                // through the slide it is at 90.
                binding.iconImage.rotation = slideOffset * 180
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // Dragging is not allowed; snap the sheet back to collapsed.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    // This keeps the flag matching the forced collapse.
                    sheetExpanded = false
                }
            }

        })
        binding.footerLayout.setOnClickListener {
            onSheetToggle(tagIdValues, bottomSheetBehavior, it)
        }

        binding.welcomeHelp.setOnClickListener {
            onHelpClick(it)
        }
        setTooltipTextCompat(
            findViewById<ImageButton>(android.R.id.home), StringResourceIds.tooltipBack
        )
        setTooltipTextCompat(binding.welcomeHelp, StringResourceIds.tooltipHelp)
        findViewById<ImageButton>(android.R.id.home).setOnClickListener {
            onBackClick(it)
        }

        binding.submitButton.text =
            getString(if (isSpecificUser) StringResourceIds.submitSpecificUser else StringResourceIds.submit)
        // The FAB and indicator start invisible. The animation is posted to the pager so it runs
        // after the first layout pass.
        binding.fab.scaleX = 0f
        binding.fab.scaleY = 0f
        binding.pageIndicator.alpha = 0f
        binding.pageIndicator.alpha = 0f
        binding.viewPager.post {
            animateFabIn()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Idle marks the end of a swipe or a programmatic scroll, so blending is allowed again
        // from the next scroll.
        if (state == ViewPager.SCROLL_STATE_IDLE)
            suppressColorUpdates = false
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (suppressColorUpdates) {
            return
        }

        // The last page has no next item to blend toward, so its colors stay wherever the last
        // blend or onResume left them.
        val isLastItem = position == items.size - 1
        if (!isLastItem) {
            val current = items[position]
            val next = items[position + 1]
            // positionOffset is the fraction of the way toward the next page. For example,
            // position 0 with offset 0.25 gives a color one quarter of the way from page 0's color
            // to page 1's.
            applyNavigationBarColor(argbEvaluator.evaluate(positionOffset, current.iconRes, next.iconRes) as Int)
            applyStatusBarColor(argbEvaluator.evaluate(positionOffset, current.colorRes, next.colorRes) as Int)
        }
    }

    /**
     * This re-applies the visibility rules and title for the newly selected page.
     */
    override fun onPageSelected(position: Int) {
        bindPage(items[position])
        selectedPage = position
        mShouldWait = true
    }

    private fun nextPage(view: View) {
        mShouldWait = false
        // On the last page the FAB does nothing; otherwise it smooth-scrolls forward one page.
        val next = binding.viewPager.currentItem < items.size - 1
        if (next) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
    }

    private fun launchLogin() {
        val loginIntent = Intent(this, LoginActivity::class.java)
        // The login intent is prepared the same way as this screen's own intent, then started with
        // request code 20001.
        ActivityLauncher.prepare(this, loginIntent)
        startActivityForResult(loginIntent, 20001)
    }

    // Collapses the sheet when expanded, otherwise fills it with the current page's layout and expands it.
    private fun onSheetToggle(layoutRes: Array<Int>, bottomSheetBehavior: BottomSheetBehavior<LinearLayout>, view: View) {
        if (layoutRes[currentPageIndex()] != null) {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                sheetExpanded = false
            } else {
                // Before expanding, the card is sized to the area above the sheet and tinted with
                // the current status bar color. This lets it hide the pager in a matching color
                // while it fades in.
                val lp = binding.welcomeBsFakeCard.layoutParams
                lp.height = binding.bottomSheet.y.toInt()
                binding.welcomeBsFakeCard.layoutParams = lp
                binding.welcomeBsFakeCard.backgroundTintList = ColorStateList.valueOf(window.statusBarColor)
                // The indicator is removed only after the FAB's hide animation ends.
                binding.fab.hide(object : FloatingActionButton.OnVisibilityChangedListener() {
                    override fun onHidden(fab: FloatingActionButton) {
                        super.onHidden(fab)
                        binding.pageIndicator.visibility = View.GONE
                    }
                })
                binding.submitButton.visibility = View.INVISIBLE
                // The sheet expands only after the card's fade-in completes, so the pager is never
                // visible behind the expanding sheet.
                binding.welcomeBsFakeCard.fadeIn(onEnd = {
                    binding.viewPager.visibility = View.GONE
                    binding.pageIndicator.visibility = View.GONE
                    val params = binding.bottomSheet.layoutParams
                    if (sheetHeight == -1) {
                        // If the attribute does not resolve, sheetHeight stays -1, which as a
                        // layout height means MATCH_PARENT.
                        val tv = TypedValue()
                        if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                            val actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
                            sheetHeight = binding.bottomSheet.height - actionBarHeight
                        }
                    }
                    params.height = sheetHeight
                    binding.bottomSheet.layoutParams = params
                    sheetExpanded = true
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                })
                binding.welcomeHelp.visibility = View.GONE
                // The sheet content is inflated right away, while the fade-in is still running.
                inflatePageContent(
                    items[binding.viewPager.currentItem]
                )
            }
        }
    }

    private fun inflatePageContent(
        item: WelcomePagerAdapter.PageItem
        ) {
        // The previous page's content is cleared first so repeated expansions do not stack
        // layouts. If tagId is null, the sheet body is simply left empty.
        binding.bodyLayout.removeAllViews()
        if (item.tagId != null) {
            layoutInflater.inflate(item.tagId!!, binding.bodyLayout, true)
            // A new layout is always shown from the top, not at the scroll position of the
            // previous one.
            binding.scroll.scrollTo(0, 0)
        }
    }

    private fun onHelpClick(view: View) {
        // This relies on intercomApi, which comes from the base class.
        intercomApi.openHelpCenter()
    }

    private fun onEmptyClick(v: View) {
    }

    private fun onBackClick(v: View) {
        finishScreen()
    }

    private fun animateFabIn() {
        // The FAB uses the default animation duration. The indicator uses the platform's long
        // animation time with a decelerating fade.
        binding.fab.animate().scaleX(1f).scaleY(1f).start()
        binding.pageIndicator.animate().also {
            it.alpha(1f)
            it.duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            it.interpolator = DecelerateInterpolator()
        }.start()
    }

    /**
     * Called after the sheet collapses to undo what onSheetToggle hid. It applies the same
     * last-page rule as bindPage and also restores the help button.
     */
    private fun updateViewsForPage(index: Int) {
        items[index].also {
            if (it == items.last()) {
                binding.submitButton.visibility = View.VISIBLE
                binding.pageIndicator.visibility = View.GONE
                binding.fab.hide()
            } else {
                binding.submitButton.visibility = View.INVISIBLE
                binding.pageIndicator.visibility = View.VISIBLE
                binding.fab.show()
            }
            binding.welcomeHelp.visibility = View.VISIBLE
        }
    }

    /**
     * One color drives the screen background, the navigation bar and the FAB icon tint, so all
     * three stay in step during a swipe.
     */
    private fun applyNavigationBarColor(@ColorInt color: Int) {
        binding.coordinator.setBackgroundColor(color)
        window.navigationBarColor = color
        binding.fab.imageTintList = ColorStateList.valueOf(color)
    }

    private fun applyStatusBarColor(@ColorInt color: Int) {
        (binding.viewPager.background as GradientDrawable).setColor(ColorStateList.valueOf(color))
        window.statusBarColor = color
    }


    private fun currentPageIndex(): Int {
        return binding.viewPager.currentItem
    }

    private fun bindPage(item: WelcomePagerAdapter.PageItem) {
        if (item.title != null) {
            // A height of -1 (MATCH_PARENT) is applied before hiding, so the next expansion
            // measures the sheet at full size.
            binding.bottomSheet.layoutParams.height = -1
            binding.bottomSheet.hideView()
            binding.contentLayout.setPadding(
                binding.contentLayout.paddingLeft,
                binding.contentLayout.paddingTop,
                binding.contentLayout.paddingRight,
                resources.getDimension(DimenIds.dimenIdFourth).toInt()
            )
            binding.titleText.text = item.title
        }
        // The comparison uses PageItem equality against the final list entry to detect the last
        // page.
        if (item == items.last()) {
            binding.submitButton.visibility = View.VISIBLE
            binding.pageIndicator.visibility = View.GONE
            binding.fab.hide()
        } else {
            binding.submitButton.visibility = View.INVISIBLE
            binding.pageIndicator.visibility = View.VISIBLE
            binding.fab.show()
            binding.submitButton.setOnClickListener {
                onEmptyClick(it)
            }
        }
        if (item.buttonText != null) {
            // buttonText is shown in bodyText, not on a button.
            binding.bodyText.text = item.buttonText
        }
    }

    private fun getStringOrNull(@StringRes id: Int?): String? {
        // A null id yields a null field, which bindPage then treats as "leave the view unchanged".
        if (id == null) {
            return null
        }
        return getString(id)
    }

    override fun onResume() {
        super.onResume()
        // This reads currentItem before it is used as a list index below.
        if (binding.viewPager.currentItem == items.size) {
            binding.submitButton.visibility = View.GONE
        }
        // Colors are re-applied on resume because blending only happens during swipes. The current
        // page's colors would otherwise not be set again after returning from another screen.
        items[binding.viewPager.currentItem].also {
            val iconColor = it.iconRes
            val color = it.colorRes
            applyNavigationBarColor(iconColor)
            applyStatusBarColor(color)
        }
    }

    private val isSpecificUser: Boolean
        get() = intent.hasExtra("dimec_user")

    companion object {}

    enum class LOGOUT_REASON {
        USER_TRIGGERED, SYSTEM_TRIGGERED, FORGOTTEN_PIN
    }

    private fun finishScreen() {
        finish()
    }
}
