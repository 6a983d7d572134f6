/*
 * A RelativeLayout list item that keeps its quote data, its list position and a selected flag next
 * to its child views: upper and lower panels, price, profit and time text, and a container with
 * buy and sell buttons. Each constructor passes the context to the native o000oOO0, so the view is
 * set up the same way whether it is built in code or inflated from XML with attributes or a style.
 * Data arrives through setTickData together with the item's position. The class is its own
 * OnClickListener, and setBtnClickListener receives the callback type kept in btnClickListener.
 */
package project.insist.assault;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

import counter.male.subject.leather.AtmosphereExpress;

/**
 * 行情item
 *
 */
public class MinisterSouth extends RelativeLayout implements View.OnClickListener  {
    public DataItemDetail tickData;

    public View rootView;
    public Context context;

    public RelativeLayout upperPanel;
    public TextView priceText;
    public View dividerLine;

    public RelativeLayout lowerPanel;
    public TextView profitText;
    public TextView timeText;

    public LinearLayout buttonContainer;
    public AtmosphereExpress buyButton;
    public AtmosphereExpress sellButton;

    // 列表item的下标
    public int position = 0;

    public boolean selected = false;

    // 注册本地方法实现
    static {
        // Being static, this runs once when the class is first initialized, before the first
        // constructor and so before any native method below is called.
        s.O0000oO0(1355, MinisterSouth.class);
        ma.O0000oO0_1355_70(MinisterSouth.class);
    }

    public MinisterSouth(Context context) {
        super(context);
        o000oOO0(context);
    }

    public MinisterSouth(Context context, AttributeSet attrs) {
        super(context, attrs);
        o000oOO0(context);
    }

    public MinisterSouth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        o000oOO0(context);
    }


    // 初始化视图
    public native void o000oOO0(Context context);

    // 设置报价数据
    public native void setTickData(DataItemDetail tickData, int position);

    // 按钮事件响应
    public code.fortune.ObleTro.ObleTro.ObleTro_2 btnClickListener = null;
    /**
     * Fully qualified because this package has its own ObleTro_2, which the simple
     * name would resolve to instead.
     */
    public native void setBtnClickListener(code.fortune.ObleTro.ObleTro.ObleTro_2 listener);
    @Override
    public native void onClick(View view);

}
