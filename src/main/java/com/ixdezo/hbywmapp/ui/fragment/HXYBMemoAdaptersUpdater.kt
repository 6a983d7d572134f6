/*
 * Splits memo items by category and fills the home fragment's matching adapter: RED goes to
 * memoAdapter1, YELLOW to memoAdapter2, GREEN to memoAdapter3 and PURPLE to memoAdapter4. A
 * category missing from the input leaves its adapter unchanged, because groupBy creates no key for
 * it. Any adapter that is null is skipped through a safe call.
 */
package com.ixdezo.hbywmapp.ui.fragment

import com.ixdezo.hbywmapp.bean.entity.HXYBMemoItem
import com.ixdezo.hbywmapp.bean.entity.HXYBMemoItemCategory

// A category holding a single item dated "delete" is shown as empty.
fun updateMemoAdapters(fragment: HXYBHomeFragment, items: List<HXYBMemoItem>) {
    // groupBy keeps each category's items in input order, so [red A, green B, red C] gives RED ->
    // [A, C] and GREEN -> [B].
    val groupedItems = items.groupBy { it.category }

    groupedItems[HXYBMemoItemCategory.RED]?.let { redItems ->
        if (redItems.size == 1 && redItems[0].date == "delete") {
            fragment.memoAdapter1?.updateData(emptyList())
        } else {
            fragment.memoAdapter1?.updateData(redItems)
        }
    }

    groupedItems[HXYBMemoItemCategory.YELLOW]?.let { yellowItems ->
        if (yellowItems.size == 1 && yellowItems[0].date == "delete") {
            fragment.memoAdapter2?.updateData(emptyList())
        } else {
            fragment.memoAdapter2?.updateData(yellowItems)
        }
    }

    groupedItems[HXYBMemoItemCategory.GREEN]?.let { greenItems ->
        if (greenItems.size == 1 && greenItems[0].date == "delete") {
            fragment.memoAdapter3?.updateData(emptyList())
        } else {
            fragment.memoAdapter3?.updateData(greenItems)
        }
    }

    groupedItems[HXYBMemoItemCategory.PURPLE]?.let { purpleItems ->
        if (purpleItems.size == 1 && purpleItems[0].date == "delete") {
            fragment.memoAdapter4?.updateData(emptyList())
        } else {
            fragment.memoAdapter4?.updateData(purpleItems)
        }
    }
}
