/*
 * Shows a fixed page of twelve tappable items and loads no data. Tapping an item opens the web
 * info screen through HXYBIntentUtil, passing the host activity, a hard-coded identifier and a
 * title. All twelve items pass the same title and differ only in the identifier.
 */
package com.ixdezo.hbywmapp.ui.fragment

import com.ixdezo.hbywmapp.databinding.HxybFragmentMgm1Binding
import com.ixdezo.hbywmapp.utils.HXYBIntentUtil

class HXYBMgm1Fragment : HXYBBaseFragment<HxybFragmentMgm1Binding>() {

    companion object {
        /**
         * Takes no arguments and returns a plain instance, so nothing is put into the fragment's
         * arguments.
         */
        fun newInstance(): HXYBMgm1Fragment {
            return HXYBMgm1Fragment()
        }
    }

    override fun getViewBinding(): HxybFragmentMgm1Binding {
        return HxybFragmentMgm1Binding.inflate(layoutInflater)
    }

    override fun initLayoutView() {
        // Each listener captures its own fixed identifier. To change where an item leads, edit its
        // string here. requireActivity() is called at click time, so a tap only works while the
        // fragment is attached.
        binding.apply {
            llContent11.setOnClickListener {
                HXYBIntentUtil.intentWebInfoActivity(requireActivity(),"574668", "详情")
            }

            llContent12.setOnClickListener {
                HXYBIntentUtil.intentWebInfoActivity(requireActivity(),"574669", "详情")
            }

            llContent21.setOnClickListener {
                HXYBIntentUtil.intentWebInfoActivity(requireActivity(),"574670", "详情")
            }

            llContent22.setOnClickListener {
                HXYBIntentUtil.intentWebInfoActivity(requireActivity(),"574671", "详情")
            }

            llContent31.setOnClickListener {
                HXYBIntentUtil.intentWebInfoActivity(requireActivity(),"574672", "详情")
            }

            llContent32.setOnClickListener {
                HXYBIntentUtil.intentWebInfoActivity(requireActivity(),"574673", "详情")
            }

            llContent41.setOnClickListener {
                HXYBIntentUtil.intentWebInfoActivity(requireActivity(),"581567", "详情")
            }

            llContent42.setOnClickListener {
                HXYBIntentUtil.intentWebInfoActivity(requireActivity(),"581573", "详情")
            }

            llContent51.setOnClickListener {
                HXYBIntentUtil.intentWebInfoActivity(requireActivity(),"581574", "详情")
            }

            llContent52.setOnClickListener {
                HXYBIntentUtil.intentWebInfoActivity(requireActivity(),"581576", "详情")
            }

            llContent61.setOnClickListener {
                HXYBIntentUtil.intentWebInfoActivity(requireActivity(),"581578", "详情")
            }

            llContent62.setOnClickListener {
                HXYBIntentUtil.intentWebInfoActivity(requireActivity(),"581579", "详情")
            }
        }
    }

    /**
     * Left empty because every item's target is fixed in initLayoutView, so there is no data to
     * load.
     */
    override fun initViewData() {
    }
}
