/*
 * Lets the user type a nickname, enabling the save control only while the text holds non-blank
 * characters; both the action bar's up control and save just pop this page.
 */
package com.ixdezo.hbywmapp.ui.fragment

import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import com.ixdezo.hbywmapp.databinding.HxybFragmentEditNicknameBinding

/**
 * 编辑昵称 (hxyb_nav_edit_user). The account has no nickname column, so saving only returns to the
 * edit-user page.
 */
class HXYBEditNicknameFragment : HXYBBaseFragment<HxybFragmentEditNicknameBinding>() {

    override fun getViewBinding(): HxybFragmentEditNicknameBinding =
        HxybFragmentEditNicknameBinding.inflate(layoutInflater)

    override fun initLayoutView() {
        // Starts disabled because the field is empty at first.
        binding.tvSave.isEnabled = false
        binding.editNickname.doAfterTextChanged {
            // The callback's text may be null; isNullOrBlank treats null, "" and "   " alike, so
            // whitespace alone keeps save disabled.
            binding.tvSave.isEnabled = !it.isNullOrBlank()
        }
    }

    override fun initOnClick() {
        binding.actionBar.setOnActionUpListener {
            findNavController().navigateUp()
        }
        binding.tvSave.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun initViewData() {
    }
}
