/*
 * Horizontal label made of an icon and a text, whose background, icon and string switch together
 * between two booking types. The type comes from the serviceBookingType XML attribute at inflation
 * and can be changed later through setServiceBookingType, which swaps all three resources and
 * records the type. The view also contributes the stateBookingType drawable state, letting
 * state-list drawables select on it.
 */
package com.meldenia.prescriptions.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.meldenia.prescriptions.AppConstants
import com.meldenia.prescriptions.Attr
import com.meldenia.prescriptions.DrawableIds
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.Styleable
import com.meldenia.prescriptions.utils.dpToPx
import com.meldenia.prescriptions.utils.setTextAppearanceCompat

/**
 * Both generated constructors require attrs, so XML inflation's two-argument call arrives here
 * with defStyleAttr 0.
 */
class ServiceAppointmentLabel @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
{
    private val icon = ImageView(context)
    private val text = TextView(context)
    private var serviceBookingType = 0

    init
    {
        addView(icon)
        addView(text)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        icon.apply {
            val padding = dpToPx(4)
            setPadding(padding, padding, padding, padding)
        }

        text.apply {
            setPadding(dpToPx(2), 0, dpToPx(4), 0)
            setTextAppearanceCompat(AppConstants.serviceLabelTextAppearance)
        }

        setPadding(dpToPx(4), 0, dpToPx(4), 0)

        // A missing attribute reads as 0, which equals APPOINTMENT. The typed array has to be
        // recycled once it has been read.
        with(context.theme.obtainStyledAttributes(attrs, Styleable.ServiceAppointmentLabel, 0, 0)) {
            setServiceBookingType(getInt(Styleable.ServiceAppointmentLabel_serviceBookingType, 0))

            recycle()
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray
    {
        // One extra slot is requested so the merged state fits. The state is added whatever the
        // current booking type is.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        View.mergeDrawableStates(drawableState, intArrayOf(Attr.stateBookingType))
        return drawableState
    }

    fun setServiceBookingType(type: Int)
    {
        // Unknown types return before anything changes, so the previous visuals and stored type
        // remain. For example, passing 5 to a waitlist label leaves it a waitlist label.
        val label = when (type)
        {
            APPOINTMENT -> getAppointmentLabel()
            WAITLIST -> getWaitlistLabel()
            else -> return
        }

        background = ContextCompat.getDrawable(context, label.background)
        icon.setImageDrawable(ContextCompat.getDrawable(context, label.icon))
        text.setText(label.text)

        serviceBookingType = type
    }

    fun getServiceBookingType() = serviceBookingType

    private fun getAppointmentLabel(): Label
    {
        return Label(
                StringResourceIds.serviceLabelAppointment,
                DrawableIds.appointmentLabelBackground,
                DrawableIds.appointmentLabelIcon
        )
    }

    private fun getWaitlistLabel(): Label
    {
        return Label(
                StringResourceIds.serviceLabelWaitlist,
                DrawableIds.waitlistLabelBackground,
                DrawableIds.waitlistLabelIcon
        )
    }

    data class Label(
            @StringRes val text: Int,
            @DrawableRes val background: Int,
            @DrawableRes val icon: Int
    )

    companion object
    {
        // Keep in sync with `attrs.xml`'s `serviceBookingType`!
        const val APPOINTMENT = 0
        const val WAITLIST = 1
    }
}
