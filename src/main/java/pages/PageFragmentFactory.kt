/*
 * Builds one fragment per pager position, which shows its position as centred text.
 */
package pages

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Pages of the vertical counter in the prescriptions summary bar: the page at a position shows
 * that number, so moving the pager to the selected count rolls the counter to it.
 */
object PageFragmentFactory {
    private const val ARG_NUMBER = "number"

    fun newInstance(position: Int): Fragment = NumberPageFragment().apply {
        // Passed in arguments so that a fragment recreated by the framework shows the same number.
        arguments = Bundle().apply { putInt(ARG_NUMBER, position) }
    }

    class NumberPageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply {
                gravity = Gravity.CENTER
                // Position 3 shows "3"; requireArguments throws for a fragment not made by
                // newInstance.
                text = requireArguments().getInt(ARG_NUMBER).toString()
            }
    }
}
