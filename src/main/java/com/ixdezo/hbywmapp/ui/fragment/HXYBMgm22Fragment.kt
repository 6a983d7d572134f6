/*
 * Presents a static layout of four rows, each linking to a web info screen via HXYBIntentUtil with
 * its own fixed id and the title "详情". getViewBinding provides the binding, initLayoutView does
 * the click wiring, and initViewData is empty.
 */
package com.ixdezo.hbywmapp.ui.fragment

import com.ixdezo.hbywmapp.databinding.HxybFragmentMgm22Binding
import com.ixdezo.hbywmapp.utils.HXYBIntentUtil

class HXYBMgm22Fragment : HXYBBaseFragment<HxybFragmentMgm22Binding>() {

    companion object {
        fun newInstance(): HXYBMgm22Fragment {
            return HXYBMgm22Fragment()
        }
    }

    override fun getViewBinding(): HxybFragmentMgm22Binding {
        val inflate = HxybFragmentMgm22Binding.inflate(layoutInflater)
        return inflate
    }

    /**
     * Reads binding, so it must run after getViewBinding's result is in place, and the layout must
     * contain llContentView1 to llContentView4.
     */
    override fun initLayoutView() {
        binding.llContentView1.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574677", "详情")
        }
        binding.llContentView2.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574678", "详情")
        }
        binding.llContentView3.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574680", "详情")
        }
        binding.llContentView4.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574681", "详情")
        }
    }

    override fun initViewData() {

    }
}
