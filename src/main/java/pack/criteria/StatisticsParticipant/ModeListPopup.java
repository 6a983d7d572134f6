/*
 * A BaseDialog that lists modes in a RecyclerView; the constructor records the mode, an item limit
 * and a callback, while parameter setup, view binding and oOoO00O run natively.
 */
package pack.criteria.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import occupy.given.ObleTro.ObleTro.ObleTro_2;
import project.frequently.majority.BaseDialog;

public class ModeListPopup extends BaseDialog
{

    static
    {
        // 注册本类的 native 方法
        s.O0000oO0(1125, ModeListPopup.class);
        ma.O0000oO0_1125_40(ModeListPopup.class);
    }

    public ModeListPopup(Context context, int mode, int maxItems, ObleTro_2 callback)
    {
        super(context);
        this.mode = mode;
        this.maxItems = maxItems;
        this.callback = callback;
    }

    @Override
    public native void initParam();

    @Override
    public native void oO00o0oo(View view);

    public native void oOoO00O();

    public int mode;
    public int maxItems;
    public RecyclerView popListView;
    public RecyclerView.Adapter modeListAdapter;
    /**
     * This ObleTro_2 is imported from occupy.given.ObleTro.ObleTro, a different type from
     * DesignBone.ObleTro_2 despite the shared simple name.
     */
    public ObleTro_2 callback;
}
