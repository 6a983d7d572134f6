/*
 * Builds a feedback dialog on top of BaseDialog. oO00o0oo(View) looks up the views in the inflated
 * root and fills the hint from an HTML string resource. It sends clicks on the close icon, the
 * submit text, both radio rows and the input box to this object's onClick. A vertical RecyclerView
 * shows the five strings in dataList through a RadioItemAdapter, whose item clicks go to
 * lambda$made$0. Focus changes on the input box go to lambda$made$1, and the chosen result goes to
 * the OnFeedbackSelectedListener given to the constructor.
 */
package gay.penalty.WoundMale.ObleTro;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.AppMain;
import com.s.ma;
import com.s.s;

import java.util.Arrays;
import java.util.List;

public class DepositFeedbackDialog extends rifle.useful.strip.ObleTro.BaseDialog implements View.OnClickListener {

    public Context context;
    public OnFeedbackSelectedListener listener;
    public ImageView ivClose;
    public RecyclerView feedbackRecycler;
    public EditText inputEditText;
    public TextView submitText, submitHint;
    public LinearLayout radio1Layout, radio2Layout;
    public ImageView radio1Icon, radio2Icon;

    public fitness.flower.CarTouch.CarTouch.RadioItemAdapter feedbackAdapter;
    /**
     * Built once for each instance during field setup, before the constructor body runs.
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException, although set works.
     */
    public List<String> dataList = Arrays.asList(
            AppMain.getAppString(R.string.deposit_feedback_dec_1),
            AppMain.getAppString(R.string.deposit_feedback_dec_2),
            AppMain.getAppString(R.string.deposit_feedback_dec_3),
            AppMain.getAppString(R.string.deposit_feedback_dec_4),
            AppMain.getAppString(R.string.deposit_feedback_dec_5)
    );
    public int type = 0;

    static {
        // Runs once when the class loads, before any dialog instance exists.
        s.O0000oO0(528, DepositFeedbackDialog.class);
        ma.O0000oO0_528_100(DepositFeedbackDialog.class);
    }

    public interface OnFeedbackSelectedListener {
        void onSelected(String fault);
    }

    /**
     * The Context is kept for building the layout manager and adapter in initRecycler. The
     * listener is stored as given, with no null check.
     */
    public DepositFeedbackDialog(Context context, OnFeedbackSelectedListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void oO00o0oo(View root) {
        // Each cast assumes the layout has this id with this view type. A missing id returns null,
        // and the setText or setOnClickListener calls below then throw NullPointerException.
        ivClose = (ImageView) root.findViewById(R.id.iv_close);
        feedbackRecycler = (RecyclerView) root.findViewById(R.id.rv_feedback);
        inputEditText = (EditText) root.findViewById(R.id.et_input);
        submitText = (TextView) root.findViewById(R.id.tv_submit);
        submitHint = (TextView) root.findViewById(R.id.tv_sub);
        radio1Icon = (ImageView) root.findViewById(R.id.iv_radio1);
        radio2Icon = (ImageView) root.findViewById(R.id.iv_radio2);
        radio1Layout = (LinearLayout) root.findViewById(R.id.ll_radio1);
        radio2Layout = (LinearLayout) root.findViewById(R.id.ll_radio2);

        // The one-argument Html.fromHtml is deprecated from API 24 but still turns the markup into
        // styled text.
        submitHint.setText(Html.fromHtml(AppMain.getAppString(R.string.deposit_feedback_sub)));

        ivClose.setOnClickListener(this);
        submitText.setOnClickListener(this);
        radio1Layout.setOnClickListener(this);
        radio2Layout.setOnClickListener(this);
        // The click listener lets taps on an input box that already has focus reach onClick,
        // because the focus listener fires only when focus changes.
        inputEditText.setOnClickListener(this);

        inputEditText.setOnFocusChangeListener(this::lambda$made$1);
    }

    /**
     * Needs oO00o0oo to have run first, because feedbackRecycler is only assigned there.
     */
    private void initRecycler() {
        feedbackRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        feedbackAdapter = new fitness.flower.CarTouch.CarTouch.RadioItemAdapter(context, dataList);
        feedbackRecycler.setAdapter(feedbackAdapter);

        // Each click reports the adapter, the clicked view and a position that indexes dataList.
        feedbackAdapter.setOnItemClickListener(this::lambda$made$0);
    }

    private native void lambda$made$0(pack.citizen.ObleTro.ObleTro.QuickAdapter adapter,
            View view, int position);

    private native void lambda$made$1(View view, boolean hasFocus);

    @Override
    public native void initParam();

    @Override
    public native void onClick(View view);

    private native void ooooooo0();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void dismiss();
}
