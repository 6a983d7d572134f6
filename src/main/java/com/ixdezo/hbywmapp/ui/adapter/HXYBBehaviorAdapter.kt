/*
 * Lists behavior records grouped by day, one row per group. Each row shows a date heading and
 * separate addition and deletion sections. onBindViewHolder scans the group to decide which
 * sections are visible. The holder then splits the group's items by category between two nested
 * HXYBBehaviorItemAdapter lists. Each holder owns its nested adapters and reuses them when
 * recycled, which is why bind clears them before refilling. setData swaps the whole outer list and
 * redraws every row.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdezo.hbywmapp.bean.entity.HXYBBehaviorItem
import com.ixdezo.hbywmapp.bean.entity.HXYBMBehaviorItemCategory
import com.ixdezo.hbywmapp.databinding.HxybItemBehaviorBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class HXYBBehaviorAdapter(
    private val context: Context,
    private var items: ArrayList<List<HXYBBehaviorItem>>
) : RecyclerView.Adapter<HXYBBehaviorAdapter.BehaviorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BehaviorViewHolder {
        val binding = HxybItemBehaviorBinding.inflate(LayoutInflater.from(context), parent, false)
        return BehaviorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BehaviorViewHolder, position: Int) {
        val item = items[position]
        // Items in any other category count toward neither flag and appear in neither section.
        val hasAdd=item.any { it.category == HXYBMBehaviorItemCategory.ADDITION}
        val hasDelete=item.any{ it.category == HXYBMBehaviorItemCategory.DELETE}
        holder.bind(item,hasAdd,hasDelete)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(newItems: ArrayList<List<HXYBBehaviorItem>>) {
        items = newItems
        notifyDataSetChanged()
    }
    /**
     * Parses a yyyy-MM-dd string and returns the MM月dd日 form, two spaces, then the full weekday
     * name in the default locale. A string that doesn't begin with that pattern makes parse throw
     * ParseException.
     */
    fun getDayOfWeek(dateString: String): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = dateFormat.parse(dateString)
        val calendar = Calendar.getInstance()
        calendar.time = date

        val dayOfWeekString = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
        val dateMonthString = SimpleDateFormat("MM月dd日", Locale.getDefault()).format(date)

        return "$dateMonthString  $dayOfWeekString"
    }

    inner class BehaviorViewHolder(private val binding: HxybItemBehaviorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder, so every later bind on this holder refills these same lists.
         */
        private val addAdapter = HXYBBehaviorItemAdapter(context, mutableListOf())
        private val deleteAdapter = HXYBBehaviorItemAdapter(context, mutableListOf())

        init {
            binding.rvAdd.apply {
                // One span, with every item sized 1, makes the grid lay items out as a single
                // vertical column.
                layoutManager = GridLayoutManager(context, 1,GridLayoutManager.VERTICAL,false).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return 1
                        }
                    }
                }
                setHasFixedSize(true)
                adapter = addAdapter
            }
            binding.rvDelete.apply {
                layoutManager = GridLayoutManager(context, 1,GridLayoutManager.VERTICAL,false).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // 根据实际情况设置 span 的大小
                            return 1
                        }
                    }
                }
                setHasFixedSize(true)
                adapter = deleteAdapter
            }
        }

        /**
         * Takes the heading from the first item's date only, so each group passed in must hold at
         * least one item.
         */
        @SuppressLint("SetTextI18n")
        fun bind(
            items: List<HXYBBehaviorItem>,
            hasAddition:Boolean,
            hasDeletion :Boolean) {
            // 设置数据到 UI 组件
            binding.tvDate.text = getDayOfWeek(items[0].date)
            binding.llAdd.visibility=if(hasAddition){
                View.VISIBLE
            }else{
                View.GONE
            }
            binding.llDelete.visibility=if(hasDeletion){
                View.VISIBLE
            }else{
                View.GONE
            }
            // Clearing first drops rows left from the group this holder showed before being
            // recycled.
            addAdapter.clearItems()
            deleteAdapter.clearItems()

            items.forEach {
                if(it.category==HXYBMBehaviorItemCategory.ADDITION){
                    addAdapter.addItems(it)
                    addAdapter.notifyDataSetChanged()
                }else if(it.category==HXYBMBehaviorItemCategory.DELETE){
                    deleteAdapter.addItems(it)
                    deleteAdapter.notifyDataSetChanged()
                }
            }/*分成增加删除两块数据*/

        }
    }
}
