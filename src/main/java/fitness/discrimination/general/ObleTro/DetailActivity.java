/*
 * Detail screen built on BaseActivity that keeps a DetailRecord, two row layouts and twelve text
 * views. It has a native handler for a string and another for a DetailResponse data bean.
 * DetailWebViewClient and WebViewRunnable in this package each hold a reference back to it.
 */
package fitness.discrimination.general.ObleTro;

import com.s.ma;

import com.s.s;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.act.BaseActivity;

import constitutional.visitor.borrow.medication.DetailRecord;

import wonder.into.blame.ie.DetailResponse;

public class DetailActivity extends BaseActivity {

    public RelativeLayout layoutItem1,layoutItem2;
    public TextView tvItem1, tvItem2,tvItem3,tvItem4,tvItem5,tvItem6,tvItem7,tvItem8,tvItem9,tvItem10, tvItem11,tvItem12;
    public DetailRecord detailRecord;
    /**
     * Created along with the activity, so it is non-null before any native method runs.
     */
    public team.damage.ObleTro.SpanTextBuilder m_spannableTitle = new team.damage.ObleTro.SpanTextBuilder();

    static {
        s.O0000oO0(170, DetailActivity.class);
        ma.O0000oO0_170_60(DetailActivity.class);
    }

    @Override
    public native void initLayoutView();

    @Override
    public native int getLayoutView();

    @Override
    public native void initViewData();

    private native void oOOOOoo(String data);

    private native void o000oOO0(DetailResponse.DataBeanX.DataBean data);

    
}
