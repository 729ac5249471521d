/*
 * Collects a new mobile number, checks it locally, sends it through the view model, then moves on
 * to the verification screen. The continue button starts disabled and is enabled by the text
 * watcher only while the input holds text. Both the button and the keyboard's Go action call
 * submitMobileNumber. A valid number puts the button into its loading state and hands the number,
 * plus the first entry from getAppSignatures, to the view model. The number observer then
 * navigates to the verify fragment with the returned new number, while the errors observer clears
 * loading and shows the response error.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changemobile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileEnterMobileViewModel
import com.meldenia.prescriptions.utils.AppSignatureHelper
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.isValidUkMobile
import com.meldenia.prescriptions.utils.showFragmentResponseError
import dagger.hilt.android.AndroidEntryPoint
import app.binding.EditFormBinding
import androidx.navigation.fragment.NavHostFragment

@AndroidEntryPoint
class ChangeMobileEnterMobileFragment : HiltChangeMobileEnterMobileFragment() {

    private val args by navArgs<ChangeMobileEnterMobileFragmentArgs>()
    /**
     * Nullable because the binding exists only between onCreateView and onDestroyView; every !!
     * access assumes the view is alive.
     */
    private var binding: EditFormBinding? = null
    private val viewModel by viewModels<ChangeMobileEnterMobileViewModel>()

    override fun getScreenName(): String = "Change mobile number - Enter new mobile"

    override fun getToolbarTitle(): Int? = StringResourceIds.changeMobileNumberTitle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EditFormBinding.inflate(inflater, container, false)

        binding!!.run {
            verifyContinueButton.run {
                isEnabled = false
                setOnClickListener { submitMobileNumber() }
            }

            input.run {
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        submitMobileNumber()
                        true
                    } else
                        false
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Typing clears any error set by submitMobileNumber, and deleting all text
                        // disables the button again.
                        binding!!.verifyContinueButton.isEnabled = s?.isNotEmpty() == true
                        binding!!.inputLayout.isErrorEnabled = false
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }

                })
            }

            titleView.text = args.user.formattedMobileNumber

            return root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.number.observe(viewLifecycleOwner, EventObserver {
            NavHostFragment.findNavController(this).navigate(
                ChangeMobileEnterMobileFragmentDirections.actionChangeMobileEnterMobileFragmentToVerifyMobileFragment(
                    it.newNumber
                )
            )
        })

        viewModel.errors.observe(viewLifecycleOwner, EventObserver {
            // Ends the loading state started in submitMobileNumber so the user can retry.
            binding!!.verifyContinueButton.hideLoading()
            showFragmentResponseError(it)
        })
    }

    private fun submitMobileNumber() {
        val number = binding!!.input.text
        // A null or invalid number shows the inline error without calling the view model, so the
        // button never enters loading here.
        if (number != null && number.isValidUkMobile()) {
            binding!!.verifyContinueButton.showLoading()
            val hash = AppSignatureHelper.getAppSignatures(requireContext())
            viewModel.sendNewMobileNumber(number.toString(), hash[0])
        } else {
            binding!!.inputLayout.run {
                isErrorEnabled = true
                error = getString(StringResourceIds.invalidMobileNumberError)
            }
        }
    }

}
