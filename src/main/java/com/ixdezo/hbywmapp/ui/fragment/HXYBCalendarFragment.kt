/*
 * Shows a list of calendar entries for a chosen day, loaded by HXYBCalendarViewModel, and filters
 * that list locally. The head view holder reports a date change through onRefresh, which stores
 * the date in mArgs and asks the view model to load. The observer then passes the result to
 * refreshUi, which keeps it as the full list in mDatas. Filter choices arrive through onFilter,
 * and filterData narrows mDatas into a new list for the adapter, so mDatas itself is never changed
 * by filtering. Each path toggles the loading, empty, error and list views.
 */
package com.ixdezo.hbywmapp.ui.fragment

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdezo.hbywmapp.bean.HXYBCalendarDataParseNew
import com.ixdezo.hbywmapp.databinding.HxybFragmentCalendarBinding
import com.ixdezo.hbywmapp.ui.adapter.HXYBCalendarAdapter
import com.ixdezo.hbywmapp.utils.HXYBCalendarArgs
import com.ixdezo.hbywmapp.view.HXYBCalendarHeadViewHolderNew
import com.ixdezo.hbywmapp.viewmodel.HXYBCalendarViewModel
import com.ixdezo.hbywmapp.viewmodel.HXYBViewModelFactory
import java.util.Calendar

