package gay.engine.name.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;

import java.util.List;

import rifle.session.they.political.DepositChannelResponse;

/**
 * Dialog that lists deposit pay channels in a vertical RecyclerView so one can be picked. The
 * constructor only stores the context, channel list, current selection and listener. oO00o0oo
 * binds iv_close, rv_channel and ll_main, passes ll_main to Oo0O0OO and sends close taps to
 * lambda$made$1. initChannelList builds a StatisticsParticipant_2 adapter over payList and the
 * current selection and routes item clicks to lambda$made$0. The picked PayMap is reported through
 * OnPayChannelSelectedListener.
 */
public class PayChannelDialog extends rifle.useful.strip.ObleTro.BaseDialog {
    
    public LinearLayout llMain;
    public ImageView ivClose;
    public RecyclerView rvChannel;
    public Context context;
    public List<DepositChannelResponse.Data.PayMap> payList;
    public DepositChannelResponse.Data.PayMap selectedPayMap;
    public freedom.couch.StatisticsParticipant_2 channelAdapter;
    public OnPayChannelSelectedListener listener;

    static {
        s.O0000oO0(469, PayChannelDialog.class);
        ma.O0000oO0_469_90(PayChannelDialog.class);
    }
    
    public PayChannelDialog(Context context, List<DepositChannelResponse.Data.PayMap> payList, DepositChannelResponse.Data.PayMap selectedPayMap, OnPayChannelSelectedListener listener) {
        super(context);
        this.context = context;
        this.payList = payList;
        this.listener = listener;
        this.selectedPayMap = selectedPayMap;
    }

    @Override
    public native void initParam();

    @Override
    public void oO00o0oo(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        rvChannel = view.findViewById(R.id.rv_channel);

        llMain = view.findViewById(R.id.ll_main);
        Oo0O0OO(llMain);

        ivClose.setOnClickListener(this::lambda$made$1);
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    private native void Oo0O0OO(View mainView);

    private native void lambda$made$1(View v);

    /**
     * Reads rvChannel, so it must run after oO00o0oo has bound the views. Before that, rvChannel
     * is null and setLayoutManager throws a NullPointerException.
     */
    private void initChannelList() {
        RecyclerView recyclerView = rvChannel;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list and selection the dialog was built with, not copies made
        // here.
        channelAdapter = new freedom.couch.StatisticsParticipant_2(context, payList, selectedPayMap);
        recyclerView.setAdapter(channelAdapter);
        channelAdapter.setOnItemClickListener(this::lambda$made$0);
    }

    private native void lambda$made$0(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position);

    @Override
    public native void dismiss();

    /**
     * Callback that receives the PayMap chosen in the dialog.
     */
    public interface OnPayChannelSelectedListener {
        void onSelected(DepositChannelResponse.Data.PayMap payMap);
    }
}
