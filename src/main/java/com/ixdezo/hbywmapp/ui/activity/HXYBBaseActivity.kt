package com.ixdezo.hbywmapp.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.ixdezo.hbywmapp.utils.HXYBLogger

/**
 * Activity基类: shows the view binding's root, then lays out the views and loads the data, as
 * HXYBBaseFragment does for fragments.
 */
abstract class HXYBBaseActivity<T : ViewBinding> : AppCompatActivity() {

    private var _binding: T? = null
    protected val binding get() = _binding!!

    /**
     * 初始化控件布局
     */
    protected abstract fun initLayoutView()

    /**
     * 初始化数据
     */
    protected abstract fun initViewData()

    /**
     * 获取ViewBinding实例
     */
    protected abstract fun getViewBinding(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HXYBLogger.e(javaClass.simpleName + " onCreate")
        _binding = getViewBinding()
        setContentView(binding.root)
        initLayoutView()
        initViewData()
    }
}
