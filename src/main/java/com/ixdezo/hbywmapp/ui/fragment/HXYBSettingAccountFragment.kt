/*
 * Account settings screen that shows the signed-in account, opens password recovery, and lets the
 * user unregister or log out after a confirmation dialog. initOnClick wires the clicks, and
 * initViewData observes the account view model to fill the account row. Logout closes the activity
 * and opens login at once. Unregistering does the same only after the view model's LiveData
 * reports a succeeded result, and shows the error message otherwise.
 */
package com.ixdezo.hbywmapp.ui.fragment

import androidx.lifecycle.ViewModelProvider
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybFragmentSettingAccountBinding
import com.ixdezo.hbywmapp.net.HXYBResult
import com.ixdezo.hbywmapp.utils.HXYBIntentUtil
import com.ixdezo.hbywmapp.utils.HXYBStringUtils
import com.ixdezo.hbywmapp.view.dialog.HXYBConfirmationDialog
import com.ixdezo.hbywmapp.viewmodel.HXYBAccountViewModel
import com.ixdezo.hbywmapp.viewmodel.HXYBViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 账号设置
 */
class HXYBSettingAccountFragment : HXYBBaseFragment<HxybFragmentSettingAccountBinding>() {
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance; it
     * must first be read while the fragment is attached, since requireActivity() throws otherwise.
     */
    private val accountViewModel: HXYBAccountViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            HXYBViewModelFactory.getInstance()
        )[HXYBAccountViewModel::class.java]
    }

    override fun getViewBinding() = HxybFragmentSettingAccountBinding.inflate(layoutInflater)

    override fun initLayoutView() {

    }

    override fun initOnClick() {
        binding.actionBar.setOnActionUpListener {
            requireActivity().finish()
        }
        binding.itemForgetPassword.setOnClickListener {
            HXYBIntentUtil.intentForgetPasswordActivity(requireActivity())
        }

        binding.itemUnregister.setOnClickListener {
            HXYBConfirmationDialog(
                "确定注销账号？",
                "注销后，您的注册账号信息将被清空且无法恢复。如需再次使用需重新注册才能使用APP"
            ) {
                // The IO coroutine switches straight to Main because LiveData.observe must be
                // called on the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.Main) {
                        // Each confirmation adds a new observer tied to the view lifecycle.
                        accountViewModel.unregisterAccount().observe(viewLifecycleOwner) {
                            // A null content is skipped, so that emission does nothing.
                            val result = it.getContentIfNotHandled()
                            result?.let { hxybResult ->
                                if (hxybResult.succeeded) {
                                    requireActivity().finish()
                                    // Only the unregister paths pass true here; logout calls the
                                    // same method without it.
                                    HXYBIntentUtil.intentLoginActivity(requireActivity(), true)
                                } else if (hxybResult is HXYBResult.Error) {
                                    val errorMessage = hxybResult.exception.message
                                    showToastPopWindow(errorMessage, binding.actionBar)
                                }
                            }
                        }
                    }
                }
            }.show(parentFragmentManager, "ConfirmationDialog")
        }

        binding.btnLogout.setOnClickListener {
            HXYBConfirmationDialog(
                "确定退出账号？"
            ) {
                // Logout waits for no result: the view model call is made and the screen closes
                // immediately.
                accountViewModel.logoutAccount()
                requireActivity().finish()
                HXYBIntentUtil.intentLoginActivity(requireActivity())
            }.show(parentFragmentManager, "ConfirmationDialog")
        }
    }

    override fun initViewData() {
        // Null emissions are ignored, leaving the account row unchanged.
        accountViewModel.accountListener.observe(viewLifecycleOwner) { account ->
            if (account == null) return@observe
            // The raw account string goes through HXYBStringUtils.changePhone before it is
            // displayed.
            binding.itemAccount.setContent(HXYBStringUtils.changePhone(account.account))
        }
    }

    /**
     * Same unregister flow as the item click, but through showOkDialog with string resources and
     * without the coroutine hop.
     */
    private fun unregisterAccount() {
        showOkDialog(
            requireContext(), getString(R.string.hxyb_center_confirm_to_unregister),
            getString(R.string.hxyb_center_confirm_to_unregister_content),
            {
            accountViewModel.unregisterAccount().observe(viewLifecycleOwner) {
                val result = it.getContentIfNotHandled()
                result?.let { hxybResult ->
                    if (hxybResult.succeeded) {
                        requireActivity().finish()
                        HXYBIntentUtil.intentLoginActivity(requireActivity(), true)
                    } else if (hxybResult is HXYBResult.Error) {
                        val errorMessage = hxybResult.exception.message
                        showToastPopWindow(errorMessage, binding.actionBar)
                    }
                }
            }
        })
    }

}
