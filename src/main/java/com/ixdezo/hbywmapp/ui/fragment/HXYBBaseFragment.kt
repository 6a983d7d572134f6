/*
 * Provides the abstract base for view-binding fragments. onCreateView gets the binding from the
 * subclass, runs initLayoutView and then initOnClick, and returns the binding root. onViewCreated
 * then runs initViewData, so subclasses only fill in these hooks. The binding is held only from
 * onCreateView until onDestroyView clears it, and each lifecycle callback logs the concrete class
 * name through HXYBLogger. The other methods give subclasses shared helpers for ViewModel
 * creation, navigation, loading and toast messages, and several confirm, logout and image dialogs.
 */
package com.ixdezo.hbywmapp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.utils.HXYBLogger
import com.ixdezo.hbywmapp.utils.HXYBStringUtils
import com.ixdezo.hbywmapp.view.HXYBXToast
import com.ixdezo.hbywmapp.view.dialog.HXYBLoadingDialog
import com.ixdezo.hbywmapp.view.dialog.HXYBShowCheckDialog
import com.ixdezo.hbywmapp.view.dialog.HXYBShowCheckNewDialog
import com.ixdezo.hbywmapp.view.dialog.HXYBShowLogOutDialog
import com.ixdezo.hbywmapp.viewmodel.HXYBViewModelFactory

/**
 * Fragment基类
 */
abstract class HXYBBaseFragment<T : ViewBinding> : Fragment() {

    /**
     * Backing slot for the view binding; it is non-null only from onCreateView until onDestroyView
     * sets it back to null.
     */
    private var _binding: T? = null
    /**
     * Non-null accessor that throws a NullPointerException if read before onCreateView or after
     * onDestroyView, for example from a callback that fires once the view is gone.
     */
    protected val binding get() = _binding!!

    /**
     * 初始化控件布局
     */
    protected abstract fun initLayoutView()

    /**
     * 初始化点击事件
     */
    protected open fun initOnClick() {}

    /**
     * 初始化数据
     */
    protected abstract fun initViewData()

    /**
     * 获取ViewBinding实例
     */
    protected abstract fun getViewBinding(): T

    override fun onResume() {
        super.onResume()
        // Logs with the runtime subclass name, so the log shows which concrete screen resumed
        // rather than this base class; the other lifecycle logs below follow the same pattern.
        HXYBLogger.e(javaClass.simpleName + " onResume")
    }

    /**
     * Called when a show or hide transaction changes visibility without replacing the fragment;
     * hidden is true when it becomes invisible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        HXYBLogger.e(javaClass.simpleName + " onHiddenChanged " + hidden)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HXYBLogger.e(javaClass.simpleName + " onCreate")
    }

    /**
     * The inflater and container are not passed on, so getViewBinding alone decides how the view
     * is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // 使用getViewBinding()获取ViewBinding实例
        _binding = getViewBinding()
        // initLayoutView and initOnClick may read binding here only because _binding was assigned
        // on the line above; moving them before that assignment would throw.
        initLayoutView()
        initOnClick()
        // Returns the root of the same binding that onDestroyView later releases.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data setup waits for onViewCreated, so the view returned by onCreateView already exists
        // when initViewData fills it.
        initViewData()
    }

    /**
     * 获取ViewModel
     */
    protected inline fun <reified VM : ViewModel> getViewModel(owner: ViewModelStoreOwner): VM {
        // ViewModelProvider returns the existing VM from owner's store if there is one, so passing
        // the activity shares it across fragments, while passing this fragment scopes it to the
        // fragment.
        val factory = HXYBViewModelFactory.getInstance()
        // The reified VM lets VM::class.java be read at the call site, which is why this method
        // has to be inline.
        return ViewModelProvider(owner, factory)[VM::class.java]
    }

    override fun onDetach() {
        super.onDetach()
        HXYBLogger.e(javaClass.simpleName + " onDetach")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        HXYBLogger.e(javaClass.simpleName + " onSaveInstanceState")
    }

    override fun onDestroy() {
        super.onDestroy()
        HXYBLogger.e(javaClass.simpleName + " onDestroy")
    }

    override fun onPause() {
        super.onPause()
        HXYBLogger.e(javaClass.simpleName + " onPause")
    }

