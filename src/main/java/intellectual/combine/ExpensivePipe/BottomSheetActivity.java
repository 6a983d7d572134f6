/*
 * An activity screen whose onCreate looks up its layout views and wires a click handler and a
 * close handler. It requests portrait orientation except on API 26 and pads the content area by
 * the navigation bar height. Most behaviour is in native methods registered by the static block.
 * The Java side fixes their order: view lookup, listeners, orientation, initImmersionBar, O000,
 * screen measurement and padding, then oo0oOoo last.
 */
package intellectual.combine.ExpensivePipe;

import com.s.ma;

import com.s.s;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.sdk.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetActivity extends freedom.be.WoundMale.BaseActivity {
    public RelativeLayout contentLayout;
    public ImageView closeImage;
    public View closeLayout;
    public ImageView demoImageView;
    public View clickableView;
    public BottomSheetBehavior sheetBehavior;
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    public String TAG = getClass().getSimpleName();

    static {
        // Registers the native method implementations of this class.
        s.O0000oO0(635, BottomSheetActivity.class);
        ma.O0000oO0_635_110(BottomSheetActivity.class);
    }

    @Override
    public native int getLayoutView();

    @Override
    public native void O0OooOo(int i);

    @Override
    public native void OOOooO0();

    @Override
    public native void initImmersionBar();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        this.closeImage = (ImageView) findViewById(R.id.close_image);
        this.closeLayout = findViewById(R.id.close_layout);
        this.demoImageView = (ImageView) findViewById(R.id.demo_image_view);
        this.clickableView = findViewById(R.id.view_id);
        // The layout must contain view_id, since its listener is set without a null check; taps go
        // to the native lambda$made$0.
        this.clickableView.setOnClickListener(this::lambda$made$0);
        // Field inherited from BaseActivity, reset to false on every creation.
        this.hasOrderDialog = false;
        // The close handler is attached only when both close_layout and close_image exist in the
        // inflated layout; otherwise the screen has no close action here.
        if (this.closeLayout != null) {
            ImageView view = this.closeImage;
            if (view != null) {
                view.setImageResource(R.mipmap.a_icon_trade_close);
                this.closeLayout.setOnClickListener(new CloseClickListener(this));
            }
        }
        if (Build.VERSION.SDK_INT != 26) {
            // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
            setRequestedOrientation(1);
        }
        initImmersionBar();
        O000();
        occupy.given.ObleTro.ObleTro.ScreenUtil.prepare();
        int navigationBarHeight = occupy.given.ObleTro.ObleTro.ScreenUtil.getNavigationBarHeight(this);
        team.damage.attend.LogUtil.e("\u5e95\u90e8\u72b6\u6001\u680f\u9ad8\u5ea6\uff1a"
                + navigationBarHeight);
        // Keep the content clear of the navigation bar.
        RelativeLayout layout = this.contentLayout;
        if (layout != null) {
            // setPadding replaces all four sides, so any padding from XML is dropped; a 126 px bar
            // gives 0 on three sides and 126 px at the bottom.
            layout.setPadding(0, 0, 0, navigationBarHeight);
        }
        oo0oOoo();
    }

    public native void O0oOo(View view);

    @Override
    public native void onStart();

    private native void O000();

    private native void oo0oOoo();

    private native void lambda$made$0(View v);
}
