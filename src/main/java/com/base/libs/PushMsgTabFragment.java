package com.base.libs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.base.act.BaseActivity;

/**
 * Base of the tab and page fragments. It inflates getLayoutId() once into mRootView, then, like
 * BaseActivity, registers the bus events, binds the views and loads the data
 * (registerRxBus, initLayoutView, initViewData). The quote and trade notices that the main screen
 * hands on arrive here; subclasses override what they react to.
 */
public abstract class PushMsgTabFragment extends Fragment {

    public View mRootView;

    public Activity mContext;

    public CompositeDisposable mCompositeDisposable;

    /**
     * 布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化布局View
     */
    public abstract void initLayoutView();

    /**
     * 初始化View数据
     */
    public abstract void initViewData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mContext = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext == null) {
            mContext = getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            registerRxBus();
            initLayoutView();
            initViewData();
        } else if (mRootView.getParent() instanceof ViewGroup) {
            // A view kept from an earlier onCreateView is moved into the new container.
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    /**
     * 注册事件（子类重写）
     */
    public void registerRxBus() {
    }

    /**
     * 添加绑定事件: kept until the fragment is destroyed.
     */
    public void bindSubscription(Disposable d) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(d);
    }

    @Override
    public void onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        super.onDestroy();
    }

    /**
     * 发送行情订阅（子类重写）
     */
    public void onSendQuote() {
    }

    /**
     * 行情数据刷新通知（子类重写）
     */
    public void onSymbolNotify() {
    }

    public void onSymbolNotify(int type) {
    }

    /**
     * 报价服务器状态通知：连上后重新订阅当前页面的行情
     */
    public void quoteServerNotice(Boolean connected) {
        if (connected != null && connected && isAdded() && !isHidden()) {
            onSendQuote();
        }
    }

    /**
     * 交易服务器状态通知（子类重写）
     */
    public void tradeServerNotice(Boolean connected) {
    }

    /**
     * 进度条显示/隐藏（子类重写）
     */
    public void onProgressVisible(Boolean visible) {
    }

    /**
     * 下单失败通知（子类重写）
     */
    public void onOrderFailNotify(int eventCode, int errorCode) {
    }

    /**
     * Called by the main screen just before it removes this fragment (子类重写).
     */
    public void removeFragment() {
    }

    /**
     * 显示提示窗，经由所在的 BaseActivity
     */
    public void showToastPopWindow(String txt) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showToastPopWindow(txt);
        }
    }
}
