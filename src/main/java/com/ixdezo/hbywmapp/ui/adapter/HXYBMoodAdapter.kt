/*
 * Shows a fixed list of twenty mood choices, each an image and a label taken from two parallel
 * resource lists in the companion object. The row matching selectedMood is highlighted. The
 * selection is a one-based number held in a string and stays fixed for the adapter's life. A tap
 * only reports the tapped position to the listener, so changing the selection is up to the caller.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdezo.hbywmapp.R

class HXYBMoodAdapter(
    private val selectedMood: String,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<HXYBMoodAdapter.MoodViewHolder>() {


    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Holds its own reference to the listener and registers itself once, at creation, as the click
     * handler for the whole row.
     */
    class MoodViewHolder(itemView: View, private val onItemClickListener: OnItemClickListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val ivEmoji: ImageView = itemView.findViewById(R.id.iv_emoji)
        private val tvEmoji: TextView = itemView.findViewById(R.id.tv_emoji)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // adapterPosition is the row's current index in the adapter, which can be
            // RecyclerView.NO_POSITION while the row is not bound.
            onItemClickListener.onItemClick(adapterPosition)
        }

        fun bind(mood: Int,moodString:Int, isSelected: Boolean) {
            ivEmoji.setImageResource(mood)
            tvEmoji.text = itemView.context.getString(moodString)
            // Unselected moods are drawn at half opacity on both icon and label, so only the
            // chosen one shows fully opaque.
            ivEmoji.alpha = if (isSelected) 1f else 0.5f
            tvEmoji.alpha = if (isSelected) 1f else 0.5f
        }
    }
    /**
     * moodList and moodStringList are parallel: index i in both is the same mood. getItemCount
     * counts only moodList, so both lists must hold the same number of entries.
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
        val view = LayoutInflater.from(parent.context).inflate(R.layout.hxyb_item_mood, parent, false)
        return MoodViewHolder(view, onItemClickListener)
    }

    override fun onBindViewHolder(holder: MoodViewHolder, position: Int) {
        val mood = moodList[position]
        val moodString = moodStringList[position]
        val isSelected = isSelectedMood(position)
        holder.bind(mood,moodString, isSelected)
    }

    override fun getItemCount() = moodList.size

    private fun isSelectedMood(position: Int): Boolean {
        // Turns the one-based string into a zero-based index: "3" gives 2, so the third row is
        // selected. Empty or non-numeric text gives -1, which no position matches.
        val selectedPosition = selectedMood.toIntOrNull()?.minus(1) ?: -1
        return position == selectedPosition
    }
}
