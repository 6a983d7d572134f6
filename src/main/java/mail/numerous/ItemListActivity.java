/*
 * Provides a list screen built on BaseListActivity that holds a common dialog, a bottom
 * result-fail dialog and a tip dialog. The package's button, dismiss and data listener classes
 * each take this activity in their constructors, so their callbacks can reach it. Its lifecycle
 * and list hooks are native overrides, and several of them receive a DataItemDetail or an index.
 */
package mail.numerous;

import android.os.Bundle;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

public class ItemListActivity extends mail.union.rice.ObleTro.BaseListActivity {


    public romantic.talent.suggest.CarTouch.CommonDialog mCommonDialog;

    public fitness.him.StatisticsParticipant.WoundMale.BottomCommonResultFailDialog mBottomCommonResultFailDialog;

    public romantic.ObleTro.CarTouch.TipDialog mTipDialog;

    static {
        s.O0000oO0(826, ItemListActivity.class);
        ma.O0000oO0_826_120(ItemListActivity.class);
    }

    /**
     * Private and native; it returns a Bundle for use inside this activity.
     */
    private native Bundle oOOooOo();

    @Override
    public native void O0OooOo(int index);

    @Override
    public native void OO0OOOo(DataItemDetail detail);

    @Override
    public native void OOoOo0O();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void o0OOO00O(DataItemDetail detail);

    @Override
    public native void oOooOo();

    @Override
    public native void onDestroy();

    @Override
    public native void ooOOOO(DataItemDetail detail);

    @Override
    public native void setActivityParam();
}
