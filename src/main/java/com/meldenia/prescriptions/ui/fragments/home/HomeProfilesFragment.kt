/*
 * Shows the user's linked patient profiles in a swipe-to-refresh list, where they can pick a
 * profile or start adding a new one. The view binding exists only between onCreateView and
 * onDestroyView. onViewCreated sets up the adapter, the refresh gesture and an observer on the
 * profile view model's state. Each state emission is handled in two separate steps: the switch
 * state drives the host activity's loading indicator and messages, and the profiles state switches
 * between the loading view and the list and feeds the adapter. A refresh also asks the medication
 * view model to update its message state.
 */
package com.meldenia.prescriptions.ui.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentHomeProfilesBinding
import base.NavigationHost
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.view_models.home.HomeProfileViewModel
import com.meldenia.prescriptions.ui.view_models.home.MedicationViewModel
import com.meldenia.prescriptions.utils.showFragmentResponseError
import org.openapitools.client.models.LinkedPatientInfo
import androidx.navigation.fragment.NavHostFragment

class HomeProfilesFragment : HomeProfilesHiltBase() {

    private var _binding: FragmentHomeProfilesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    private val medicationViewModel: MedicationViewModel by viewModels()
    private val profileViewModel: HomeProfileViewModel by viewModels()
    private lateinit var listAdapter: HomeProfilesListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeProfilesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the view hierarchy while the fragment instance can stay
        // alive, for example on the back stack.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // With no attached context the indicator colour is simply left as it was.
        context?.let { binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(it, ColorRes.refreshIndicator)) }
        profileViewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listener = object : HomeProfilesListAdapter.ProfileListListener {
            override fun onProfileSelected(profile: LinkedPatientInfo) {
                profileViewModel.setSelectedLinkedProfile(profile)
            }

            override fun onAddClicked() {
                profileViewModel.addProfileClicked()
                // The view model is notified before navigating to the add-a-patient graph.
                val dirs: NavDirections = HomeFragmentDirections.actionHomeMedicationsFragmentToNavGraphAddAPatient()
                NavHostFragment.findNavController(this@HomeProfilesFragment).navigate(dirs)
            }
        }

        listAdapter = HomeProfilesListAdapter(requireContext(), listener).apply {
            // Stable ids let the RecyclerView keep track of each item across updates instead of
            // treating every row as new.
            setHasStableIds(true)
        }
        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        binding.swipeRefresh.setOnRefreshListener { refreshData() }

        // Tied to the view lifecycle, so emissions stop once onDestroyView has nulled the binding.
        profileViewModel.state.observe(viewLifecycleOwner) { uiState ->

            when (val switchState = uiState.switchState) {
                is HomeProfileViewModel.State.SwitchState.Error -> {
                    (activity as? NavigationHost)?.hideLoading()
                    // If the activity does not implement NavigationHost, nothing is hidden, but
                    // the error is still shown.
                    showFragmentResponseError(switchState.error)
                }
                is HomeProfileViewModel.State.SwitchState.Completed -> {
                    (activity as? NavigationHost)?.hideLoading()
                }
                is HomeProfileViewModel.State.SwitchState.Text -> {
                    (activity as? NavigationHost)?.showMessage(switchState.text)
                }
                is HomeProfileViewModel.State.SwitchState.Off -> {
                    // Do nothing
                }
            }

            when (val state = uiState.profilesState) {
                is HomeProfileViewModel.State.ProfilesState.Loading -> {
                    showLoading()
                }
                is HomeProfileViewModel.State.ProfilesState.Selected -> {
                    showList()
                    // Only the selected index is passed on here, together with an empty profile
                    // list.
                    listAdapter.updateProfiles(emptyList(), state.selectedIndex)
                }
                is HomeProfileViewModel.State.ProfilesState.Loaded -> {
                    showList()
                    listAdapter.updateProfiles(state.profiles, state.selectedIndex) //this is linked profiles
                }
                is HomeProfileViewModel.State.ProfilesState.Failed -> {
                    showList()
                    // The list stays visible with whatever the adapter last held, and the error is
                    // shown on top.
                    showFragmentResponseError(state.error)
                }
            }
        }
    }

    private fun refreshData() {
        // The swipe spinner stops at once rather than waiting for the refresh to finish.
        binding.swipeRefresh.isRefreshing = false
        medicationViewModel.updateMessageState()
        profileViewModel.refresh()
    }

    private fun showLoading() {
        // showList never restores the empty view, so once loading has been shown it stays hidden.
        binding.emptyView.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun showList() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
    }

    override fun getScreenName() = getString(StringResourceIds.home_profiles)
}
