/*
 * Handles the reply to an intro-content request for a DepositFragment: it logs the reply, parses
 * it as a ContentListResponse, and picks a localized title from the type key. It then shows the
 * fragment's shared IntroDialog or starts IntroTypeActivity with the raw reply text. The type and
 * showDialog values are fixed at construction, so each request needs its own instance. Any
 * exception during parsing or display is caught and printed, and nothing is shown.
 */
package gay.penalty.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;

import com.app.sdk.R;
import com.base.common.AppMain;
import com.base.libs.ReqCallBack;

import gay.ground.StatisticsParticipant.StatisticsParticipant.IntroDialog;

import intellectual.educational.BaseHttpApi;

import kt.gw.com.sdk.ui.tab5_depo.IntroTypeActivity;

import mail.numerous.hill.ContentListResponse;

import project.frequently.majority.IntroItem;

import team.damage.attend.LogUtil;

class IntroReqCallback implements ReqCallBack {

    final DepositFragment fragment;

    final String type;

    final Boolean showDialog;

    static {
        // 加载本类的本地方法实现
        s.O0000oO0(518, IntroReqCallback.class);
        ma.O0000oO0_518_40(IntroReqCallback.class);
    }

    IntroReqCallback(DepositFragment fragment, String type, Boolean showDialog) {
        this.fragment = fragment;
        this.type = type;
        this.showDialog = showDialog;
    }

    @Override
    public void onReqSuccess(Object result) {
        LogUtil.i(fragment.TAG, "getDepositIntroduction");
        try {
            // A null result throws here; the catch below absorbs it.
            LogUtil.i(fragment.TAG, "result=" + result.toString());
            ContentListResponse payTypeBean = BaseHttpApi.gson.fromJson(result.toString(), ContentListResponse.class);
            String title = "";
            // An unrecognised type keeps the empty title but still displays the content.
            switch (type) {
                case "DEPOSIT_GUIDE":
                    title = AppMain.getAppString(R.string.deposit_guide);
                    break;
                case "DEPOSIT_NOTE":
                    title = AppMain.getAppString(R.string.deposit_note);
                    break;
                case "BONUS_RULES":
                    title = AppMain.getAppString(R.string.deposit_rule);
                    break;
                default:
                    break;
            }
            if(showDialog) {
                // The dialog is stored on the fragment and built only once, so the title and items
                // from the first reply persist. Later replies re-show that same dialog, with the
                // listener reattached.
                if(fragment.introDialog == null) {
                    fragment.introDialog = new IntroDialog(fragment.mContext, title, payTypeBean.getData());
                }
                fragment.introDialog.setOnSelectListener(this::lambda$made$0);
                fragment.introDialog.show();
            } else {
                // The activity receives the unparsed reply string, not payTypeBean.
                IntroTypeActivity.Companion.start(fragment.mContext, title, result.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private native void lambda$made$0(IntroItem item);

    @Override
    public native void onReqFailed(String msg);
}
