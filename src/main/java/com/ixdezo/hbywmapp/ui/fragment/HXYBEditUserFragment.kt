/*
 * Edits the account profile, showing the account string passed through HXYBStringUtils.changePhone
 * and the current avatar from the account view model. Tapping the add-photo label opens the base
 * class's picker sheet, and the picked URI comes back through setImageResult. Image URIs are
 * passed to updatePhoto as strings, while URIs containing "video" only show an error toast.
 */
package com.ixdezo.hbywmapp.ui.fragment

import android.net.Uri
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybFragmentEditUserBinding
import com.ixdezo.hbywmapp.utils.HXYBStringUtils
import com.ixdezo.hbywmapp.viewmodel.HXYBAccountViewModel
import com.ixdezo.hbywmapp.viewmodel.HXYBViewModelFactory

/**
 * 编辑账户资料
 */
class HXYBEditUserFragment : HXYBBaseTakePhotoFragment<HxybFragmentEditUserBinding>() {

    /**
     * Scoped to the activity, so every fragment in that activity that asks for the same class with
     * this factory gets the same instance; lazy delays requireActivity until first use, after the
     * fragment is attached.
     */
    private val accountViewModel by lazy {
        ViewModelProvider(requireActivity(), HXYBViewModelFactory.getInstance()).get(
            HXYBAccountViewModel::class.java
        )
    }

    override fun getViewBinding(): HxybFragmentEditUserBinding =
        HxybFragmentEditUserBinding.inflate(layoutInflater)

    override fun initLayoutView() {
    }

    override fun initOnClick() {
        binding.actionBar.setOnActionUpListener {
            requireActivity().finish()
        }

        binding.tvAddPhoto.setOnClickListener {
            showSelectBottomSheet()
        }
    }

    override fun initViewData() {
        accountViewModel.accountListener.observe(viewLifecycleOwner) {
            // A null account leaves the views as they are.
            it?.let {
                val phone = HXYBStringUtils.changePhone(it.account)
                binding.itemAccount.setContent(phone)
                val userIcon = it.userIcon
                // Without an icon, the preview placeholder stays visible and ivUser is not loaded.
                if (userIcon != null) {
                    binding.ivPreview.visibility = View.GONE
                    Glide.with(requireContext()).load(userIcon.toUri())
                        .into(binding.ivUser)
                }
            }
        }
    }


    override fun setImageResult(uri: Uri?) {
        uri?.let {
            // 头像只接受图片，选中视频时提示错误
            if (it.toString().contains("video")) {
                showToastPopWindow(getString(R.string.hxyb_image_error_hint))
            } else {
                accountViewModel.updatePhoto(uri.toString())
            }
        }
    }

}
