/*
 * Shows a memo home screen: a horizontal strip of dates above four memo lists, one per category
 * (RED, YELLOW, GREEN, PURPLE), plus a mood check-in button and a first-open hint. initLayoutView
 * wires the date strip, the adapters and the add buttons. initViewData then collects the view
 * model's memos flow. Each emission, and each pick through DateSelectHandler, resets the shared
 * counters and calls reFlashData. reFlashData observes one query per category for the chosen day
 * and fills the matching adapter.
 */
package com.ixdezo.hbywmapp.ui.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.base.common.AppMain
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.bean.entity.HXYBDateModel
import com.ixdezo.hbywmapp.bean.entity.HXYBMoodBean
import com.ixdezo.hbywmapp.bean.entity.HXYBMemoItemCategory
import com.ixdezo.hbywmapp.bean.entity.HXYBMemoItemStatus
import com.ixdezo.hbywmapp.databinding.HxybFragmentHomeBinding
import com.ixdezo.hbywmapp.ui.adapter.HXYBDateAdapter
import com.ixdezo.hbywmapp.ui.adapter.HXYBMemoAdapter1
import com.ixdezo.hbywmapp.ui.adapter.HXYBMemoAdapter2
import com.ixdezo.hbywmapp.ui.adapter.HXYBMemoAdapter3
import com.ixdezo.hbywmapp.ui.adapter.HXYBMemoAdapter4
import com.ixdezo.hbywmapp.utils.HXYBDateUtil
import com.ixdezo.hbywmapp.utils.HXYBUtils
import com.ixdezo.hbywmapp.view.dialog.HXYBCheckInMoodDialog
import com.ixdezo.hbywmapp.view.dialog.HXYBEditTextDialog
import com.ixdezo.hbywmapp.viewmodel.HXYBMemoViewModel
import com.ixdezo.hbywmapp.viewmodel.HXYBViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 首页（备忘录）
 */
class HXYBHomeFragment : HXYBBaseFragment<HxybFragmentHomeBinding>() {
    // 刷新状态与数据加载完成计数器
    companion object {
        fun newInstance() = HXYBHomeFragment()
        /**
         * Companion fields exist once per process, so every instance of this fragment shares them.
         * reFlashing is set true before a refresh and set false in reFlashData once completedCount
         * reaches 4.
         */
        var reFlashing = false
        /**
         * Counts category observer callbacks since the last reset. It is reset to 0 together with
         * reFlashing and is never decremented.
         */
        var completedCount = 0
    }

    // 日期选择回调处理类
    private class DateSelectHandler(
        private val binding: HxybFragmentHomeBinding,
        private val fragment: HXYBHomeFragment
    ) : (HXYBDateModel) -> Unit {
        /**
         * Redraws the whole date strip so the new selection shows. Then, on the main thread, it
         * stores the picked day's messageTime as the view model's time, resets the shared counters
         * and reloads all four lists for that day.
         */
        override fun invoke(date: HXYBDateModel) {
            binding.listDateView.adapter?.notifyDataSetChanged()
            CoroutineScope(Dispatchers.Main).launch {
                fragment.memoViewModel.time = date.messageTime
                reFlashing = true
                completedCount = 0
                fragment.reFlashData(date.messageTime)
            }
        }
    }

    // Memo1添加回调处理类
    private class AddMemo1SaveHandler(
        private val fragment: HXYBHomeFragment
    ) : (String) -> Unit {
        /**
         * Saves the typed text as a RED memo on the view model's current date. reFlashData shows
         * RED memos in the first list through memoAdapter1.
         */
        override fun invoke(content: String) {
            CoroutineScope(Dispatchers.Main).launch {
                fragment.memoViewModel.addMemo(fragment.memoViewModel.date, content, HXYBMemoItemCategory.RED)
            }
        }
    }

    // Memo2添加回调处理类
    private class AddMemo2SaveHandler(
        private val fragment: HXYBHomeFragment
    ) : (String) -> Unit {
        /**
         * YELLOW memos are shown in the second list through memoAdapter2.
         */
        override fun invoke(content: String) {
            CoroutineScope(Dispatchers.Main).launch {
                fragment.memoViewModel.addMemo(fragment.memoViewModel.date, content, HXYBMemoItemCategory.YELLOW)
            }
        }
    }

