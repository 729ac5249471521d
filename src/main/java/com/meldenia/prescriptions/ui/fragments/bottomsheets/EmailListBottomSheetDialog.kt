/*
 * Shows the mail apps from getMailAppIntents in a vertical list. Tapping one starts that app's
 * intent in a new task and then closes the sheet. The adapter's click lambda receives a position
 * into the same intent list it displays.
 */
package com.meldenia.prescriptions.ui.fragments.bottomsheets

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldenia.prescriptions.ui.adapters.AppShortcutAdapter
import com.meldenia.prescriptions.ui.fragments.base.BaseBottomSheetFragment
import com.meldenia.prescriptions.utils.getMailAppIntents
import app.binding.RecyclerLinearBinding

class EmailListBottomSheetDialog : BaseBottomSheetFragment() {
    private var _binding: RecyclerLinearBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecyclerLinearBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding here lets the view tree be released while the fragment itself lives
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.listView.let {
            it.layoutManager = LinearLayoutManager(context)
        }

        val apps = getMailAppIntents(view.context)
        context?.let {
            binding.listView.adapter = AppShortcutAdapter(view.context, apps, {
                // it is the tapped row's position, and it indexes the same apps list the adapter
                // was built from.
                val intent = apps[it]
                // The flag is added to the stored intent itself, so a second tap adds it again to
                // the same object.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                // The sheet closes right after the launch, so at most one app is opened per
                // showing.
                dismiss()
            })
        }
    }
}
