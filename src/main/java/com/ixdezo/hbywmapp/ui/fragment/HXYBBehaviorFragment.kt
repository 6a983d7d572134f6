/*
 * Shows a one-column list of behavior records for the date selected in HXYBBehaviorViewModel.
 * initLayoutView sets up the RecyclerView with an empty adapter. initViewData asks the view model
 * for the selected date's records, then observes the behaviors LiveData, toggling between the list
 * and an empty-state text and pushing each new list into the adapter. The view model is created
 * lazily through the shared factory and scoped to this fragment.
 */
package com.ixdezo.hbywmapp.ui.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdezo.hbywmapp.databinding.HxybFragmentBehaviorBinding
import com.ixdezo.hbywmapp.ui.adapter.HXYBBehaviorAdapter
import com.ixdezo.hbywmapp.viewmodel.HXYBBehaviorViewModel
import com.ixdezo.hbywmapp.viewmodel.HXYBViewModelFactory

/**
 * 行为详情.
 */
class HXYBBehaviorFragment : HXYBBaseFragment<HxybFragmentBehaviorBinding>() {

    /**
     * Nullable, so the observer's safe call skips updates if the list has not been set up.
     */
    private var behaviorAdapter: HXYBBehaviorAdapter? = null
    override fun getViewBinding(): HxybFragmentBehaviorBinding =
        HxybFragmentBehaviorBinding.inflate(layoutInflater)

    private val behaviorViewModel: HXYBBehaviorViewModel by lazy {
        ViewModelProvider(this, HXYBViewModelFactory.getInstance())[HXYBBehaviorViewModel::class.java]
    }

    companion object {
        fun newInstance(): HXYBBehaviorFragment {
            return HXYBBehaviorFragment()
        }
    }

    override fun initLayoutView() {
        with(binding.rvList) {
            // A span count of 1, with every item spanning 1, makes the grid behave as a plain
            // vertical list.
            val gm = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
            gm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = 1
            }
            layoutManager = gm
            // Tells RecyclerView that adapter changes do not resize the list view itself.
            setHasFixedSize(true)
            behaviorAdapter = HXYBBehaviorAdapter(requireContext(), arrayListOf())
            adapter = behaviorAdapter
        }
    }

    override fun initViewData() {
        with(behaviorViewModel) {
            // selectedDate must already hold a value; the !! throws a NullPointerException
            // otherwise.
            getBehaviorsByDate(selectedDate.value!!)
            // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed
            // and is not added twice after the view is recreated.
            behaviors.observe(viewLifecycleOwner) {
                if (it.isEmpty()) {
                    binding.rvList.visibility = View.GONE
                    binding.tvNonData.visibility = View.VISIBLE
                } else {
                    binding.tvNonData.visibility = View.GONE
                    binding.rvList.visibility = View.VISIBLE
                }
                // The adapter gets the list even when it is empty, so stale rows are replaced.
                behaviorAdapter?.setData(it)
            }
        }
    }

}
