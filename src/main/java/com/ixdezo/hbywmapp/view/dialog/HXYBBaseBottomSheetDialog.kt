package com.ixdezo.hbywmapp.view.dialog

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Base for the bottom sheets: the subclass inflates its binding in getViewBinding and wires its
 * views in initial, both when the sheet is first created.
 */
abstract class HXYBBaseBottomSheetDialog<VB : ViewBinding>(context: Context) : BottomSheetDialog(context) {

    protected lateinit var binding: VB

    abstract fun getViewBinding(): VB

    abstract fun initial()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        initial()
    }
}
