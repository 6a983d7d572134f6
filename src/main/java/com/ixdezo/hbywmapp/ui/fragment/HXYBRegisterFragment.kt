/*
 * Runs the phone-number sign-up screen: it checks the phone, verification-code and password
 * inputs, sends an SMS code after a captcha, and creates the account. Every text watcher and the
 * agreement checkbox call checkRegister, which keeps the register button enabled only while all
 * inputs meet their rules. The view model's verifyTimerCount drives the code button's label and
 * state. Sending a code and registering both observe LiveData returned by HXYBAccountViewModel and
 * act on Loading, Success or Error. On success, registration opens the main activity and finishes
 * the host activity.
 */
package com.ixdezo.hbywmapp.ui.fragment

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.example.majialibs.CaptchaUtil
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybFragmentRegisterBinding
import com.ixdezo.hbywmapp.net.HXYBResult
import com.ixdezo.hbywmapp.ui.activity.HXYBLoginActivity
import com.ixdezo.hbywmapp.utils.HXYBIntentUtil
import com.ixdezo.hbywmapp.viewmodel.HXYBAccountViewModel
import com.ixdezo.hbywmapp.viewmodel.HXYBViewModelFactory

class HXYBRegisterFragment : HXYBBaseFragment<HxybFragmentRegisterBinding>() {

    /**
     * Created on first use, with this fragment as the store owner. Later reads return the same
     * view model instance.
     */
    private val accountViewModel by lazy {
        ViewModelProvider(this, HXYBViewModelFactory.getInstance()).get(HXYBAccountViewModel::class.java)
    }

