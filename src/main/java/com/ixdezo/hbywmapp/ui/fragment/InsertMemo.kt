/*
 * Suspending fragment helper that passes one memo to the view model to be inserted.
 */
package com.ixdezo.hbywmapp.ui.fragment

import com.ixdezo.hbywmapp.bean.entity.HXYBMemoItem

/**
 * @describe 插入备忘录
 */
private suspend fun HXYBHomeFragment.insertMemo(memoItem: HXYBMemoItem) {
    memoViewModel.insertMemo(memoItem)
}
