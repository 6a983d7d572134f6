/*
 * Shows a fixed layout whose three rows each open a web info screen through HXYBIntentUtil,
 * passing a hard-coded id and the title "详情". getViewBinding supplies the inflated layout,
 * initLayoutView wires the clicks, and initViewData does nothing.
 */
package com.ixdezo.hbywmapp.ui.fragment

import com.ixdezo.hbywmapp.databinding.HxybFragmentMgm21Binding
import com.ixdezo.hbywmapp.utils.HXYBIntentUtil

class HXYBMgm21Fragment : HXYBBaseFragment<HxybFragmentMgm21Binding>() {

    companion object {
        fun newInstance(): HXYBMgm21Fragment {
            return HXYBMgm21Fragment()
        }
    }

    override fun getViewBinding(): HxybFragmentMgm21Binding {
        val inflate = HxybFragmentMgm21Binding.inflate(layoutInflater)
        return inflate
    }

    override fun initLayoutView() {
        // Each listener looks up the activity only when clicked, through requireActivity, which
        // throws if the fragment is no longer attached.
        binding.llContentView1.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574674", "详情")
        }
        binding.llContentView2.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574675", "详情")
        }
        binding.llContentView3.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574676", "详情")
        }
    }

    override fun initViewData() {

    }
}
