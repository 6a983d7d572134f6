/*
 * Shows a dialog pinned to the bottom of the screen whose content sits in a BottomSheetBehavior
 * sheet, with a subclass-supplied layout inflated into a stub. The main constructor runs a fixed
 * sequence: initParam lets the subclass pick the layout resource (and optionally padding),
 * setDialogStyle pins the window to the bottom at full width, and initView builds the view tree
 * once and hands the inflated custom view to inflaterCustomView. Each show re-expands the sheet
 * and calls the initDataView hook before the window appears. A caller's dismiss and a collapse of
 * the sheet both pass through dismiss, so the pre- and post-dismiss listeners fire around it.
 */
package com.ixdezo.hbywmapp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.interfaces.HXYBBtnClickListener;
import com.ixdezo.hbywmapp.interfaces.HXYBDialogDismissedListener;
import com.ixdezo.hbywmapp.interfaces.HXYBDialogPreDismissListener;
import com.ixdezo.hbywmapp.utils.HXYBDeviceUtil;

public abstract class BaseBottomDialog extends Dialog {
    protected int mCustomViewResId = 0;
    protected Rect mPadding = null;
    protected ViewStub mCustomViewContainer = null;
    /**
     * The view that carries the BottomSheetBehavior; when the layout lacks this id it stays null
     * and setBottomSheet returns without doing anything.
     */
    protected View dialog_layout = null;
    protected HXYBBtnClickListener mHXYBBtnClickListener = null;
    protected HXYBDialogPreDismissListener mPreDismissListener = null;
    protected HXYBDialogDismissedListener mDimissedListener = null;

    /**
     * Must be non-null for show() to display anything; only the one-argument constructor sets it.
     */
    protected FragmentActivity mOwnerAct;

    BottomSheetBehavior behavior;

    /**
     * The context must be a FragmentActivity or the cast throws ClassCastException. The hooks run
     * inside this constructor, before a subclass's own field initializers and constructor body, so
     * subclass fields are still unset while initParam and inflaterCustomView execute.
     */
    public BaseBottomDialog(Context context) {
        super(context, R.style.BottomAnimDialogStyle);
        mOwnerAct = (FragmentActivity) context;
        initParam();
        setDialogStyle();
        initView();
    }


    /**
     * Only applies the theme: mOwnerAct stays null and no layout is built, so show() skips
     * super.show() for instances made this way.
     */
    public BaseBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract void initParam();

    // 定制化需要附加的 view
    public abstract void inflaterCustomView(View view);

    public void initView() {
        LayoutInflater inflater = getLayoutInflater();
        if (inflater == null) {
            return;
        }

        // mPadding is read only here, during construction, so it takes effect only when set from
        // initParam; later calls to setPadding or setZeroPadding store a value that this view
        // never reads again.
        View view = inflater.inflate(R.layout.dialog_action_bottom, null, false);
        if (null != mPadding) {
            view.setPadding(mPadding.left, mPadding.top, mPadding.right, mPadding.bottom);
        }

        dialog_layout = view.findViewById(R.id.dialog_layout);
        setBottomSheet(dialog_layout);

        mCustomViewContainer = view.findViewById(R.id.action_content);
        // With a zero resource id the stub stays uninflated and inflaterCustomView is never
        // called.
        if (mCustomViewResId != 0 && mCustomViewContainer != null) {
            mCustomViewContainer.setLayoutResource(mCustomViewResId);
            inflaterCustomView(mCustomViewContainer.inflate());
        }

        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void initDataView() {
    }

    @Override
    public void show() {
        try {
            // Showing is skipped while the owner activity is finishing, and any exception thrown
            // while preparing or showing ends in dismiss instead of propagating.
            if (null != mOwnerAct && !mOwnerAct.isFinishing()) {
                // 每次显示前重新设置 bottom sheet
                setBottomSheet(dialog_layout);
                // Runs after the sheet is forced back to expanded, because a previous collapse
                // left it collapsed, so subclasses can refresh their views before the window
                // appears.
                initDataView();
                super.show();
            }
        } catch (Exception e) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The pre-dismiss listener runs while the dialog is still showing; the dismissed listener
        // runs only after super.dismiss() returns.
        if (null != mPreDismissListener) {
            mPreDismissListener.onPreDismiss();
        }
        super.dismiss();
        if (null != mDimissedListener) {
            mDimissedListener.onDismissed();
        }
    }

    public void setDialogStyle() {
        Window window = getWindow();
        if (null == window) {
            return;
        }

        //控制弹出框的位置
        window.setGravity(Gravity.BOTTOM);
        //取消内边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获得LayoutParams
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A 0 dp offset, so the window sits flush with the bottom edge.
        params.y = HXYBDeviceUtil.instance().dip2px(0, mOwnerAct);
        window.setAttributes(params);

        // API 26 不设置动画
        if (Build.VERSION.SDK_INT != 26) {
            getWindow().setWindowAnimations(R.style.BottomAnimation);//添加动画
        }
    }

    // 设置 bottom sheet 行为，收起时关闭弹框
    public void setBottomSheet(View dialog_layout) {

        if (dialog_layout == null) {
            return;
        }

        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // carry a BottomSheetBehavior inside a CoordinatorLayout. setBottomSheetCallback replaces
        // the previous callback, so the repeated calls from show() do not stack callbacks.
        behavior = BottomSheetBehavior.from((View) dialog_layout);
        // With a peek height of 0 the collapsed state shows nothing, which is why reaching
        // collapsed is treated as closing the dialog.
        behavior.setPeekHeight(0);
        behavior.setHideable(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Only a transition to STATE_COLLAPSED dismisses the dialog.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    // 重新设置 padding
    public BaseBottomDialog setPadding(int left, int top, int right, int bottom) {
        mPadding = new Rect(left, top, right, bottom);
        return this;
    }

    // 设置无 Padding
    public BaseBottomDialog setZeroPadding() {
        mPadding = new Rect(0, 0, 0, 0);
        return this;
    }

    // 设置事件监听
    public void setBtnClickListener(HXYBBtnClickListener listener) {
        // Stored for subclasses to invoke; nothing in this class calls it.
        mHXYBBtnClickListener = listener;
    }

    // dismissed 后的回调
    public BaseBottomDialog setOnDismissedListener(HXYBDialogDismissedListener listener) {
        mDimissedListener = listener;
        return this;
    }

    // 获取 dismiss 前的回调
    public HXYBDialogPreDismissListener getOnPreDismissListener() {
        return mPreDismissListener;
    }

    // dismiss 前的回调
    public BaseBottomDialog setOnPreDismissListener(HXYBDialogPreDismissListener listener) {
        mPreDismissListener = listener;
        return this;
    }

    // 获取 dismissed 后的回调
    public HXYBDialogDismissedListener getOnDimissedListener() {
        return mDimissedListener;
    }
}