    // Memo3添加回调处理类
    private class AddMemo3SaveHandler(
        private val fragment: HXYBHomeFragment
    ) : (String) -> Unit {
        /**
         * GREEN memos are shown in the third list through memoAdapter3.
         */
        override fun invoke(content: String) {
            CoroutineScope(Dispatchers.Main).launch {
                fragment.memoViewModel.addMemo(fragment.memoViewModel.date, content, HXYBMemoItemCategory.GREEN)
            }
        }
    }

    // Memo4添加回调处理类
    private class AddMemo4SaveHandler(
        private val fragment: HXYBHomeFragment
    ) : (String) -> Unit {
        /**
         * PURPLE memos are shown in the fourth list through memoAdapter4.
         */
        override fun invoke(content: String) {
            CoroutineScope(Dispatchers.Main).launch {
                fragment.memoViewModel.addMemo(fragment.memoViewModel.date, content, HXYBMemoItemCategory.PURPLE)
            }
        }
    }

    // 签到情绪回调处理类
    private class CheckInMoodHandler(
        private val fragment: HXYBHomeFragment
    ) : (HXYBMoodBean) -> Unit {
        /**
         * Closes and drops the dialog before saving the mood, so a later tap on ivCheckInMood does
         * nothing until a new dialog is assigned. The update itself runs in a coroutine on the
         * main thread.
         */
        override fun invoke(content: HXYBMoodBean) {
            fragment.checkInMoodDialog?.dismiss()
            fragment.checkInMoodDialog = null
            CoroutineScope(Dispatchers.Main).launch {
                fragment.memoViewModel.updateDate(content)
            }
        }
    }

    override fun getViewBinding() = HxybFragmentHomeBinding.inflate(layoutInflater)

    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so it lives as long as the
     * fragment, not just its view. It is created lazily on first access.
     */
    internal val memoViewModel: HXYBMemoViewModel by lazy { // 初始化Memo的ViewModel
        ViewModelProvider(this, HXYBViewModelFactory.getInstance())[HXYBMemoViewModel::class.java]
    }

    /**
     * Used only through safe calls, so while it is null a tap on the check-in button is a no-op.
     */
    internal var checkInMoodDialog: HXYBCheckInMoodDialog? = null
    /**
     * Adapters 1 to 4 hold the RED, YELLOW, GREEN and PURPLE lists in that order. reFlashData
     * reaches them with safe calls, so data arriving before initLayoutView has set them is
     * dropped.
     */
    internal var memoAdapter1: HXYBMemoAdapter1? = null
    internal var memoAdapter2: HXYBMemoAdapter2? = null
    internal var memoAdapter3: HXYBMemoAdapter3? = null
    internal var memoAdapter4: HXYBMemoAdapter4? = null

