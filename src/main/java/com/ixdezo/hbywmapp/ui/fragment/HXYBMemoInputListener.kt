/*
 * Turns a line of user input into a RED memo dated with the view model's currently selected date,
 * then inserts it from a coroutine on the main dispatcher.
 */
package com.ixdezo.hbywmapp.ui.fragment

import com.ixdezo.hbywmapp.bean.entity.HXYBMemoItem
import com.ixdezo.hbywmapp.bean.entity.HXYBMemoItemCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HXYBMemoInputListener(private val fragment: HXYBHomeFragment) : (String) -> Unit {
    override fun invoke(input: String) {
        println("使用者輸入內容: $input")
        val memoItem = HXYBMemoItem(
            date = fragment.memoViewModel.selectedDate.value.toString(),
            category = HXYBMemoItemCategory.RED,
            content = input
        )

        // insertMemo is called inside launch, so it may suspend, and Dispatchers.Main keeps that
        // call on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            fragment.memoViewModel.insertMemo(memoItem)
        }
    }
}
