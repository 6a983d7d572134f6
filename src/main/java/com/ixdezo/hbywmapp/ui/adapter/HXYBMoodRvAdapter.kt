/*
 * Lists saved mood records, each shown with the emoji image and label for its mood number and a
 * shortened date. Each HXYBMoodBean stores its mood as a one-based numeric string that indexes two
 * parallel resource lists in the companion object. The label is looked up from resources at bind
 * time and passed to the holder as text. Row taps report only the position to the listener, and
 * updateData swaps the list and redraws every row.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.bean.entity.HXYBMoodBean

class HXYBMoodRvAdapter(
    private var moodBeanList: List<HXYBMoodBean>,
    private val onItemClickListener: OnItemClickListener
)
    :RecyclerView.Adapter<HXYBMoodRvAdapter.MoodViewHolder> (){
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Registers itself once, at creation, as the click handler for the whole row, and passes the
     * row's current adapter position to the listener.
     */
    class MoodViewHolder(itemView: View,private val onItemClickListener: OnItemClickListener):
        RecyclerView.ViewHolder(itemView), View.OnClickListener{
        private val ivEmoji: ImageView = itemView.findViewById(R.id.iv_emoji)
        private val tvEmoji: TextView = itemView.findViewById(R.id.tv_emoji)
        private val tvData: TextView = itemView.findViewById(R.id.tv_data)
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            onItemClickListener.onItemClick(adapterPosition)
        }
        /**
         * Takes values that are already resolved: an image resource id, the label text and the raw
         * date string. The date must have at least five characters, or substring(5) throws.
         */
        fun bind(img:Int,moodTv:String,date:String){
            ivEmoji.setImageResource(img)
            tvEmoji.text = moodTv
            // Skip the first five characters of the date
            tvData.text = date.substring(5)
        }
    }
    /**
     * These lists repeat HXYBMoodAdapter's lists in the same order, so a given mood number
     * resolves to the same image and label in both adapters.
     */
    companion object{
        val moodList = listOf(
            R.mipmap.hxyb_emoji_1,
            R.mipmap.hxyb_emoji_2,
            R.mipmap.hxyb_emoji_3,
            R.mipmap.hxyb_emoji_4,
            R.mipmap.hxyb_emoji_5,
            R.mipmap.hxyb_emoji_6,
            R.mipmap.hxyb_emoji_7,
            R.mipmap.hxyb_emoji_8,
            R.mipmap.hxyb_emoji_9,
            R.mipmap.hxyb_emoji_10,
            R.mipmap.hxyb_emoji_11,
            R.mipmap.hxyb_emoji_12,
            R.mipmap.hxyb_emoji_13,
            R.mipmap.hxyb_emoji_14,
            R.mipmap.hxyb_emoji_15,
            R.mipmap.hxyb_emoji_16,
            R.mipmap.hxyb_emoji_17,
            R.mipmap.hxyb_emoji_18,
            R.mipmap.hxyb_emoji_19,
            R.mipmap.hxyb_emoji_20
        )
        val moodStringList = listOf(
            R.string.hxyb_emoji_1,
            R.string.hxyb_emoji_2,
            R.string.hxyb_emoji_3,
            R.string.hxyb_emoji_4,
            R.string.hxyb_emoji_5,
            R.string.hxyb_emoji_6,
            R.string.hxyb_emoji_7,
            R.string.hxyb_emoji_8,
            R.string.hxyb_emoji_9,
            R.string.hxyb_emoji_10,
            R.string.hxyb_emoji_11,
            R.string.hxyb_emoji_12,
            R.string.hxyb_emoji_13,
            R.string.hxyb_emoji_14,
            R.string.hxyb_emoji_15,
            R.string.hxyb_emoji_16,
            R.string.hxyb_emoji_17,
            R.string.hxyb_emoji_18,
            R.string.hxyb_emoji_19,
            R.string.hxyb_emoji_20
        )
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoodViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.hxyb_item_mood_rv, parent, false)
        return MoodViewHolder(view, onItemClickListener)
    }
    override fun onBindViewHolder(holder: MoodViewHolder, position: Int) {
        // Mood "1" maps to index 0 of both lists. A value outside 1 to 20 makes the list lookup
        // throw, and text that is not a whole number makes toInt throw.
        val index = moodList[moodBeanList[position].mood.toInt()-1]
        val moodStringIndex = holder.itemView.context.getString(moodStringList[moodBeanList[position].mood.toInt()-1])
        val date = moodBeanList[position].date
        holder.bind(index,moodStringIndex,date)
    }

    override fun getItemCount() = moodBeanList.size
    /**
     * Replaces the list reference and redraws every row, so callers pass the complete new set of
     * records rather than a change.
     */
    fun updateData(newMoodBeanList: List<HXYBMoodBean>) {
        moodBeanList = newMoodBeanList
        notifyDataSetChanged()
    }
}