    override fun onStart() {
        super.onStart()
        HXYBLogger.e(javaClass.simpleName + " onStart")
    }

    override fun onStop() {
        super.onStop()
        HXYBLogger.e(javaClass.simpleName + " onStop")
    }

    override fun onDestroyView() {
        // 释放binding引用
        _binding = null
        // The reference is cleared before super.onDestroyView, so any later read of binding,
        // including by a subclass override after it calls super, throws.
        super.onDestroyView()
        HXYBLogger.e(javaClass.simpleName + " onDestroyView ")
    }

    /**
     * 显示加载提示框
     */
    fun showLoading() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only while attached.
        HXYBLoadingDialog.showLoading(requireActivity())
    }

    /**
     * 隐藏加载提示框
     */
    fun hideLoading() {
        // Unlike showLoading, this takes no activity, so it does not go through requireActivity.
        HXYBLoadingDialog.hideLoading()
    }

    /**
     * 显示相关错误提示
     *
     * @param errorMessage 错误提示内容
     */
    fun showToastPopWindow(errorMessage: String?) {
        // The message is shown only when HXYBStringUtils.filterMessage accepts it; the elvis then
        // turns a null that passed the filter into an empty string.
        if (HXYBStringUtils.filterMessage(errorMessage)) {
            // 显示提示框
            HXYBXToast.makeText(requireActivity(), errorMessage ?: "", Toast.LENGTH_SHORT)
        }
    }

    /**
     * 显示相关错误提示
     *
     * @param errorMessage 错误提示内容
     * @param parentView 所需显示基类View，用来定位显示位置
     */
    fun showToastPopWindow(errorMessage: String?, parentView: View) {
        // Passes parentView.height as the position argument; a view that has not been laid out yet
        // reports a height of 0.
        if (HXYBStringUtils.filterMessage(errorMessage)) {
            HXYBXToast.makeText(
                requireActivity(),
                errorMessage ?: "",
                parentView.height
            )
        }
    }

    /**
     * 显示相关错误提示 带报警
     *
     * @param errorMessage 错误提示内容
     * @param parentView 所需显示基类View，用来定位显示位置
     * @param resId 图片资源
     */
    fun showToastPopWindow(errorMessage: String?, parentView: View, resId: Int) {
        // Same as the overload above, with resId also passed to HXYBXToast.
        if (HXYBStringUtils.filterMessage(errorMessage)) {
            HXYBXToast.makeText(
                requireActivity(),
                errorMessage ?: "",
                parentView.height,
                resId
            )
        }
    }

    /**
     * 显示相关错误提示
     *
     * @param errorMessage 错误提示内容
     */
    fun showToastPopWindowBottom(errorMessage: String?) {
        // Uses makeTextBottom, which takes no duration or position argument.
        if (HXYBStringUtils.filterMessage(errorMessage)) {
            // 显示提示框
            HXYBXToast.makeTextBottom(requireActivity(), errorMessage ?: "")
        }
    }

    /**
     * 前往页面
     */
    protected fun navigate(direction: NavDirections) {
        // Catches any exception from navigation, such as having no NavController or the action not
        // being found from the current destination, and logs it instead of letting it propagate.
        try {
            findNavController().navigate(direction)
        } catch (e: Exception) {
            HXYBLogger.e(e.message!!)
        }
    }

    /**
     * 显示确定对话框
     *
     * @param title 内容
     */
    fun showOkDialogWithoutCancel(context: Context, title: String, listener: View.OnClickListener?) {
        // Delegates with null content, so the private overload takes its title-only branch.
        showOkDialogWithoutCancel(context, title, null, listener)
    }

    /**
     * 显示确定对话框
     *
     * @param title 内容
     */
    fun showOkDialogWithoutCancelNoIcon(context: Context, title: String, listener: View.OnClickListener?) {
        // Delegates with null content, so the private overload ends in setDialogTextHideContent.
        showOkDialogWithoutCancelNoIcon(context, title, null, listener)
    }

    /**
     * 显示提示框
     *
     * @param title 主题
     * @param content 内容
     * @param listener 确定监听
     */
    private fun showOkDialogWithoutCancel(context: Context, title: String, content: String?, listener: View.OnClickListener?) {
        // Builds a single-button dialog: the cancel and confirm labels are still passed, then
        // hideCancel removes the cancel option, leaving only the confirm listener.
        val dialog = HXYBShowCheckDialog(context)
        if (content != null) {
            dialog.setDialogText(
                title,
                content,
                resources.getString(R.string.hxyb_cancel),
                resources.getString(R.string.hxyb_confirm)
            )
        } else {
            dialog.setDialogText(
                title,
                resources.getString(R.string.hxyb_cancel),
                resources.getString(R.string.hxyb_confirm)
            )
        }
        dialog.hideCancel()
        dialog.setOnOkClickListener(listener)
        dialog.show()
    }

    /**
     * 显示提示框
     *
     * @param title 主题
     * @param content 内容
     * @param listener 确定监听
     */
    private fun showOkDialogWithoutCancelNoIcon(context: Context, title: String, content: String?, listener: View.OnClickListener?) {
        // Same flow as showOkDialogWithoutCancel, but each branch passes an extra trailing
        // argument, and the null-content branch calls setDialogTextHideContent instead of the
        // three-text setDialogText.
        val dialog = HXYBShowCheckDialog(context)
        if (content != null) {
            dialog.setDialogText(
                title,
                content,
                resources.getString(R.string.hxyb_cancel),
                resources.getString(R.string.hxyb_confirm),
                8
            )
        } else {
            dialog.setDialogTextHideContent(
                title,
                resources.getString(R.string.hxyb_cancel),
                resources.getString(R.string.hxyb_confirm),
                8
            )
        }
        dialog.hideCancel()
        dialog.setOnOkClickListener(listener)
        dialog.show()
    }

    /**
     * 显示提示框 带图片 new
     *
     * @param title 主题
     * @param content 内容
     * @param listener 确定监听
     */
    fun showOkDialogWithoutCancelNew(context: Context, title: String?, content: String?, listener: View.OnClickListener?) {
        val dialog = HXYBShowCheckNewDialog(context)
        // Text and the success icon are set only when content is non-null; with null content no
        // text setter runs before show().
        if (content != null) {
            dialog.setDialogText(content, resources.getString(R.string.hxyb_confirm), R.mipmap.hxyb_success)
        }
        dialog.hideCancel()
        dialog.setOnOkClickListener(listener)
        dialog.show()
    }

    /**
     * 显示提示框 带图片 new
     *
     * @param title 主题
     * @param content 内容
     * @param listener 确定监听
     */
    fun showOkDialogWithoutCancelWithImageNew(context: Context, title: String?, content: String?, listener: View.OnClickListener?) {
        val dialog = HXYBShowCheckNewDialog(context)
        // Same null-content rule as above, using the image-specific setter with the same success
        // icon.
        if (content != null) {
            dialog.setDialogTextWithImage(
                content,
                resources.getString(R.string.hxyb_confirm),
                R.mipmap.hxyb_success
            )
        }
        dialog.hideCancel()
        dialog.setOnOkClickListener(listener)
        dialog.show()
    }

    /**
     * 显示提示框 带图片 带标题 new
     *
     * @param title 主题
     * @param content 内容
     * @param listener 确定监听
     */
    fun showOkDialogWithoutCancelWithImageTitle(context: Context, title: String, content: String?, listener: View.OnClickListener?) {
        val dialog = HXYBShowCheckNewDialog(context)
        if (content != null) {
            // title reaches the dialog only through this setter, so with null content the title is
            // not set either.
            dialog.setDialogTextWithImageTitle(
                title,
                content,
                resources.getString(R.string.hxyb_confirm),
                R.mipmap.hxyb_success
            )
        }
        dialog.hideCancel()
        dialog.setOnOkClickListener(listener)
        dialog.show()
    }

    /**
     * 显示提示框 无图片 带标题 new
     *
     * @param title 主题
     * @param content 内容
     * @param listener 确定监听
     */
    fun showOkDialogWithoutCancelWithNoImageTitle(context: Context, title: String, content: String?, listener: View.OnClickListener?) {
        val dialog = HXYBShowCheckNewDialog(context)
        if (content != null) {
            // Same null-content rule as the variants above; title, content, confirm label and icon
            // all go to setDialogTextWithNoImageTitle.
            dialog.setDialogTextWithNoImageTitle(
                title,
                content,
                resources.getString(R.string.hxyb_confirm),
                R.mipmap.hxyb_success
            )
        }
        dialog.hideCancel()
        dialog.setOnOkClickListener(listener)
        dialog.show()
    }

    /**
     * 显示提示框
     *
     * @param title 内容
     * @param listener 确定监听
     */
    fun showOkDialog(context: Context, title: String, listener: View.OnClickListener?) {
        // Delegates with null content and no cancel listener, which ends in the private overload's
        // title-only branch.
        showOkDialog(context, title, null, listener)
    }

    /**
     * 显示提示框
     *
     * @param listener 确定监听
     */
    fun showLogOutDialog(
        context: Context,
        listener: View.OnClickListener?,
        listenerC: View.OnClickListener? = null
    ) {
        // No text setter is called here; listenerC defaults to null and is passed to
        // setOnCancelClickListener as it is.
        val dialog = HXYBShowLogOutDialog(context)
        dialog.setOnOkClickListener(listener)
        dialog.setOnCancelClickListener(listenerC)
        dialog.show()
    }

    /**
     * 显示提示框
     *
     * @param title 主题
     * @param listener 确定监听
     */
    fun showLogOutDialog(
        context: Context,
        title: String,
        content: String,
        listener: View.OnClickListener?,
        listenerC: View.OnClickListener? = null
    ) {
        val dialog = HXYBShowLogOutDialog(context)
        // Unlike the overload above, this sets the title and content before wiring the listeners.
        dialog.setDialogText(title, content)
        dialog.setOnOkClickListener(listener)
        dialog.setOnCancelClickListener(listenerC)
        dialog.show()
    }

    /**
     * 显示提示框
     *
     * @param title 主题
     * @param content 内容
     * @param listener 确定监听
     */
    fun showOkDialog(
        context: Context,
        title: String,
        content: String?,
        listener: View.OnClickListener?,
        listenerC: View.OnClickListener? = null
    ) {
        // Fills in the standard cancel and confirm labels from resources, so callers of the public
        // form cannot change the button texts.
        showOkDialog(
            context,
            title,
            content,
            getString(R.string.hxyb_cancel),
            getString(R.string.hxyb_confirm),
            listener,
            listenerC
        )
    }

    /**
     * 显示提示框
     *
     * @param title 主题
     * @param content 内容
     * @param listener 确定监听
     */
    private fun showOkDialog(
        context: Context,
        title: String,
        content: String?,
        noAgree: String,
        agree: String,
        listener: View.OnClickListener?,
        listenerC: View.OnClickListener?
    ) {
        // Unlike the WithoutCancel variants, both buttons stay visible and each one gets its own
        // listener.
        val dialog = HXYBShowCheckDialog(context)
        if (content != null) {
            dialog.setDialogText(title, content, noAgree, agree)
        } else {
            // With null content, noAgree and agree are not used; the resource labels are read
            // again, and these are the same ones the public overload passes.
            dialog.setDialogText(title, getString(R.string.hxyb_cancel), getString(R.string.hxyb_confirm))
        }
        dialog.setOnOkClickListener(listener)
        dialog.setOnCancelClickListener(listenerC)
        dialog.show()
    }

    /**
     * 显示提示框
     *
     * @param title 主题
     * @param content 内容
     * @param listener 确定监听
     */
    private fun showImageDialog(context: Context, title: String, content: String, agree: String?, res: Int, listener: View.OnClickListener?) {
        val dialog = HXYBShowCheckDialog(context)
        // agree may be null; it is passed straight to setDialogText together with the image
        // resource res.
        dialog.setDialogText(title, content, agree, res)
        dialog.setOnOkClickListener(listener)
        dialog.show()
    }

    /**
     * 显示提示框
     *
     * @param title 主题
     * @param content 内容
     * @param listener 确定监听
     */
    fun showImageDialog(context: Context, title: String, content: String, res: Int, listener: View.OnClickListener?) {
        // Passes null for agree, so callers of this public form never supply a button label.
        showImageDialog(
            context,
            title,
            content,
            null,
            res,
            listener
        )
    }
}
