/*
 * Opens a delete confirmation dialog; confirming it sends the given memo to the view model for
 * deletion.
 */
package com.ixdezo.hbywmapp.ui.fragment

import com.ixdezo.hbywmapp.bean.entity.HXYBMemoItem
import com.ixdezo.hbywmapp.view.dialog.HXYBConfirmationDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @describe 显示删除确认对话框
 */
private fun HXYBHomeFragment.showDeleteConfirmation6(item: HXYBMemoItem) {
    val confirmationDialog = HXYBConfirmationDialog(
        onConfirm = {
            CoroutineScope(Dispatchers.Main).launch {
                memoViewModel.deleteMemo(item)
            }
        }
    )
    // The dialog is attached to the parent fragment manager under the tag ConfirmationDialog.
    confirmationDialog.show(parentFragmentManager, "ConfirmationDialog")
}
