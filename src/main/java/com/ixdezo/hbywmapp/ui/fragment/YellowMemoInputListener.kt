/*
 * Builds a yellow-category memo from the entered text, dates it with the view model's selected
 * date, and inserts it on a main-thread coroutine.
 */
package com.ixdezo.hbywmapp.ui.fragment

import com.ixdezo.hbywmapp.bean.entity.HXYBMemoItem
import com.ixdezo.hbywmapp.bean.entity.HXYBMemoItemCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class YellowMemoInputListener(private val fragment: HXYBHomeFragment) : (String) -> Unit {

    override fun invoke(input: String) {
        println("使用者輸入內容: $input")
        // Because toString is called on the selected date value, a null value would be stored as
        // the text null.
        val item = HXYBMemoItem(
            date = fragment.memoViewModel.selectedDate.value.toString(),
            category = HXYBMemoItemCategory.YELLOW, content = input
        )
        CoroutineScope(Dispatchers.Main).launch {
            fragment.memoViewModel.insertMemo(item)
        }
    }
}
