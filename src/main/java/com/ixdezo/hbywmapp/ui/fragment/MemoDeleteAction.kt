/*
 * Deletes the single memo captured at construction through the fragment's view model. Each call
 * launches on a new main-thread coroutine scope.
 */
package com.ixdezo.hbywmapp.ui.fragment

import com.ixdezo.hbywmapp.bean.entity.HXYBMemoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MemoDeleteAction(private val fragment: HXYBHomeFragment, private val item: HXYBMemoItem) :
    () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch {
            fragment.memoViewModel.deleteMemo(item)
        }
    }
}
