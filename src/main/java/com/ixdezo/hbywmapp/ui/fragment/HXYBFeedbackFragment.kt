/*
 * Feedback form with a live character counter for the reason field, a phone field filled from the
 * account view model, and a QQ mailbox check on submit. Submit is enabled only while the reason
 * has text. A valid address shows a success dialog that navigates up, and any other address shows
 * an error dialog that leaves the form open.
 */
package com.ixdezo.hbywmapp.ui.fragment

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.ixdezo.hbywmapp.databinding.HxybFragmentFeedbackBinding
import com.ixdezo.hbywmapp.utils.HXYBStringUtils
import com.ixdezo.hbywmapp.viewmodel.HXYBAccountViewModel
import com.ixdezo.hbywmapp.viewmodel.HXYBViewModelFactory

/**
 * 反馈信息
 */
class HXYBFeedbackFragment : HXYBBaseTakePhotoFragment<HxybFragmentFeedbackBinding>() {

    override fun getViewBinding(): HxybFragmentFeedbackBinding =
        HxybFragmentFeedbackBinding.inflate(layoutInflater)

    override fun initLayoutView() {
        binding.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the current length over 200, for example 15 characters gives "15/200";
                // this line does not cap the input.
                val leftString = "${s.length}/200"
                binding.tvCount.text = leftString
                // Any non-empty text enables submit, including text that is only spaces.
                binding.btnSubmit.isEnabled = s.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun initOnClick() {
        binding.actionBar.setOnActionUpListener {
            findNavController().popBackStack()
        }

        binding.btnSubmit.setOnClickListener {
            returnUserCenterFragment()
        }
    }

    /**
     * 检测输入的是否是QQ邮箱
     */
    private fun checkIsQQMail(): Boolean {
        val text = binding.etQqMail.text.toString().trim()
        val isEmail = Patterns.EMAIL_ADDRESS.matcher(text).matches()
        return text.isNotEmpty() && text.endsWith("@qq.com") && isEmail
    }

    override fun initViewData() {
        // Scoped to this fragment, so it is a separate instance from one obtained through the
        // activity.
        val accountViewModel = ViewModelProvider(this, HXYBViewModelFactory.getInstance()).get(
            HXYBAccountViewModel::class.java
        )
        accountViewModel.accountListener.observe(viewLifecycleOwner) {
            // Null emissions are skipped, and destructuring takes only the first component of the
            // value.
            val (account) = it ?: return@observe
            binding.etPhone.setText(HXYBStringUtils.changePhone(account))
        }
    }

    private fun returnUserCenterFragment() {
        if (checkIsQQMail()) {
            showOkDialogWithoutCancelNoIcon(requireContext(), "提交成功，请静候反馈！") {
                findNavController().navigateUp()
            }
        } else {
            // The empty callback keeps the user on the form to correct the address.
            showOkDialogWithoutCancelWithNoImageTitle(
                requireContext(),
                "邮箱格式不符",
                "请重新输入"
            ) {}
        }
    }

    override fun setImageResult(uri: Uri?) {

    }

}
