/*
 * Shows the mood list from a fragment-scoped HXYBBehaviorViewModel in a four-column grid, with a
 * hint line. The adapter starts with the LiveData's current value or an empty list. An observer
 * tied to the view lifecycle then pushes each new list into the adapter and rewrites the hint from
 * it.
 */
package com.ixdezo.hbywmapp.ui.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdezo.hbywmapp.bean.entity.HXYBMoodBean
import com.ixdezo.hbywmapp.databinding.HxybFragmentMoodBinding
import com.ixdezo.hbywmapp.ui.adapter.HXYBMoodRvAdapter
import com.ixdezo.hbywmapp.viewmodel.HXYBBehaviorViewModel
import com.ixdezo.hbywmapp.viewmodel.HXYBViewModelFactory

class HXYBMoodFragment : HXYBBaseFragment<HxybFragmentMoodBinding>() {

    /**
     * Lazy, so the ViewModel is created on first access in initLayoutView; passing this scopes it
     * to the fragment rather than the activity.
     */
    private val behaviorViewModel by lazy {
        ViewModelProvider(
            this,
            HXYBViewModelFactory.getInstance()
        )[HXYBBehaviorViewModel::class.java]
    }

    override fun getViewBinding(): HxybFragmentMoodBinding =
        HxybFragmentMoodBinding.inflate(layoutInflater)

    override fun initLayoutView() {
        // 初始化RecyclerView
        binding.rvMood.apply {
            // 每行4个item的网格布局
            layoutManager = GridLayoutManager(context, 4).apply {
                // Every position takes one of the four spans, so each row holds up to four items.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int) = 1
                }
            }
            // Declares that the RecyclerView's own size does not depend on adapter contents, so
            // data updates need not re-measure it.
            setHasFixedSize(true)
            adapter = HXYBMoodRvAdapter(
                behaviorViewModel.mood.value ?: emptyList(),
                object : HXYBMoodRvAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {}
                }
            )
        }

        // 观察ViewModel中心情数据变化（自动刷新UI）
        behaviorViewModel.mood.observe(viewLifecycleOwner) { moodList ->
            (binding.rvMood.adapter as HXYBMoodRvAdapter).updateData(moodList)

            // 根据心情数据更新提示文本
            updateHintText(moodList)
        }
    }

    /**
     * Sets the default hint; the observer replaces it with updateHintText's result whenever mood
     * delivers a list.
     */
    override fun initViewData() {
        // 初始化提示文本
        binding.tvHint.text = "每天给自己一个微笑，发现生活中的小确幸！"
    }

    /**
     * 根据列表项更新提示文本
     */
    private fun updateHintText(moodList: List<HXYBMoodBean>) {
        // Counts entries whose mood string equals "1". For example, moods "1", "0", "1" give 2 and
        // pick the first message, a single match picks the second, and none falls back to the
        // default also set in initViewData.
        val selectedGoodCount = moodList.count { it.mood == "1" }
        binding.tvHint.text = when {
            selectedGoodCount >= 2 -> "每天笑哈哈，财富自由不是梦！"
            selectedGoodCount == 1 -> "最近状态很好，心情着实不错！记得经常微笑哦"
            else -> "每天给自己一个微笑，发现生活中的小确幸！"
        }
    }

    companion object {
        fun newInstance() = HXYBMoodFragment()
    }
}
