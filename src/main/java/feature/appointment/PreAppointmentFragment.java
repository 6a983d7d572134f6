/*
 * Fragment built on PushMsgTabFragment that is also its own click listener; layout id, view setup,
 * data loading, popup show and hide, and loading display are native methods. It holds the content,
 * panel, refresh, progress, error, empty and retry views that those methods drive, plus the
 * callbacks they use. The package's handler, listener and runnable classes each keep a reference
 * to one fragment and use the static methods that take a fragment to reach its private behaviour.
 */
package feature.appointment;

import com.s.ma;

import com.s.s;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.libs.PushMsgTabFragment;

import widget.layout.panel.content.PanelLayout;

import dialog.loading.view.LoadingDialog;

import refresh.layout.RefreshLayout;

public class PreAppointmentFragment extends PushMsgTabFragment implements View.OnClickListener {
    public navigation.click.next.action.OnClickNextListener nextListener;
    public TextView sign_in_button;

    public View contentView;
    public PanelLayout toolbarPanel;
    public PanelLayout headerPanel;
    public PanelLayout footerPanel;
    public RefreshLayout refreshLayout;
    public ProgressBar progressBar;
    public View errorView;
    public View emptyView;

    public async.result.option.select.OptionCallback optionCallback;
    /**
     * Starts as an empty string rather than null, so reading it before any assignment still yields
     * a non-null value.
     */
    public String pendingText = "";
    public LoadingDialog loadingDialog;
    public View submitButton;
    public View retryView;
    /**
     * Starts false, so a new fragment reports no load in progress.
     */
    public boolean isLoading = false;
    public TextView titleView;

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    private native void hiddenPop();

    private native void showPop();

    private native void OOo0OO0();

    private native void dc();

    private native void dd();

    private native void loginStatus();

    private native boolean oO0O0Oo();

    public native void showLoading();

    public native void hideLoading();

    @Override
    public native void onClick(View v);

    /**
     * The only static accessor that returns a value; each takes the fragment to act on explicitly
     * because it is static.
     */
    static native boolean access$13100(PreAppointmentFragment fragment);

    static native void access$13900(PreAppointmentFragment fragment);

    static native void access$16900(PreAppointmentFragment fragment);

    static native void access$17700(PreAppointmentFragment fragment);

    static native void access$18300(PreAppointmentFragment fragment);

    /**
     * Field initializers run during construction, so this RefreshRunnable exists and points at
     * this fragment before any lifecycle method runs.
     */
    public Runnable runnable = new RefreshRunnable(this);

    public async.result.ResultCallback<String> resultCallback;

    static {
        // Runs once when the class loads, before any instance is created.
        s.O0000oO0(1459, PreAppointmentFragment.class);
        ma.O0000oO0_1459_200(PreAppointmentFragment.class);
    }

    public native void setOnClickNextListener(navigation.click.next.action.OnClickNextListener listener);
}
