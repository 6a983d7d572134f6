/*
 * Wires five tappable content views, named by row and column, to
 * HXYBIntentUtil.intentWebInfoActivity, each with its own fixed id string and a shared title
 * string. initViewData stays empty, so all behavior is set up in initLayoutView.
 */
package com.ixdezo.hbywmapp.ui.fragment

import com.ixdezo.hbywmapp.databinding.HxybFragmentMgm4Binding
import com.ixdezo.hbywmapp.utils.HXYBIntentUtil

class HXYBMgm4Fragment : HXYBBaseFragment<HxybFragmentMgm4Binding>() {

    /**
     * 初始化View
     */
    override fun initLayoutView() {
        // Each view keeps its own id; adding a cell means binding a new view in the layout and
        // repeating this call with that cell's id string.
        binding.llContent11.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574891", "详情")
        }

        binding.llContent12.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574892", "详情")
        }

        binding.llContent21.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574893", "详情")
        }

        binding.llContent22.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574894", "详情")
        }

        binding.llContent31.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574897", "详情")
        }
    }

    /**
     * 初始化数据
     */
    override fun initViewData() {}

    /**
     * 获取viewbinding
     */
    override fun getViewBinding(): HxybFragmentMgm4Binding =
        HxybFragmentMgm4Binding.inflate(layoutInflater)

    companion object {
        fun newInstance() = HXYBMgm4Fragment()
    }
}
