/*
 * List screen whose lifecycle hooks are all native, including setActivityParam, initLayoutView,
 * initViewData, registerRxBus, onActivityResult, onSaveInstanceState and onDestroy. The package's
 * click, dismiss, ObleTro_3 and Consumer classes each take this screen as participant. Their
 * native bodies can therefore reach its public state: the dialogs, accountStatus, the hint and
 * flag strings, and pendingCount.
 */
package freedom.be.WoundMale;

import com.s.ma;

import com.s.s;

import android.content.Intent;
import android.os.Bundle;

import com.base.libs.DataItemDetail;

public class StatisticsParticipant_2 extends mail.union.rice.ObleTro.BaseListActivity {
    /**
     * Starts at -1 rather than 0, so a status that was never assigned can be told apart from a
     * real zero status.
     */
    public int accountStatus = -1;

    /**
     * Dialog fields are public so that the helper classes holding this screen as participant can
     * show or dismiss them from outside.
     */
    public fitness.him.StatisticsParticipant.WoundMale.BottomCommonResultFailDialog mBottomCommonResultFailDialog;

    public String marketTradeHint = "";

    /**
     * Default source tag used unless something replaces it before it is read.
     */
    public String sourceFlag = "fromMarketTrade";
    public String TAG = "ThreeRollActivity";
    public romantic.YouPowder.WoundMale.StatisticsParticipant.StatisticsParticipant_2 optionDialog;

    public rifle.increasingly.StatisticsParticipant.CarTouch.StatisticsParticipant_2 pickerDialog;
    public romantic.StatisticsParticipant.CarTouch.StatisticsParticipant_2 dialogHelper;

    @Override
    public native void registerRxBus();

    @Override
    public native void initLayoutView();

    @Override
    public native void OOoOo0O();

    private native void OOO0OO();

    @Override
    public native void OO0OOOo(DataItemDetail data);

    @Override
    public native void O0OooOo(int status);

    public native romantic.YouPowder.WoundMale.StatisticsParticipant.StatisticsParticipant_2 Oo0O0o0();

    public native rifle.increasingly.StatisticsParticipant.CarTouch.StatisticsParticipant_2 o000O0O();

    private native Bundle oOOooOo();

    @Override
    public native void oOooOo();

    @Override
    public native void o0OOO00O(DataItemDetail data);

    private native void o0O0Oo0O();

    public native void oOo000(DataItemDetail item);

    public native void oO0OO0o();

    @Override
    public native void ooOOOO(DataItemDetail item);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onSaveInstanceState(Bundle outState);

    @Override
    public native void setActivityParam();

    @Override
    public native void initViewData();

    public native void oOo0oooo();

    @Override
    public native void onDestroy();

    static {
        s.O0000oO0(325, StatisticsParticipant_2.class);
        ma.O0000oO0_325_220(StatisticsParticipant_2.class);
    }

    /**
     * Declared after the static block, but it is still initialised to 0 for each new instance,
     * because instance initialisers run at construction and not at class load.
     */
    public int pendingCount = 0;
}
