/*
 * Runs the about-us screen: the back action pops the navigation stack, the about item opens a web
 * page by article id, and the version and cache items show an OK dialog with an empty callback.
 * Logout asks for confirmation first and uses the activity-scoped account view model.
 */
package com.ixdezo.hbywmapp.ui.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.base.common.ENV
import com.ixdezo.hbywmapp.databinding.HxybFragmentAboutUsBinding
import com.ixdezo.hbywmapp.utils.HXYBIntentUtil
import com.ixdezo.hbywmapp.view.dialog.HXYBConfirmationDialog
import com.ixdezo.hbywmapp.viewmodel.HXYBAccountViewModel
import com.ixdezo.hbywmapp.viewmodel.HXYBViewModelFactory

class HXYBAboutUsFragment : HXYBBaseFragment<HxybFragmentAboutUsBinding>() {
    /**
     * Lazy, so requireActivity() runs only after the fragment is attached.
     */
    private val accountViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            HXYBViewModelFactory.getInstance()
        )[HXYBAccountViewModel::class.java]
    }

    override fun getViewBinding(): HxybFragmentAboutUsBinding {
        return HxybFragmentAboutUsBinding.inflate(layoutInflater)
    }

    override fun initLayoutView() {


    }

    override fun initViewData() {
        // Shows the version followed by the company id in parentheses, as in "v2.6.2 (id)".
        binding.itemVersion.setContent("v2.6.2 (${ENV.getCompanyId()})")
    }

    override fun initOnClick() {
        binding.actionBar.setOnActionUpListener {
            findNavController().popBackStack()
        }
        binding.itemAboutUs.setOnClickListener {
            // "572912" is the article id of the about-us page
            HXYBIntentUtil.intentWebActivity(requireActivity(), "572912", "关于我们")
        }

        binding.itemVersion.setOnClickListener {
            showOkDialogWithoutCancelWithNoImageTitle(requireContext(), "已为最新版本！", ""){

            }
        }
        binding.itemCache.setOnClickListener {
            showOkDialogWithoutCancelWithNoImageTitle(requireContext(), "已成功清除缓存！", ""){

            }
        }

        binding.btnLogout.setOnClickListener {
            // On confirm, logout runs first, then the activity finishes and login starts;
            // requireActivity() still works because finish() only schedules destruction.
            val confirmationDialog = HXYBConfirmationDialog("确定退出账号？"){
                accountViewModel.logoutAccount()
                requireActivity().finish()
                HXYBIntentUtil.intentLoginActivity(requireActivity())
            }
            confirmationDialog.show(parentFragmentManager, "ConfirmationDialog")
        }
    }

}
