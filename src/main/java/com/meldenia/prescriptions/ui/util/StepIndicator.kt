/*
 * Draws a label formatted from currentStep and maxStep above a thin progress bar split into filled
 * and remaining parts. The bar is a horizontal LinearLayout stacked in a FrameLayout over a track
 * view, and its two children share its width by layout weight. Setting currentStep or maxStep,
 * whether from code or from XML attributes during init, reruns updateViews, which rewrites the
 * label and both weights.
 */
package com.meldenia.prescriptions.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meldenia.prescriptions.AppConstants
import com.meldenia.prescriptions.Attr
import com.meldenia.prescriptions.DrawableIds
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.Styleable
import com.meldenia.prescriptions.utils.dpToPx
import com.meldenia.prescriptions.utils.setTextAppearanceCompat

class StepIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val viewCache = mutableMapOf<Int, View>()

    /**
     * The initial values here set the backing field directly and do not trigger updateViews; later
     * assignments do.
     */
    var currentStep: Int = 1
        set(value) {
            field = value
            updateViews()
        }
    var maxStep: Int = 3
        set(value) {
            field = value
            updateViews()
        }

    private val stepLabel = TextView(context)
    private val progressContainer = FrameLayout(context)
    private val progressTrack = View(context)
    private val progressBar = LinearLayout(context)
    private val completedBar = View(context).apply {
        background = ContextCompat.getDrawable(context, completedColorRes)
    }
    private val remainingBar = View(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.START
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Setup step label
        stepLabel.setTextAppearanceCompat(labelTextStyleRes)
        // Padding is converted from dp, unlike the bar height below.
        stepLabel.setPadding(0, dpToPx(14), 0, dpToPx(9))

        // Setup progress container
        val progressHeight = 12 // in pixels

        // The container height is a raw 12 pixels, so the bar's physical thickness varies with
        // screen density.
        progressContainer.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            progressHeight
        )

        progressTrack.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        progressTrack.background = ContextCompat.getDrawable(context, trackColorRes)

        progressBar.orientation = HORIZONTAL
        progressBar.addView(completedBar)
        progressBar.addView(remainingBar)

        progressContainer.addView(progressTrack)
        progressContainer.addView(progressBar)

        // Add views
        addView(stepLabel)
        addView(progressContainer)

        // Handle custom attributes
        context.theme.obtainStyledAttributes(attrs, Styleable.StepIndicator, 0, 0).apply {
            // A missing attribute reads as 0, replacing the field defaults of 1 and 3; with both
            // at 0, both weights are 0.
            currentStep = getInt(Styleable.StepIndicator_currentStep, 0)
            maxStep = getInt(Styleable.StepIndicator_maxStep, 0)
            recycle()
        }

        updateViews()
    }

    /**
     * Zero width plus weights makes the bar split by ratio: currentStep 2 and maxStep 3 give
     * weights 2 and 1, so two thirds of the bar is filled.
     */
    private fun updateViews() {
        // Update text
        stepLabel.text = context.getString(stepTextFormat, "$currentStep", "$maxStep")

        // Update progress bar weights
        completedBar.layoutParams =
            LinearLayout.LayoutParams(
                0,
                LayoutParams.MATCH_PARENT,
                completedWeight()
            )

        remainingBar.layoutParams =
            LinearLayout.LayoutParams(
                0,
                LayoutParams.MATCH_PARENT,
                remainingWeight()
            )
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two extra slots are reserved so that the two custom states fit when they are merged into
        // the array the superclass returns.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        mergeDrawableStates(drawableState, intArrayOf(Attr.stateStepIndicator, Attr.stateStepProgress))
        return drawableState
    }

    private fun remainingWeight(): Float = (maxStep - currentStep).toFloat()

    private fun completedWeight(): Float = currentStep.toFloat()

    companion object {
        private val completedColorRes = DrawableIds.stepIndicatorCompleted
        private val trackColorRes = DrawableIds.stepIndicatorTrack
        private val labelTextStyleRes = AppConstants.stepLabelTextAppearance
        private val stepTextFormat = StringResourceIds.stepCounterFormat
    }
}
