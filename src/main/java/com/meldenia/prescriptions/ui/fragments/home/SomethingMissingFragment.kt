package com.meldenia.prescriptions.ui.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldenia.prescriptions.LayoutIds
import com.meldenia.prescriptions.StringResourceIds

class SomethingMissingFragment : SomethingMissingHiltBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.fragmentSomethingMissing, container, false)
    }

    override fun getToolbarTitle(): Int? = StringResourceIds.somethingMissingTitle

    override fun getScreenName(): String = "Something Missing"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // toolbar may be null, so the call is skipped when there is none. The back button is
        // hidden on this screen.
        toolbar?.updateNavigationIcon(showBackButton = false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
