/*
 * Renders a user's bank cards as a vertical list of inflated rows and sets up each row for
 * selection and deletion. showBankList builds one BankItemView per entry and picks its icon by
 * matching the card's bank code against bankTeachers. It then attaches a BankItemClickListener and
 * a delete handler that opens a confirmation dialog. Layout setup, data loading and the presenter
 * hookup run in native methods. bankListLayout and bankTeachers must be set before showBankList
 * runs, because it uses both directly.
 */
package fitness.flower.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.app.sdk.R;
import com.base.libs.PushMsgTabFragment;

import fitness.persuade.graduate.rating.BankInfo;

import java.util.ArrayList;
import java.util.List;

import moral.spend.approve.PageLayout;

import org.json.JSONObject;

import pack.space.heaven.collection.BankItemView;

import project.insist.proposed.BankListResponse;

import romantic.fourth.cut.BankHelper;

public class BankListFragment extends PushMsgTabFragment {

    public BankHelper bankHelper;
    public rifle.useful.adapt.ObleTro.BankPresenter presenter;
    public fitness.flower.educational.ObleTro.OnClickNextListener nextStepListener;
    public LinearLayout bankListLayout;
    public PageLayout hostView;
    public View emptyView;
    public JSONObject requestJson;
    public List<BankListResponse.DataBean.BankListBean> bankList = new ArrayList<>();
    /**
     * Holds bank metadata (code and image) used to look up row icons. It must be non-null when
     * showBankList runs.
     */
    public ArrayList<BankInfo> bankTeachers;
    /**
     * showBankList sets this to the size of the last list shown, which counts every card, not just
     * approved ones.
     */
    public int bankCount = 0;

    // Binds the native implementations of this class
    static {
        s.O0000oO0(221, BankListFragment.class);
        ma.O0000oO0_221_160(BankListFragment.class);
    }

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    public native void setOnClickNextListener(fitness.flower.educational.ObleTro.OnClickNextListener onClickNextListener);

    public native void o000oOO0(rifle.useful.adapt.ObleTro.BankPresenter presenter);

    public native void oo0oOOO0();

    /**
     * 显示银行列表
     */
    public void showBankList(List<BankListResponse.DataBean.BankListBean> list) {
        bankCount = list.size();
        // Old rows are cleared first, so a repeated call replaces the list instead of appending to
        // it.
        bankListLayout.removeAllViews();
        int approvedCount = 0;
        // Counts cards that are both in APPROVAL status and valid, and getStatus must not be null.
        // For example, a valid APPROVAL card, an invalid APPROVAL card and a card with another
        // status give a count of 1.
        for (int position = 0; position < list.size(); position++) {
            if (list.get(position).getStatus().equals("APPROVAL") && list.get(position).isValid()) {
                approvedCount++;
            }
        }
        for (int position = 0; position < list.size(); position++) {
            BankListResponse.DataBean.BankListBean bean = list.get(position);
            // Inflates with attachToRoot false, so the addView call below is the only attach.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.bank_item, bankListLayout, false);
            BankItemView itemView = (BankItemView) view.findViewById(R.id.BankItem);
            // Every matching code sets the icon, so if codes repeat, the last match wins. When
            // nothing matches, the icon is left untouched.
            for (int j = 0; j < bankTeachers.size(); j++) {
                String code = bankTeachers.get(j).code;
                if (list.get(position).getBankCode().equals(code)) {
                    BankItemView.setBankImgRes(bankTeachers.get(j).image, itemView.bankIcon);
                }
            }
            // A card can only be deleted while more than one approved card remains
            boolean canDelete = true;
            // The rule applies to every row alike. With approvedCount 1, no row can be deleted,
            // even an unapproved one; with 2, every row can.
            if (approvedCount <= 1) {
                canDelete = false;
            }
            itemView.setCanDelete(canDelete);
            // The third argument is a string that the native method computes from the bean.
            itemView.setItemData(bean, position, o000oOO0(bean));
            itemView.setOnClickListener(new BankItemClickListener(this, bean, list, position));
            // Deleting asks for confirmation first. The chosen button and the bean are passed to
            // lambda$made$1.
            itemView.setOnDeleteListener(deleteBean -> project.insist.WoundMale.ConfirmDialog.create(mContext,
                    R.string.bank_card_delete_tips, R.string.bank_card_delete_confirm, R.string.bank_card_delete_reject,
                    which -> lambda$made$1(deleteBean, which)).show());
            bankListLayout.addView(view);
        }
    }

    private native void OOOO();

    private native String o000oOO0(BankListResponse.DataBean.BankListBean bankListBean);

    static native void access$13100(BankListFragment fragment);

    private native void o00OooOo();

    public static native ArrayList<BankInfo> o0o00Oo0(Context context);

    static native void access$13900(BankListFragment fragment);

    private native void lambda$made$1(BankListResponse.DataBean.BankListBean bean, int choice);
}
