package wonder.into.subsequent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.app.sdk.R;
import com.base.common.ActivityManager;

/**
 * Prompt for a demo account (account type 2) that asks for a page only a real account may open
 * (KYC, deposit, withdrawal, activities, risk test). It tells the user so and offers the login of
 * a real account; type and action tell which page was asked for.
 */
public class SubsequentHandler {

    public Activity mActivity;
    public int type;
    public String action;

    public SubsequentHandler(Activity activity) {
        this.mActivity = activity;
    }

    public void handleAction(int type, String action) {
        this.type = type;
        this.action = action;
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.dialog_title_tips1)
                .setMessage(R.string.demo_account_need_real)
                .setNegativeButton(R.string.hxyb_cancel, null)
                .setPositiveButton(R.string.demo_account_login_real, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityManager.toLoginResult(mActivity, 200, 1);
                    }
                })
                .show();
    }
}
