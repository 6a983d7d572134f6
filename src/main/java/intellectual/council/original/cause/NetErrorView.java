/*
 * Error panel that inflates net_error_view into itself, showing a title text with retry and detect
 * buttons. Each constructor calls init, which finds the views and binds the two buttons to private
 * native handlers through method references. The native setters then supply an outside click
 * listener, error text, an error URL and a colour.
 */
package intellectual.council.original.cause;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.sdk.R;

public class NetErrorView extends LinearLayout {
    public View.OnClickListener onClickListener;

    public TextView tvTitle;
    public View rootView;

    public NetErrorView(Context context) {
        super(context);
        init();
    }

    static {
        s.O0000oO0(639, NetErrorView.class);
        ma.O0000oO0_639_100(NetErrorView.class);
    }

    public NetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NetErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Passing this as parent with attachToRoot true adds the layout as children and returns
        // this view, so rootView is the NetErrorView itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.net_error_view, this, true);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        // findViewById returns null if the layout lacks these ids, and the setOnClickListener
        // calls below would then throw NullPointerException.
        TextView retryView = (TextView) rootView.findViewById(R.id.btn_retry);
        TextView detectView = (TextView) rootView.findViewById(R.id.btn_detect);
        // The retry button goes to lambda$made$1 and the detect button to lambda$made$0, so
        // swapping these references swaps the buttons' actions.
        retryView.setOnClickListener(this::lambda$made$1);
        detectView.setOnClickListener(this::lambda$made$0);
    }

    private native void lambda$made$1(View v);

    private native void lambda$made$0(View v);

    public native void setClickListener(View.OnClickListener listener);

    public native void setErrorText(String errorInfo);

    public native void setErrorUrl(String url);

    public native void setColor(int color);
}
