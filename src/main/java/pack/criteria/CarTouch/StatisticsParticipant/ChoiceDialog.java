/*
 * A BaseDialog that is also its own click listener; the constructor stores two flags and an
 * ActionListener, and parameter setup, view binding, click handling and creation all run in native
 * methods that can read those fields.
 */
package pack.criteria.CarTouch.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;


import project.frequently.majority.BaseDialog;

public class ChoiceDialog extends BaseDialog
    implements android.view.View.OnClickListener
{

    static
    {
        // 注册本类的 native 方法
        s.O0000oO0(1126, ChoiceDialog.class);
        ma.O0000oO0_1126_50(ChoiceDialog.class);
    }

    /**
     * super(context) runs before the three assignments, so anything BaseDialog does while
     * constructing sees selectable and expandable as false and listener as null.
     */
    public ChoiceDialog(Context context, boolean selectable, boolean expandable, ActionListener listener)
    {
        super(context);
        this.selectable = selectable;
        this.expandable = expandable;
        this.listener = listener;
    }

    @Override
    public native void initParam();

    @Override
    public native void oO00o0oo(View view);

    @Override
    public native void onClick(View view);

    @Override
    public native void onCreate(Bundle bundle);

    public boolean selectable;
    public boolean expandable;
    public ActionListener listener;
    public TextView titleText;
    public TextView subtitleText;
    public interface ActionListener
    {

        public abstract void onPanelShown();

        public abstract void onPanelHidden();

        public abstract void onPanelReset();
    }

}
