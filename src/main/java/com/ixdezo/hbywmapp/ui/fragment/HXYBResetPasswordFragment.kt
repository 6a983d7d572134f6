/*
 * Lets the user set a new password after the code check. Two password fields, each with a show
 * toggle, enable the done button once both reach the length rule. Done first checks that the
 * fields match, with no request sent, then passes phone, token and both passwords to the account
 * view model and ends the activity on success. The phone and token are read from the fragment's
 * arguments under the companion keys.
 */
package com.ixdezo.hbywmapp.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybFragmentResetPasswordBinding
import com.ixdezo.hbywmapp.net.HXYBResult
import com.ixdezo.hbywmapp.viewmodel.HXYBAccountViewModel
import com.ixdezo.hbywmapp.viewmodel.HXYBViewModelFactory

/**
 * 重置密码: second step of the forgot-password flow. Takes the phone number ("openUserId") and
 * the token returned by the code check ("token") as navigation arguments.
 */
class HXYBResetPasswordFragment : HXYBBaseFragment<HxybFragmentResetPasswordBinding>() {

    /**
     * Scoped to the activity, so fragments of the same activity that ask for it with this factory
     * share one instance.
     */
    private val accountViewModel: HXYBAccountViewModel by lazy {
        ViewModelProvider(requireActivity(), HXYBViewModelFactory.getInstance()).get(
            HXYBAccountViewModel::class.java
        )
    }

    /**
     * Read from the arguments on each access; a missing key yields an empty string, and
     * requireArguments throws if the fragment has no arguments at all.
     */
    private val openUserId: String
        get() = requireArguments().getString(ARG_OPEN_USER_ID, "")

    private val token: String
        get() = requireArguments().getString(ARG_TOKEN, "")

    override fun getViewBinding(): HxybFragmentResetPasswordBinding {
        return HxybFragmentResetPasswordBinding.inflate(layoutInflater)
    }

    /**
     * One watcher serves both fields, so an edit in either one re-checks the button.
     */
    private val passwordWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            checkDone()
        }

        override fun afterTextChanged(s: Editable) {}
    }

    override fun initLayoutView() {
        binding.editNewPassword.addTextChangedListener(passwordWatcher)
        binding.editNewPasswordAgain.addTextChangedListener(passwordWatcher)
        binding.cbNewPassword.setOnCheckedChangeListener { _, isChecked ->
            showPassword(binding.editNewPassword, isChecked)
        }
        binding.cbNewPasswordAgain.setOnCheckedChangeListener { _, isChecked ->
            showPassword(binding.editNewPasswordAgain, isChecked)
        }
        // Runs once up front so that the button starts disabled while the fields are empty; the
        // watcher fires only on later edits.
        checkDone()
    }

    override fun initOnClick() {
        binding.actionBar.setOnActionUpListener {
            requireActivity().finish()
        }
        binding.btnDone.setOnClickListener {
            resetPassword()
        }
    }

    override fun initViewData() {
    }

    /**
     * Done is enabled when both fields hold at least 8 characters (same rule as login).
     */
    private fun checkDone() {
        // For example, 8 and 7 characters keep the button disabled. Matching is not checked here,
        // only in resetPassword.
        binding.btnDone.isEnabled = binding.editNewPassword.text.toString().length >= 8
                && binding.editNewPasswordAgain.text.toString().length >= 8
    }

    private fun showPassword(editText: EditText, show: Boolean) {
        editText.transformationMethod = if (show) HideReturnsTransformationMethod.getInstance()
        else PasswordTransformationMethod.getInstance()
        // Moves the cursor back to the end of the text after the display mode changes.
        editText.setSelection(editText.text.length)
    }

    private fun resetPassword() {
        val password = binding.editNewPassword.text.toString()
        val confirmPassword = binding.editNewPasswordAgain.text.toString()
        // Both fields can pass the length rule and still differ, so a mismatch is caught here and
        // no request is sent.
        if (password != confirmPassword) {
            showToastPopWindow(getString(R.string.hxyb_reset_password_mismatch), binding.actionBar)
            return
        }
        // The result is observed with the view's lifecycle; null content from
        // getContentIfNotHandled is skipped, and Loading shows nothing.
        accountViewModel.resetPassword(openUserId, token, password, confirmPassword)
            .observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { result ->
                    when (result) {
                        is HXYBResult.Success -> {
                            showToastPopWindow(getString(R.string.hxyb_reset_password_done))
                            // The view model has stored the phone with the new password; the
                            // flow ends and the screen that opened it is shown again.
                            requireActivity().finish()
                        }
                        is HXYBResult.Error -> {
                            showToastPopWindow(result.exception.message, binding.actionBar)
                        }
                        is HXYBResult.Loading -> {
                        }
                    }
                }
            }
    }

    companion object {
        /**
         * Keys the launcher must use when it puts the phone and token into this fragment's
         * arguments.
         */
        const val ARG_OPEN_USER_ID = "openUserId"
        const val ARG_TOKEN = "token"
    }
}
