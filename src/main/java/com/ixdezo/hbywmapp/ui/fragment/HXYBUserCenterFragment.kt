/*
 * Shows the user center screen: rows that open account settings, the about-us and feedback
 * destinations, and web pages for the service agreement and privacy policy, plus the account's
 * phone number. The main view model is scoped to the host activity, so a push setting returned
 * from the settings screen lands in shared state. The account view model is scoped to this
 * fragment. The phone text is filled by an observer on the account data, tied to the view's
 * lifecycle.
 */
package com.ixdezo.hbywmapp.ui.fragment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybFragmentUsercenterBinding
import com.ixdezo.hbywmapp.utils.HXYBIntentUtil
import com.ixdezo.hbywmapp.utils.HXYBStringUtils
import com.ixdezo.hbywmapp.viewmodel.HXYBAccountViewModel
import com.ixdezo.hbywmapp.viewmodel.HXYBMainViewModel
import com.ixdezo.hbywmapp.viewmodel.HXYBViewModelFactory

class HXYBUserCenterFragment: HXYBBaseFragment<HxybFragmentUsercenterBinding>() {
    /**
     * Scoped to requireActivity(), so every fragment of the same activity gets this one instance
     * and sees the push value set here.
     */
    private val mainViewModel: HXYBMainViewModel by lazy {
        ViewModelProvider(
            requireActivity(), HXYBViewModelFactory.getInstance()
        ).get(HXYBMainViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so it is created and cleared along with it.
     */
    private val accountViewModel by lazy {
        ViewModelProvider(this, HXYBViewModelFactory.getInstance()).get(HXYBAccountViewModel::class.java)
    }

    // Receives the push setting chosen on the account settings screen
    private val settingAccountLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()){  it: ActivityResult ->
        if (it.resultCode == Activity.RESULT_OK) {
            // A result with no extras leaves push unchanged; an absent "resultPush" key reads as
            // false, since Bundle.getBoolean defaults to false.
            it.data?.extras?.let {
                mainViewModel.setPush(it.getBoolean("resultPush"))
            }
        }
    }

    override fun getViewBinding() = HxybFragmentUsercenterBinding.inflate(layoutInflater)

    override fun initLayoutView() {

    }

    override fun initOnClick() {
        binding.itemSetting.setOnClickListener {
            // The launcher is passed along so the settings result comes back to the callback
            // above.
            HXYBIntentUtil.intentSettingAccountActivity(requireContext(), settingAccountLauncher)
        }
        binding.itemVersion.setOnClickListener {
            // Both actions are defined on the main fragment's graph destination, so the
            // NavController resolves them from its current destination.
            findNavController().navigate(HXYBMainFragmentDirections.actionHXYBMainFragmentToHXYBAboutUsFragment())
        }
        binding.itemContact.setOnClickListener {
            findNavController().navigate(HXYBMainFragmentDirections.actionHXYBMainFragmentToHXYBFeedbackFragment())
        }
        binding.itemService.setOnClickListener {
            // Opens the shared web screen with a fixed page id and title; the id is passed as a
            // string.
            HXYBIntentUtil.intentWebActivity(requireActivity(), "578386", "服务协议")
        }
        binding.itemPrivacy.setOnClickListener {
            HXYBIntentUtil.intentWebActivity(requireActivity(), "572915", "隐私政策")
        }
    }

    override fun initViewData() {
        // Bound to viewLifecycleOwner so updates stop once the view is destroyed and binding is
        // not touched afterwards. A null value or null account leaves the previous text in place.
        accountViewModel.accountListener.observe(viewLifecycleOwner) {
            it?.account?.let {
                val phone = HXYBStringUtils.changePhone(it)
                binding.tvPhone.text = getString(R.string.hxyb_usercenter_phone, phone)
            }
        }
    }

    companion object{
        /**
         * Plain factory; takes no arguments and sets none.
         */
        fun newInstance(): HXYBUserCenterFragment {
            return HXYBUserCenterFragment()
        }
    }
}
