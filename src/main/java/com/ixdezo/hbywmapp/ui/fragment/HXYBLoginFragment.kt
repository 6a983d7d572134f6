/*
 * Login screen whose login button is enabled only while the agreement box is ticked, the phone
 * field holds exactly 11 characters and the password at least 8. Every text watcher and checkbox
 * listener re-runs checkLogin, so the button state always reflects the latest input. Pressing
 * login sends both field values to the activity-scoped account view model and reacts to the
 * observed result. onStart can forward once to the register page when the launching intent asks
 * for it. The agreement line is built from colored and clickable spans that open web pages.
 */
package com.ixdezo.hbywmapp.ui.fragment

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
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
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybFragmentLoginBinding
import com.ixdezo.hbywmapp.net.HXYBResult
import com.ixdezo.hbywmapp.ui.activity.HXYBLoginActivity
import com.ixdezo.hbywmapp.utils.HXYBIntentUtil
import com.ixdezo.hbywmapp.viewmodel.HXYBAccountViewModel
import com.ixdezo.hbywmapp.viewmodel.HXYBViewModelFactory

/**
 * 登录页面
 */
class HXYBLoginFragment : HXYBBaseFragment<HxybFragmentLoginBinding>() {

    /**
     * Scoped to requireActivity(), so other fragments of the same activity that ask for this class
     * through the same owner get this same instance.
     */
    private val accountViewModel: HXYBAccountViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            HXYBViewModelFactory.getInstance()
        ).get(HXYBAccountViewModel::class.java)
    }

    /**
     * Makes the register redirect in onStart happen once per fragment instance; onStart runs again
     * on returning from the register page, and without the flag it would navigate there again.
     */
    private var hasCreate = false

    override fun getViewBinding(): HxybFragmentLoginBinding {
        return HxybFragmentLoginBinding.inflate(layoutInflater)
    }

    override fun initLayoutView() {
        // The agreement box is one of the three conditions in checkLogin, so toggling it must
        // re-evaluate the button.
        binding.checkApprove.setOnCheckedChangeListener(approveCheckBoxListener)
        binding.cbLoginPassword.setOnCheckedChangeListener(passwordCheckBoxListener)
        // The phone watcher does two jobs: re-evaluates the button and shows the clear icon only
        // while the field has text.
        binding.editLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkLogin()
                if (s.isNotEmpty()) {
                    binding.ivDelete.visibility = View.VISIBLE
                } else {
                    binding.ivDelete.visibility = View.GONE
                }
            }
        })
        binding.editLoginPassword.addTextChangedListener(mTextWatcherLogin)
        setApproveText()
    }

    override fun initViewData() {
    }

    override fun initOnClick() {
        binding.ivDelete.setOnClickListener {
            // Clearing the text fires the phone watcher, which hides this icon and disables the
            // login button.
            binding.editLoginPhone.setText("")
        }
        binding.btnPageRegister.setOnClickListener {
            findNavController().navigate(
                HXYBLoginFragmentDirections.actionHXYBLoginFragmentToHXYBRegisterFragment()
            )
        }
        binding.tvForgetPassword.setOnClickListener {
            HXYBIntentUtil.intentForgetPasswordActivity(requireActivity())
        }
        binding.btnLogin.setOnClickListener {
            login()
        }
        // Tapping anywhere on the agreement row flips the box, which in turn fires
        // approveCheckBoxListener.
        binding.clCheck.setOnClickListener {
            binding.checkApprove.isChecked = !binding.checkApprove.isChecked
        }
    }

    private fun login() {
        // Each result is acted on only when getContentIfNotHandled yields non-null; Loading leaves
        // the screen unchanged.
        accountViewModel.loginAccount(binding.editLoginPhone.text.toString(), binding.editLoginPassword.text.toString()).observe(viewLifecycleOwner) { e ->
            e.getContentIfNotHandled()?.let { result ->
                when(result) {
                    is HXYBResult.Success -> {
                        HXYBIntentUtil.intentMainActivity(requireActivity())
                        // Finishing the host activity keeps Back from returning to the login
                        // screen after success.
                        requireActivity().finish()
                    }
                    is HXYBResult.Error -> {
                        showToastPopWindow(result.exception.message)
                    }
                    is HXYBResult.Loading -> {
                    }
                }
            }
        }
    }


    private fun checkLogin() {
        // Only lengths are checked, not content: phone "13800000000" (11 chars) with password
        // "abc12345" (8 chars) and the box ticked enables the button, while a 7-character password
        // disables it.
        binding.btnLogin.isEnabled = binding.checkApprove.isChecked
                && binding.editLoginPhone.text.toString().length == 11
                && binding.editLoginPassword.text.toString().length >= 8

    }

    override fun onStart() {
        super.onStart()
        // The flag comes from the host activity's launch intent and defaults to false when absent.
        val isShow = requireActivity().intent.extras!!.getBoolean("showRegisterPage", false)
        if (isShow && !hasCreate) {
            hasCreate = true
            findNavController().navigate(
                HXYBLoginFragmentDirections.actionHXYBLoginFragmentToHXYBRegisterFragment()
            )
        }
    }

    private val mTextWatcherLogin: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            checkLogin()
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * The listener arguments are ignored; any change simply re-runs checkLogin.
     */
    private val approveCheckBoxListener =
        CompoundButton.OnCheckedChangeListener { compoundButton, b ->
            checkLogin()
        }

    private val passwordCheckBoxListener =
        CompoundButton.OnCheckedChangeListener { compoundButton, b ->
            if (compoundButton.id == binding.cbLoginPassword.id) {
                (requireActivity() as HXYBLoginActivity).onShowPassword(binding.editLoginPassword, b)
            }
        }

    /**
     * First colors every occurrence of the service and privacy words, then lays two clickable
     * spans over fixed character ranges 10–18 and 18–24, each opening a web page with its own
     * title.
     */
    private fun setApproveText() {
        val text = getString(R.string.hxyb_approve)
        val spannableString = SpannableString(text)
        val serviceStr = getString(R.string.hxyb_approve_service)
        changeSpannableString(text, spannableString, serviceStr)
        val privacyStr = getString(R.string.hxyb_approve_privacy)
        changeSpannableString(text, spannableString, privacyStr)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                HXYBIntentUtil.intentWebActivity(
                    requireContext(),
                    "572915",
                    getString(R.string.hxyb_my_private_title)
                )
            }

            // Setting only the color without calling super keeps the default underline off these
            // links.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(requireContext(), R.color.hxyb_color_main_2)
            }
        }, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                HXYBIntentUtil.intentWebActivity(
                    requireContext(),
                    "578386",
                    getString(R.string.hxyb_my_service_title)
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(requireContext(), R.color.hxyb_color_main_2)
            }
        }, 10, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvApprove.text = spannableString
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding.tvApprove.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 变色协议中的内容
     * @param text 协议文字总内容
     * @param spannableString 需要变色的协议文字
     * @param textColor 协议文字中需要变色的文字
     */
    private fun changeSpannableString(text: String, spannableString: SpannableString, textColor: String) {
        // An empty keyword leaves the text uncolored.
        if (!TextUtils.isEmpty(textColor)) {
            val length = textColor.length
            var startIndex = 0
            var index = text.indexOf(textColor, startIndex, false) + 1
            // indexOf returns -1 when nothing more is found, making index 0 and ending the loop;
            // each pass searches on from the end of the previous span, so repeated occurrences are
            // each colored.
            while (index != 0) {
                val startLocation = index
                val endLocation = index + length - 2
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.hxyb_color_92241E
                        )
                    ), startLocation, endLocation,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                startIndex = endLocation
                index = text.indexOf(textColor, startIndex, false) + 1
            }
        }
    }
}
