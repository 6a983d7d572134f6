/*
 * Runs the forgot-password step: the user enters a phone number, requests a code through a captcha
 * and then the account view model, and submits the number and a 4-character code. On success it
 * navigates to the reset-password screen with the number and a returned token. The view model is
 * scoped to the host activity, so its verifyTimerCount state outlives this fragment's view and
 * drives the code button's label and enabled state. View-model replies come back as events that
 * are read once through getContentIfNotHandled, so a replayed LiveData value is not handled twice.
 */
package com.ixdezo.hbywmapp.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.example.majialibs.CaptchaUtil
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybFragmentForgetPasswordBinding
import com.ixdezo.hbywmapp.net.HXYBResult
import com.ixdezo.hbywmapp.viewmodel.HXYBAccountViewModel
import com.ixdezo.hbywmapp.viewmodel.HXYBViewModelFactory

class HXYBForgetPassFragment : HXYBBaseFragment<HxybFragmentForgetPasswordBinding>() {

    /**
     * Created on first access and keyed to the activity, so it must not be touched before the
     * fragment is attached.
     */
    private val accountViewModel: HXYBAccountViewModel by lazy {
        ViewModelProvider(requireActivity(), HXYBViewModelFactory.getInstance()).get(
            HXYBAccountViewModel::class.java
        )
    }

    override fun getViewBinding(): HxybFragmentForgetPasswordBinding {
        return HxybFragmentForgetPasswordBinding.inflate(layoutInflater)
    }

    override fun initLayoutView() {
        accountViewModel.verifyTimerCount.observe(viewLifecycleOwner) {
            // A null count means no countdown is running, so the button returns to its idle text,
            // becomes enabled and gets its normal colour.
            if (it == null) {
                binding.btnVerification.setText(getString(R.string.hxyb_verification))
                binding.btnVerification.isEnabled = true
                binding.btnVerification.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.hxyb_color_main_2
                    )
                )
            } else {
                // For example, a count of 45 is formatted into the timer string while the button
                // stays disabled and greyed.
                val count = it.toInt()
                binding.btnVerification.text =
                    String.format(getString(R.string.hxyb_verification_timer), count)
                binding.btnVerification.isEnabled = false
                binding.btnVerification.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.hxyb_color_main_2_light
                    )
                )
            }
        }
        binding.editPhone.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Next is enabled only when the phone has exactly 11 characters and the code
                    // exactly 4; 11 and 3 leaves it disabled.
                    binding.btnNext.isEnabled =
                        binding.editPhone.text.toString().length == 11 && binding.editVerification.text.toString().length == 4

                    // The clear icon shows only while the phone field has text.
                    if (s.isNotEmpty()) binding.ivDelete.visibility = View.VISIBLE
                    else binding.ivDelete.visibility = View.GONE
                }

                override fun afterTextChanged(s: Editable) {
                }

            }
        )

        binding.editVerification.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The code field repeats the phone field's rule, because typing in either
                    // field can change whether Next is enabled.
                    binding.btnNext.isEnabled =
                        binding.editPhone.text.toString().length == 11 && binding.editVerification.text.toString().length == 4
                }

                override fun afterTextChanged(s: Editable) {
                }

            }
        )
    }

    override fun initOnClick() {
        binding.ivDelete.setOnClickListener {
            // Clearing the field fires the phone watcher, which hides the clear icon and disables
            // Next.
            binding.editPhone.setText("")
        }
        binding.btnNext.setOnClickListener {
            checkVerification()
        }
        binding.btnVerification.setOnClickListener {
            sendVerification()
        }
        binding.actionBar.setOnActionUpListener {
            requireActivity().finish()
        }
    }

    override fun initViewData() {

    }

    private fun checkPhone(): Boolean {
        // Returns true when the number is too short, so a true result means the request is
        // blocked.
        return binding.editPhone.text.toString().length < 11
    }

    private fun sendVerification() {
        // A 10-character number returns here before the button is touched.
        if (checkPhone()) return
        // The button is disabled and greyed before the captcha opens, so repeated taps cannot
        // start a second request.
        binding.btnVerification.isEnabled = false
        binding.btnVerification.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.hxyb_color_main_2_light
            )
        )

        CaptchaUtil(context) { s ->
            // a short captcha result means the check did not pass
            if (s.length < 20) {
                binding.btnVerification.isEnabled = true
            } else {
                // Each send creates a new LiveData from the view model and observes it for the
                // life of this view.
                accountViewModel.sendOpenMsg(
                    binding.editPhone.text.toString(),
                    1
                )
                    .observe(viewLifecycleOwner) { event ->
                        event.getContentIfNotHandled()?.run {
                            when (this) {
                                is HXYBResult.Error -> {
                                    // On failure the button is enabled again with its normal
                                    // colour, and the error message is shown.
                                    binding.btnVerification.isEnabled = true
                                    binding.btnVerification.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.hxyb_color_main_2
                                        )
                                    )
                                    showToastPopWindow(
                                        exception.message,
                                        binding.actionBar
                                    )
                                }
                                is HXYBResult.Success -> {
                                    // A successful send leaves the button disabled; after that its
                                    // state follows what verifyTimerCount emits.
                                    showToastPopWindow(
                                        "验证码发送成功！",
                                        binding.actionBar
                                    )
                                }
                                is HXYBResult.Loading -> {
                                }
                            }
                        }
                    }
            }
        }
    }

    private fun checkVerification() {
        // The phone text is read once, so the value sent is the same value passed on to the next
        // screen.
        val openUserId = binding.editPhone.text.toString()
        // This method does no length check of its own; it depends on Next being enabled only for
        // an 11-character phone and a 4-character code.
        accountViewModel.forgetPassword(openUserId, binding.editVerification.text.toString())
            .observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.run {
                    when (this) {
                        is HXYBResult.Error -> {
                            showToastPopWindow(
                                exception.message,
                                binding.actionBar
                            )
                        }
                        is HXYBResult.Success -> {
                            // 验证成功
                            val token = data as String
                            // The generated directions carry the phone number and token as
                            // arguments to the reset-password fragment. The unchecked cast above
                            // throws ClassCastException if data is not a String.
                            findNavController().navigate(
                                HXYBForgetPassFragmentDirections.actionHXYBForgetPassFragmentToHXYBResetPasswordFragment(
                                    openUserId,
                                    token
                                )
                            )
                        }
                        is HXYBResult.Loading -> {
                        }
                    }
                }
            }
    }
}
