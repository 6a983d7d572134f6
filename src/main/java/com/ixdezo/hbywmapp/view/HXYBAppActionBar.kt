package com.ixdezo.hbywmapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixdezo.hbywmapp.databinding.HxybItemAppActionBarBinding

/**
 * The app's title bar (hxyb_item_app_action_bar): a back arrow and a title.
 */
class HXYBAppActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = HxybItemAppActionBarBinding.inflate(LayoutInflater.from(context), this, true)

    /** Runs the listener when the back arrow is tapped. */
    fun setOnActionUpListener(listener: () -> Unit) {
        binding.ivBack.setOnClickListener { listener() }
    }

    fun setActionTitle(title: String) {
        binding.tvTitle.text = title
    }
}
