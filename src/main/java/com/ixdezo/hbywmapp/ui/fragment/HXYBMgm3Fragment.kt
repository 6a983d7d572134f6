/*
 * Shows a layout with three tappable content rows. Each tap passes the host activity, that row's
 * fixed id string and a shared title string to HXYBIntentUtil.intentWebInfoActivity. The fragment
 * loads no data of its own.
 */
package com.ixdezo.hbywmapp.ui.fragment

import com.ixdezo.hbywmapp.databinding.HxybFragmentMgm3Binding
import com.ixdezo.hbywmapp.utils.HXYBIntentUtil

class HXYBMgm3Fragment : HXYBBaseFragment<HxybFragmentMgm3Binding>() {

    /**
     * 初始化View
     */
    override fun initLayoutView() {
        // requireActivity is evaluated when the tap arrives, not when the listener is set, and
        // throws IllegalStateException if the fragment is no longer attached.
        binding.llContentView1.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574887", "详情")
        }

        binding.llContentView2.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574889", "详情")
        }

        binding.llContentView3.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574890", "详情")
        }
    }

    /**
     * 初始化数据
     */
    override fun initViewData() {}

    /**
     * 获取viewbinding
     */
    override fun getViewBinding(): HxybFragmentMgm3Binding =
        HxybFragmentMgm3Binding.inflate(layoutInflater)

    companion object {
        fun newInstance() = HXYBMgm3Fragment()
    }
}