class HXYBCalendarFragment : HXYBBaseFragment<HxybFragmentCalendarBinding>() {
    /**
     * Holds the selected date; its timeInMillis is what loadData receives.
     */
    internal val mArgs = HXYBCalendarArgs()
    /**
     * The full, unfiltered result of the last load. It stays null until a non-empty list arrives,
     * and the error path sets it to an empty list.
     */
    internal var mDatas: MutableList<HXYBCalendarDataParseNew.CalendarData>? = null
    /**
     * True when the last applied filter left no rows to show.
     */
    var isEmptyFilter = false
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            HXYBViewModelFactory.getInstance()
        )[HXYBCalendarViewModel::class.java]
    }

    private lateinit var mAdapter: HXYBCalendarAdapter
    private lateinit var mHeadViewHolder: HXYBCalendarHeadViewHolderNew

    companion object {
        fun newInstance(): HXYBCalendarFragment {
            return HXYBCalendarFragment()
        }
    }

    override fun getViewBinding() = HxybFragmentCalendarBinding.inflate(layoutInflater)

    override fun initLayoutView() {
        mAdapter = HXYBCalendarAdapter(requireContext())

        mHeadViewHolder = HXYBCalendarHeadViewHolderNew(binding.rlHead, requireActivity()).apply {
            setCallback(object : HXYBCalendarHeadViewHolderNew.CalendarHeadViewCallback {
                // Shows the loading animation and hides the old list while the new day loads.
                override fun onRefresh(calendar: Calendar) {
                    binding.rlEmpty.visibility = View.VISIBLE
                    binding.animLayout.visibility = View.VISIBLE
                    binding.emptyTitle.visibility = View.GONE
                    binding.netErrorLayout.visibility = View.GONE
                    binding.rvContent.visibility = View.INVISIBLE
                    mArgs.setCalendar(calendar)
                    refreshData()
                }

                override fun onFilter(args: HXYBCalendarArgs?) {
                    refreshFilterUi(args)
                }

                // Country choices are built from the loaded entries, each non-empty country added
                // once in the order it first appears; for example, countries A, B, A give the
                // options A, B. It returns null when nothing is loaded.
                override fun getFilterArgs(): HXYBCalendarArgs? {
                    mDatas?.takeIf { it.isNotEmpty() }?.let {
                        return HXYBCalendarArgs().apply {
                            // 筛选项国家以全量数据的国家为基础
                            it.forEach { data ->
                                if (data != null && !TextUtils.isEmpty(data.country) && (countries.isNullOrEmpty() || !countries.contains(
                                        data.country
                                    ))
                                ) {
                                    addCountry(data.country)
                                }
                            }
                        }
                    }
                    return null
                }
            })
        }

        binding.rvContent.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mAdapter
        }
        binding.netErrorLayout.setClickListener {
        }
        
        // Empty results are ignored, so the loading state from onRefresh stays on screen.
        viewModel.onCalendarList.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                // refreshUi stores the list as mDatas and resets the filter popup, so any previous
                // filter selection is dropped on each new load.
                refreshUi(list as MutableList<HXYBCalendarDataParseNew.CalendarData>, false)
                binding.rvContent.visibility = View.VISIBLE
                mAdapter.updateData(list)
                binding.rlEmpty.visibility = View.GONE
                binding.animLayout.visibility = View.GONE
                binding.emptyTitle.visibility = View.GONE
                binding.netErrorLayout.visibility = View.GONE
            }
        }
    }

    override fun initViewData() {
        viewModel.loadData(mArgs.timeInMillis)
    }

    internal fun refreshData() {
        viewModel.loadData(mArgs.timeInMillis)
    }

    /**
     * No filtering is done while the network error view is showing. A null or empty filter
     * restores the full list through refreshUi, which also resets the filter popup.
     */
    internal fun refreshFilterUi(args: HXYBCalendarArgs?) {
        if (binding.netErrorLayout.visibility == View.VISIBLE) {
            return
        }

        if (args == null || args.isEmpty()) {
            mDatas?.let {
                refreshUi(it, false)
            }
            return
        }

        // This is null when mDatas is null or empty.
        val data = filterData(args)
        mAdapter.updateData(data)
        if (mAdapter.itemCount <= 0) {
            binding.rlEmpty.visibility = View.VISIBLE
            binding.animLayout.visibility = View.GONE
            binding.emptyTitle.visibility = View.VISIBLE
            binding.netErrorLayout.visibility = View.GONE
            isEmptyFilter = true
        } else {
            binding.rlEmpty.visibility = View.GONE
            binding.animLayout.visibility = View.GONE
            isEmptyFilter = false
        }
    }

    /**
     * On error, mDatas is replaced by an empty list and the error view is shown. Otherwise the
     * list becomes the new full data, and the empty view appears when the adapter has no items.
     */
    private fun refreshUi(list: MutableList<HXYBCalendarDataParseNew.CalendarData>, error: Boolean) {
        if (error) {
            binding.rlEmpty.visibility = View.VISIBLE
            binding.animLayout.visibility = View.GONE
            binding.emptyTitle.visibility = View.GONE
            binding.netErrorLayout.visibility = View.VISIBLE
            mDatas = mutableListOf()
            mAdapter.updateData(mDatas)
            mAdapter.notifyDataSetChanged()
            return
        }

        mDatas = list
        mAdapter.updateData(mDatas)
        mHeadViewHolder.resetFilterPopup()

        if (mAdapter.itemCount <= 0) {
            binding.rlEmpty.visibility = View.VISIBLE
            binding.emptyTitle.visibility = View.VISIBLE
            binding.animLayout.visibility = View.GONE
            binding.netErrorLayout.visibility = View.GONE
        } else {
            binding.rlEmpty.visibility = View.GONE
            binding.animLayout.visibility = View.GONE
            binding.rvContent.visibility = View.VISIBLE
        }
    }

    /**
     * An entry is kept only if it passes every set criterion. Countries must contain the entry's
     * country when the list is non-empty. Status "0" keeps only finance data with an empty value,
     * and status "1" keeps only finance data with a value. Types "1", "2" and "3" allow finance
     * data, events and vacations respectively.
     */
    private fun filterData(args: HXYBCalendarArgs): MutableList<HXYBCalendarDataParseNew.CalendarData>? {
        // Returns null when mDatas is null or empty, not an empty list.
        return mDatas?.takeIf { it.isNotEmpty() }?.mapNotNull { data ->
            //国家
            if (data == null) {
                null
            } else if (args.countries != null && args.countries.isNotEmpty() && !args.countries.contains(data.country)) {
                null
            } else if ("0" == args.status && (!data.isFinanceData || !TextUtils.isEmpty(data.value))) {
                //仅看未发布
                null
            } else if ("1" == args.status && (!data.isFinanceData || TextUtils.isEmpty(data.value))) {
                //仅看已发布
                null
            } else if (args.level != null && !args.level.isEmpty() && if (args.level.contains("3")) data.importanceLevel <= 3 && !args.level.contains(data.importanceLevel.toString()) else !args.level.contains(
                    data.importanceLevel.toString()
                )
            ) {
                //重要性
                null
            } else if (args.types != null && !args.types.isEmpty() &&
                (!args.types.contains("1") && data.isFinanceData || !args.types.contains(
                    "2"
                ) && data.isFinanceEvent || !args.types.contains(
                    "3"
                ) && data.isFinanceVacation)
            ) {
                //类型
                null
            } else {
                // For levels, an entry's importanceLevel must appear in the set, except that when
                // "3" is selected any level above 3 also passes. For example, with levels {"3"},
                // levels 5 and 3 stay and level 2 is dropped. Any entry that none of the branches
                // above rejected is kept.
                data
            }
        }?.toMutableList()
    }

}