    override fun initLayoutView() {
        with(binding) {
            // 日期列表初始化
            listDateView.apply {
                // One span in horizontal orientation turns the grid into a single scrolling row of
                // dates, and the span lookup gives each date its own column.
                layoutManager = GridLayoutManager(this@HXYBHomeFragment.context, 1, GridLayoutManager.HORIZONTAL, false).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int) = 1
                    }
                }
                setHasFixedSize(true)
                adapter = HXYBDateAdapter(requireContext(), HXYBDateUtil.getCalendar(memoViewModel.date), CalendarChangeListener(this@with, this@HXYBHomeFragment))
                // Opens the strip near the middle of the date list. For example, with 15 dates, 15
                // / 2 - 2 = 5, so position 5 is scrolled into view. The list is built a second
                // time here only to read its size.
                scrollToPosition(HXYBDateUtil.getCalendar(memoViewModel.date).size / 2 - 2)
            }

            // Memo适配器初始化
            memoAdapter1 = HXYBMemoAdapter1(requireContext(), emptyList(), { CoroutineScope(Dispatchers.Main).launch {
                // A tap moves a memo one step: an undone memo is marked done with the given note,
                // a done memo is deleted, and any other status is ignored. So the first tap on a
                // new memo completes it and the second removes it.
                when (it.status) {
                    HXYBMemoItemStatus.UNDONE.id -> memoViewModel.updateMemoDoneSafely(it.id, "Memo completed")
                    HXYBMemoItemStatus.DONE.id -> memoViewModel.updateMemoDeleteSafely(it.id)
                }
            }})
            rvMemo1.adapter = memoAdapter1

            memoAdapter2 = HXYBMemoAdapter2(requireContext(), emptyList(), { CoroutineScope(Dispatchers.Main).launch {
                // Same two-step tap rule as the first list, applied to the YELLOW list.
                when (it.status) {
                    HXYBMemoItemStatus.UNDONE.id -> memoViewModel.updateMemoDoneSafely(it.id, "Memo completed")
                    HXYBMemoItemStatus.DONE.id -> memoViewModel.updateMemoDeleteSafely(it.id)
                }
            }})
            rvMemo2.adapter = memoAdapter2

            memoAdapter3 = HXYBMemoAdapter3(requireContext(), emptyList(), { CoroutineScope(Dispatchers.Main).launch {
                // Same two-step tap rule, applied to the GREEN list.
                when (it.status) {
                    HXYBMemoItemStatus.UNDONE.id -> memoViewModel.updateMemoDoneSafely(it.id, "Memo completed")
                    HXYBMemoItemStatus.DONE.id -> memoViewModel.updateMemoDeleteSafely(it.id)
                }
            }})
            rvMemo3.adapter = memoAdapter3

            memoAdapter4 = HXYBMemoAdapter4(requireContext(), emptyList(), { CoroutineScope(Dispatchers.Main).launch {
                // Same two-step tap rule, applied to the PURPLE list.
                when (it.status) {
                    HXYBMemoItemStatus.UNDONE.id -> memoViewModel.updateMemoDoneSafely(it.id, "Memo completed")
                    HXYBMemoItemStatus.DONE.id -> memoViewModel.updateMemoDeleteSafely(it.id)
                }
            }})
            rvMemo4.adapter = memoAdapter4

            // 添加按钮点击事件及Memo列表布局
            ivAdd1.setOnClickListener { // 添加 Memo 1 按钮点击事件
                // Each tap builds a new dialog. Without a context the dialog is null and the tap
                // does nothing.
                val dialog = context?.let { HXYBEditTextDialog(it) }
                dialog?.setOnSaveClickListener(AddMemo1SaveHandler(this@HXYBHomeFragment))
                dialog?.show()
            }
            rvMemo1.apply {
                // A vertical grid with one span behaves as a plain vertical list. The same setup
                // is repeated for the other three lists.
                layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int) = 1
                    }
                }
                setHasFixedSize(true)
            }

            ivAdd2.setOnClickListener { // 添加 Memo 2 按钮点击事件
                val dialog = context?.let { HXYBEditTextDialog(it) }
                dialog?.setOnSaveClickListener(AddMemo2SaveHandler(this@HXYBHomeFragment))
                dialog?.show()
            }
            rvMemo2.apply {
                layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int) = 1
                    }
                }
                setHasFixedSize(true)
            }

            ivAdd3.setOnClickListener { // 添加 Memo 3 按钮点击事件
                val dialog = context?.let { HXYBEditTextDialog(it) }
                dialog?.setOnSaveClickListener(AddMemo3SaveHandler(this@HXYBHomeFragment))
                dialog?.show()
            }
            rvMemo3.apply {
                layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int) = 1
                    }
                }
                setHasFixedSize(true)
            }

            ivAdd4.setOnClickListener { // 添加 Memo 4 按钮点击事件
                val dialog = context?.let { HXYBEditTextDialog(it) }
                dialog?.setOnSaveClickListener(AddMemo4SaveHandler(this@HXYBHomeFragment))
                dialog?.show()
            }
            rvMemo4.apply {
                layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int) = 1
                    }
                }
                setHasFixedSize(true)
            }

            // 新手提示
            ivHintPop.apply {
                // The hint stays visible until the stored flag says the home screen was already
                // opened. Tapping it hides it and sets that flag, so it stays hidden on later
                // opens while the flag remains set.
                visibility = if (HXYBUtils.isAlreadyOpenHome(AppMain.getApp())) View.GONE else View.VISIBLE
                setOnClickListener {
                    visibility = View.GONE
                    HXYBUtils.setAlreadyOpenHome(AppMain.getApp(), true)
                }
            }

            // 签到情绪
            ivCheckInMood.setOnClickListener {
                // CalendarChangeListener assigns checkInMoodDialog for each selected day; the
                // dialog reference is cleared after a mood is checked in.
                checkInMoodDialog?.setOnClickListener(CheckInMoodHandler(this@HXYBHomeFragment))
                checkInMoodDialog?.show()
            }
        }
    }

    override fun initViewData() {
        with(binding) {
            // launchWhenStarted suspends collection while the fragment is below STARTED.
            // collectLatest cancels an unfinished block when a newer list arrives.
            lifecycleScope.launchWhenStarted {
                memoViewModel.memos.collectLatest {
                    reFlashing = true
                    completedCount = 0
                    // The emitted list itself is not used; the emission only triggers a full
                    // reload of the selected date. The !! throws if selectedDate has no value yet.
                    reFlashData(memoViewModel.selectedDate.value!!)
                }
            }
        }
    }

    internal fun reFlashData(selectDate: String) {
        // 所有分类加载完成后结束刷新状态
        fun onCategoryDataLoaded(expectedCount: Int) {
            // Counts every observer callback, and reFlashing drops only when the count equals
            // expectedCount exactly. For example, after a reset the four category callbacks count
            // 1, 2, 3, 4, and the fourth ends the refresh; a fifth (5 != 4) changes nothing.
            completedCount++
            if (completedCount == expectedCount) {
                reFlashing = false
            }
        }

        // Observers of earlier calls stay registered and the counter counts them too, so a list
        // takes the emissions of the selected day only, not those that come while reFlashing.
        memoViewModel.getMemosByDateAndCategoryUI(selectDate, HXYBMemoItemCategory.RED.toString()).observe(viewLifecycleOwner) { memos ->
            if (selectDate == memoViewModel.selectedDate.value) {
                // Comparing this call's date with the current selection means a query started for
                // an earlier day still counts toward completedCount but leaves the adapter
                // untouched.
                memoAdapter1?.updateData(memos)
            }
            // Passes 4 because each reFlashData call registers one observer per category.
            onCategoryDataLoaded(4)
        }

        // YELLOW results go to the second list.
        memoViewModel.getMemosByDateAndCategoryUI(selectDate, HXYBMemoItemCategory.YELLOW.toString()).observe(viewLifecycleOwner) { memos ->
            if (selectDate == memoViewModel.selectedDate.value) {
                memoAdapter2?.updateData(memos)
            }
            onCategoryDataLoaded(4)
        }

        // GREEN results go to the third list.
        memoViewModel.getMemosByDateAndCategoryUI(selectDate, HXYBMemoItemCategory.GREEN.toString()).observe(viewLifecycleOwner) { memos ->
            if (selectDate == memoViewModel.selectedDate.value) {
                memoAdapter3?.updateData(memos)
            }
            onCategoryDataLoaded(4)
        }

        // PURPLE results go to the fourth list.
        memoViewModel.getMemosByDateAndCategoryUI(selectDate, HXYBMemoItemCategory.PURPLE.toString()).observe(viewLifecycleOwner) { memos ->
            if (selectDate == memoViewModel.selectedDate.value) {
                memoAdapter4?.updateData(memos)
            }
            onCategoryDataLoaded(4)
        }
    }

    override fun onResume() { // 当Fragment恢复时调用
        super.onResume()
        // 设置状态栏背景颜色
        val color = ContextCompat.getColor(requireContext(), R.color.hxyb_white)
        // Each resume sets the status bar to hxyb_white. onPause sets it to white, so the color
        // switches as the fragment gains and loses the foreground.
        requireActivity().window.statusBarColor = color
    }

    override fun onPause() { // 当Fragment暂停时调用
        super.onPause()
        // 恢复状态栏背景颜色为白色
        val color = ContextCompat.getColor(requireContext(), R.color.white)
        // Runs on every pause, so whatever screen shows next starts from this color unless it sets
        // its own.
        requireActivity().window.statusBarColor = color
    }
}
