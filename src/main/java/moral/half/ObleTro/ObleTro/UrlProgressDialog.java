package moral.half.ObleTro.ObleTro;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shell.ClassRegistry;
import com.s.NativeClassHooks;

import project.frequently.majority.BaseDialog;

/**
 * The static block binds the natives; initParam, view setup, loading and clicks are all native.
 */
public class UrlProgressDialog extends BaseDialog {

    static {
        ClassRegistry.register(940, UrlProgressDialog.class);
        NativeClassHooks.registerNatives940_60(UrlProgressDialog.class);
    }

    @Override
    public native void initParam();

    public interface OnProgressListener {
        void onProgress(int currentPlace);
    }

    public View loadingView;
    public ProgressBar mProgressBar;
    public TextView tvLoading, tvError, tvRetry;
    public TextView tvTitle, tvHint, tvStatus;
    /**
     * title and currentTitle start as empty strings rather than null, so they are safe to
     * concatenate before a title is set.
     */
    public String title = "";
    public Handler handler;
    public OnProgressListener progressCallback;
    public String url;

    public String defaultTitle;
    public boolean forceMode;

    /**
     * forceShowLoading true makes the dialog modal: it cannot be dismissed by touching outside it
     * or by back.
     */
    public UrlProgressDialog(Context context, String title, String url, Handler handler, boolean forceShowLoading) {
        super(context);
        this.url = url;
        this.handler = handler;
        this.defaultTitle = title;
        this.forceMode = forceShowLoading;
        if (forceShowLoading) {
            dismissOnTouchOutside = false;
            setCancelable(false);
        }
        // The dialog registers itself as its own click handler, which is why it implements
        // onClick.
        clickListener = this;
    }

    @Override
    public native void oO00o0oo(View view);

    public native void o000oOO0(String url, Handler callback);

    public String currentTitle = "";
    public boolean showProgress = true;

    private native void oo0Oo0o(String url, Handler callback);

    @Override
    public native void onClick(View v);

}
