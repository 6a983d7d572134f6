/*
 * Shows a vertical list of info entries from HXYBInfoViewModel and opens a web page when an entry
 * is tapped. initViewData builds the adapter and attaches the click listener and layout manager.
 * It then observes onInfoList, so each emitted list replaces the adapter's data. A tap passes the
 * item's cms value to HXYBIntentUtil.intentWebActivity, with an empty string as the second text
 * argument.
 */
package com.ixdezo.hbywmapp.ui.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixdezo.hbywmapp.databinding.HxybFragmentInfoBinding
import com.ixdezo.hbywmapp.ui.adapter.HXYBInfoListAdapter
import com.ixdezo.hbywmapp.utils.HXYBIntentUtil
import com.ixdezo.hbywmapp.viewmodel.HXYBInfoViewModel
import com.ixdezo.hbywmapp.viewmodel.HXYBViewModelFactory

class HXYBInfoFragment : HXYBBaseFragment<HxybFragmentInfoBinding>() {

    /**
     * Built lazily on first use and scoped to this fragment, with the factory's shared instance
     * creating the view model.
     */
    private val infoViewModel: HXYBInfoViewModel by lazy {
        ViewModelProvider(this, HXYBViewModelFactory.getInstance())[HXYBInfoViewModel::class.java]
    }

    companion object {
        fun newInstance(): HXYBInfoFragment {
            val fragmentInfo = HXYBInfoFragment()
            return fragmentInfo
        }
    }

    private val onAdapterClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        if (adapter is HXYBInfoListAdapter) {
            val item = adapter.getItem(position)
            // A null item from getItem is skipped. Because cms is turned into text with toString,
            // a null cms would arrive as the text "null".
            item?.let {
                HXYBIntentUtil.intentWebActivity(requireActivity(), it.cms.toString(), "")
            }
        }
    }

    override fun getViewBinding(): HxybFragmentInfoBinding {
        return HxybFragmentInfoBinding.inflate(layoutInflater)
    }

    override fun initLayoutView() {
    }

    override fun initViewData() {
        val infoAdapter = HXYBInfoListAdapter()
        infoAdapter.setOnItemClickListener(onAdapterClickListener)
        binding.rvInfoList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvInfoList.adapter = infoAdapter

        // viewLifecycleOwner ties updates to the fragment's view. toMutableList copies each
        // emitted list before it reaches the adapter.
        infoViewModel.onInfoList.observe(viewLifecycleOwner) { list ->
            infoAdapter.setNewData(list?.toMutableList())
        }
    }
}