    /**
     * Shared by the password and verification-code fields. Only onTextChanged does work, so each
     * keystroke re-evaluates the register button.
     */
    private val mTextWatcherRegister = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            checkRegister()
        }

        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    }

    override fun getViewBinding(): HxybFragmentRegisterBinding {
        return HxybFragmentRegisterBinding.inflate(layoutInflater)
    }

    override fun initLayoutView() {
        // A null count means no countdown is running, so the button shows its normal label and can
        // be tapped. Any other value is formatted into the timer label, and the button is disabled
        // with the lighter colour.
        accountViewModel.verifyTimerCount.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.btnRegisterVerification.text = getString(R.string.hxyb_verification)
                binding.btnRegisterVerification.isEnabled = true
                binding.btnRegisterVerification.setTextColor(ContextCompat.getColor(requireContext(), R.color.hxyb_color_main_2))
            } else {
                binding.btnRegisterVerification.text = String.format(getString(R.string.hxyb_verification_timer), it)
                binding.btnRegisterVerification.isEnabled = false
                binding.btnRegisterVerification.setTextColor(ContextCompat.getColor(requireContext(), R.color.hxyb_color_main_2_light))
            }
        }

        binding.checkApprove.setOnCheckedChangeListener(approveCheckBoxListener)
        binding.cbRegisterPassword.setOnCheckedChangeListener(passwordCheckBoxListener)
        // The phone field gets its own watcher so that, besides rechecking the register button, it
        // can show the clear icon only while there is text.
        binding.editRegisterPhone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkRegister()
                if (s.isNotEmpty()) {
                    binding.ivDelete.visibility = View.VISIBLE
                } else {
                    binding.ivDelete.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
        binding.editRegisterPassword.addTextChangedListener(mTextWatcherRegister)
        binding.editRegisterVerification.addTextChangedListener(mTextWatcherRegister)

        // Builds the agreement text with coloured, clickable links. It runs after the listeners
        // are attached.
        setApproveText()
    }

    override fun initViewData() {

    }

    override fun initOnClick() {
        binding.ivDelete.setOnClickListener {
            // Clearing the text fires the phone watcher, which hides this icon again and disables
            // registering.
            binding.editRegisterPhone.setText("")
        }
        binding.btnPageLogin.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.btnRegisterVerification.setOnClickListener {
            sendVerification()
        }
        binding.btnRegister.setOnClickListener {
            register()
        }
        binding.clCheck.setOnClickListener {
            // Tapping the surrounding container toggles the checkbox. That fires
            // approveCheckBoxListener, so the register button is rechecked as if the box itself
            // was tapped.
            binding.checkApprove.isChecked = !binding.checkApprove.isChecked
        }
    }

    private val approveCheckBoxListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        checkRegister()
    }

    /**
     * Password visibility is handed to the host activity. The cast throws ClassCastException if
     * this fragment is hosted by any other activity.
     */
    private val passwordCheckBoxListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        when (button.id) {
            binding.cbRegisterPassword.id -> {
                (requireActivity() as HXYBLoginActivity).onShowPassword(binding.editRegisterPassword, isChecked)
            }
        }
    }

    /**
     * Colours each occurrence of the service and privacy strings first. It then attaches two
     * clickable spans at fixed character ranges, 18–24 and 10–18, which open a web page with the
     * matching title.
     */
    private fun setApproveText() {
        val str = getString(R.string.hxyb_approve)
        val spanStr = SpannableString(str)
        val service = getString(R.string.hxyb_approve_service)
        val privacy = getString(R.string.hxyb_approve_privacy)
        changeSpannableString(str, spanStr, service)
        changeSpannableString(str, spanStr, privacy)
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                HXYBIntentUtil.intentWebActivity(requireContext(), "572915", getString(R.string.hxyb_my_private_title))
            }

            // Only the colour is set here, so the default underline from ClickableSpan is not
            // applied.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(requireContext(), R.color.hxyb_color_main_2)
            }
        }, 18, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                HXYBIntentUtil.intentWebActivity(requireContext(), "578386", getString(R.string.hxyb_my_service_title))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(requireContext(), R.color.hxyb_color_main_2)
            }
        }, 10, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvApprove.text = spanStr
        // Without LinkMovementMethod the ClickableSpan handlers would not receive taps.
        binding.tvApprove.movementMethod = LinkMovementMethod.getInstance()
    }

    // Colours every occurrence of colorStr, leaving out its first and last character
    private fun changeSpannableString(origin: String, spannableString: SpannableString, colorStr: String?) {
        if (!TextUtils.isEmpty(colorStr)) {
            val colorStrLen = colorStr!!.length
            var start = 0
            // indexOf returns -1 when nothing more is found, and adding 1 makes start 0, which
            // ends the loop. For a match of length 6 at index 10, start becomes 11, the span
            // covers 11 to 15, and the next search begins at 15.
            while ((origin.indexOf(colorStr, start) + 1).also { start = it } != 0) {
                val colorStart = start
                val colorEnd = start + colorStrLen - 2
                start = colorEnd
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.hxyb_color_92241E)),
                    colorStart,
                    colorEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    private fun checkRegister() {
        // For example, a checked box, an 11-character phone, a 4-character code and an 8-character
        // password enable the button. A 3-character code keeps it disabled.
        binding.btnRegister.isEnabled = binding.checkApprove.isChecked
                && binding.editRegisterPhone.text.toString().length == 11
                && binding.editRegisterVerification.text.toString().length == 4
                && binding.editRegisterPassword.text.toString().length >= 8
    }

    private fun sendVerification() {
        // checkPhone returns true when the phone is too short, so that case only shows a message
        // and sends nothing.
        if (checkPhone()) {
            showToastPopWindow(getString(R.string.hxyb_wrong_password))
        } else {
            // The button is disabled before the captcha so it cannot be tapped again while the
            // captcha is open.
            binding.btnRegisterVerification.isEnabled = false
            binding.btnRegisterVerification.setTextColor(ContextCompat.getColor(requireContext(), R.color.hxyb_color_main_2_light))
            CaptchaUtil(context) {
                // A callback string shorter than 20 characters is treated as a failed captcha, and
                // only the enabled state is restored.
                if (it.length < 20) {
                    // 验证失败，允许再次发送
                    binding.btnRegisterVerification.isEnabled = true
                } else {
                    // 验证成功，发送验证码
                    accountViewModel.sendOpenMsg(binding.editRegisterPhone.text.toString(), 0).observe(viewLifecycleOwner, {
                        // Acts only on content that getContentIfNotHandled returns as non-null,
                        // and ignores Loading.
                        it.getContentIfNotHandled()?.let { result ->
                            when(result) {
                                is HXYBResult.Loading -> {
                                }
                                is HXYBResult.Success -> {
                                    showToastPopWindow("验证码发送成功！")
                                }
                                is HXYBResult.Error -> {
                                    // On a send error the button goes back to its normal enabled
                                    // look so the user can request a code again.
                                    binding.btnRegisterVerification.isEnabled = true
                                    binding.btnRegisterVerification.setTextColor(ContextCompat.getColor(requireContext(), R.color.hxyb_color_main_2))
                                    showToastPopWindow(result.exception.message)
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    private fun register() {
        // Uses the same phone-length guard as sendVerification before any network call.
        if (checkPhone()) {
            showToastPopWindow(getString(R.string.hxyb_wrong_password))
        } else {
            // Sends phone, password and code in that order. The result LiveData is observed
            // against the view lifecycle.
            accountViewModel.createAccount(
                binding.editRegisterPhone.text.toString(),
                binding.editRegisterPassword.text.toString(),
                binding.editRegisterVerification.text.toString()
            ).observe(viewLifecycleOwner, {
                it.getContentIfNotHandled()?.let { result ->
                    when(result) {
                        is HXYBResult.Loading -> {
                        }
                        is HXYBResult.Success -> {
                            showToastPopWindow("注册完成！")
                            // Finishing the host activity after opening the main activity keeps
                            // back navigation from returning to this sign-up flow.
                            HXYBIntentUtil.intentMainActivity(requireActivity())
                            requireActivity().finish()
                        }
                        is HXYBResult.Error -> {
                            showToastPopWindow(result.exception.message)
                        }
                    }
                }
            })
        }
    }

    private fun checkPhone(): Boolean {
        // Only the length is checked: any phone under 11 characters counts as invalid, whatever
        // characters it contains.
        return binding.editRegisterPhone.text.toString().length < 11
    }
}
