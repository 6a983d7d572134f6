/*
 * Binds BankCard entries into item_bank_list rows and marks one card as selected with a radio
 * icon. The constructor picks the first selection by matching card codes against the pay card.
 * convert fills each row with the card name, the last four account characters, the radio state and
 * a bank icon loaded through Glide, then sends row clicks to onItemClicked. selectedPosition is
 * the state shared by the constructor, convert and the native click and selection methods.
 */
package project.frequently.WoundMale;

import com.s.ma;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.sdk.R;
import com.bumptech.glide.Glide;
import com.s.s;

import java.util.List;

import pack.citizen.ObleTro.ObleTro.QuickAdapter;
import pack.fall.BankCard;
import project.insist.CarTouch.ItemViewHolder;

public class BankListAdapter extends QuickAdapter {

    public Context context;
    /**
     * -1 matches no layout position, so no radio is shown as selected; it stays -1 when list or
     * pay is null or when no code matches.
     */
    public int selectedPosition = -1;

    static {
        s.O0000oO0(1340, BankListAdapter.class);
        ma.O0000oO0_1340_60(BankListAdapter.class);
    }
    public BankListAdapter(Context context, List<BankCard> list, BankCard pay) {
        super(R.layout.item_bank_list, list);
        this.context = context;
        if(list!=null){
            if(pay!=null){
                // The loop never breaks, so with duplicate codes the last match wins: codes A, B,
                // A with a pay code of A give 2.
                for(int i=0;i<list.size();i++){
                    if(list.get(i).getCode().equals(pay.getCode())){
                        selectedPosition = i;
                    }
                }

            }
        }
    }

    public void convert(ItemViewHolder holder, BankCard item) {
        try {
            TextView tv_title=(TextView) holder.findView(R.id.tv_title);
            TextView tv_sub=(TextView) holder.findView(R.id.tv_sub);
            ImageView iv_icon=(ImageView) holder.findView(R.id.iv_icon);
            ImageView iv_radio=(ImageView) holder.findView(R.id.iv_radio);
            ConstraintLayout cl_main=(ConstraintLayout) holder.findView(R.id.cl_main);
            tv_title.setText(item.getName());
            // Shows the last four characters in parentheses, so "6222001234" becomes "(1234)". A
            // value shorter than four characters makes substring throw, and the catch below
            // swallows the exception with the title already set.
            tv_sub.setText(String.format("(%s)",item.getBankAccountNumber().substring(item.getBankAccountNumber().length() - 4)));
            // getLayoutPosition is the row's current place in the layout, and that is what gets
            // compared with the stored index.
            if (holder.getLayoutPosition() == selectedPosition) {
                iv_radio.setImageResource(R.mipmap.a_icon_selected);
            } else {
                iv_radio.setImageResource(R.mipmap.a_icon_unselected);
            }
            // icon_pay_wy is shown while the icon loads and also when the resource from
            // getIconResource fails to load.
            Glide.with(context)
                    .load(getIconResource(item.getCode()))
                    .placeholder(R.mipmap.icon_pay_wy)
                    .error(R.mipmap.icon_pay_wy)
                    .into(iv_icon);
            // The listener is set again on each bind, so the lambda captures this holder and this
            // cl_main.
            cl_main.setOnClickListener(v -> onItemClicked(holder, cl_main, v));
        }catch (Exception e){

        }

    }

    private native void onItemClicked(ItemViewHolder holder, ConstraintLayout cl_main, View v);

    public static native int getIconResource(String icon);

    @Override
    public native void convert(ItemViewHolder holder, Object item);

    public native int getSelectedIndex();
}
