package fitness.him.StatisticsParticipant.WoundMale;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.app.sdk.R;
import com.base.libs.DataItemDetail;

import code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener;

/**
 * Bottom dialog telling that an order failed. The detail carries accountStatus (0 for type 0
 * accounts, 1 without auth, 2 with auth but no deposit, 3 with both), which sets the label of the
 * second button. A click on the close icon or a button dismisses the dialog and reports the
 * view's id to the listener.
 */
public class BottomCommonResultFailDialog extends Dialog implements View.OnClickListener {

    public DataItemDetail mDetail;
    public OnBtnClickListener mListener;

    public BottomCommonResultFailDialog(Context context, DataItemDetail detail, OnBtnClickListener listener) {
        super(context);
        this.mDetail = detail;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_common_result_fail);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int accountStatus = mDetail == null ? 0 : mDetail.getInt("accountStatus");
        TextView btn2 = (TextView) findViewById(R.id.tv_dialog_btn2);
        if (accountStatus == 1) {
            btn2.setText(R.string.dialog_kyc_title_btn2);
        } else if (accountStatus == 2) {
            btn2.setText(R.string.order_fail_to_deposit);
        } else {
            btn2.setText(R.string.order_fail_to_position);
        }

        findViewById(R.id.icon_view_close).setOnClickListener(this);
        findViewById(R.id.tv_dialog_btn1).setOnClickListener(this);
        btn2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mListener != null) {
            mListener.onBtnClick(v.getId());
        }
    }
}
