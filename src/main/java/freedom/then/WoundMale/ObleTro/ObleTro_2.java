/*
 * List activity that holds three helper object references and an account status. Its lifecycle,
 * layout, event-bus and item callbacks are all declared native. The listener and callback classes
 * in this package each keep this activity as their owner.
 */
package freedom.then.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.os.Bundle;

import com.base.libs.DataItemDetail;

public class ObleTro_2 extends mail.union.rice.ObleTro.BaseListActivity {

    public romantic.ObleTro.CarTouch.ObleTro_2 obleTro;
    public wonder.into.congressional.WoundMale.ObleTro_2 resultDialog;
    public fitness.him.StatisticsParticipant.WoundMale.BottomCommonResultFailDialog mBottomCommonResultFailDialog;

    /**
     * Starts at -1 for every new instance and stays there until native code assigns it.
     */
    public int accountStatus = -1;

    // binds this class's native methods
    static {
        s.O0000oO0(431, ObleTro_2.class);
        ma.O0000oO0_431_130(ObleTro_2.class);
    }


    @Override
    public native void setActivityParam();

    @Override
    public native void initViewData();


    /**
     * Private native helper returning a Bundle. Only this class's own methods can call it.
     */
    private native Bundle oOOooOo();


    @Override
    public native void initLayoutView();

    @Override
    public native void O0OooOo(int visibility);

    @Override
    public native void registerRxBus();

    @Override
    public native void OOoOo0O();

    @Override
    public native void oOooOo();

    @Override
    public native void OO0OOOo(DataItemDetail detail);

    /**
     * Three native overrides each take a DataItemDetail, so item-level handling is split across
     * them by method, not by argument type.
     */
    @Override
    public native void o0OOO00O(DataItemDetail detail);

    @Override
    public native void ooOOOO(DataItemDetail detail);


    @Override
    public native void onDestroy();


}
