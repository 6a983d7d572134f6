/*
 * Builds its whole view in code. The caller sets the title and choices with setContent and the
 * listener with setOnItemClickListener, both of which return the sheet for chaining, then calls
 * show. onCreateView adds a centred title only when one was given, then a list whose tap closes
 * the sheet and reports the tapped text.
 */
package com.ixdezo.hbywmapp.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdezo.hbywmapp.ui.adapter.HXYBBottomSheetAdapter

/**
 * Bottom sheet listing text choices (optionally under a title); a tap hands the chosen text to
 * the item listener and closes the sheet.
 */
class HXYBBottomSheet : BottomSheetDialogFragment() {

    private var title: String? = null
    /**
     * Holds the choices in the order they are shown; the tapped row's position indexes into it.
     */
    private val content = ArrayList<String>()
    private var onItemClickListener: ((String) -> Unit)? = null

    fun setContent(title: String?, content: List<String>): HXYBBottomSheet {
        this.title = title
        // Clearing first makes a second setContent replace the choices rather than add to them.
        this.content.clear()
        this.content.addAll(content)
        return this
    }

    fun setOnItemClickListener(listener: (String) -> Unit): HXYBBottomSheet {
        onItemClickListener = listener
        return this
    }

    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        title?.let {
            val titleView = TextView(context)
            titleView.text = it
            titleView.gravity = Gravity.CENTER
            // 16 dp in pixels, truncated: at density 2.75 it is 44.
            val padding = (16 * resources.displayMetrics.density).toInt()
            titleView.setPadding(padding, padding, padding, padding)
            root.addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        val adapter = HXYBBottomSheetAdapter { _, _, position ->
            dismiss()
            onItemClickListener?.invoke(content[position])
        }
        adapter.setNewData(content)
        list.adapter = adapter
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    companion object {
        private const val TAG = "HXYBBottomSheet"

        @JvmStatic
        fun getInstance(): HXYBBottomSheet = HXYBBottomSheet()
    }
}
