package pack.space.heaven.collection;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import project.insist.proposed.BankListResponse;

/**
 * One bank card row of the bank list: the bank's icon, the card it shows and whether it may be
 * deleted. The list sets the card, its position and its title through setItemData.
 */
public class BankItemView extends FrameLayout {

    public ImageView bankIcon;
    public BankListResponse.DataBean.BankListBean itemData;
    public int position;
    public String title;
    public boolean canDelete;
    public OnDeleteListener onDeleteListener;

    /** Told which card the user asked to delete. */
    public interface OnDeleteListener {
        void onDelete(BankListResponse.DataBean.BankListBean bean);
    }

    public BankItemView(Context context) {
        this(context, null);
    }

    public BankItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bankIcon = new ImageView(context);
        addView(bankIcon);
    }

    /** Shows the drawable whose name is given (a BankInfo's image) in the given view. */
    public static void setBankImgRes(String imageName, ImageView view) {
        Context context = view.getContext();
        int resId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
        if (resId != 0) {
            view.setImageResource(resId);
        }
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setItemData(BankListResponse.DataBean.BankListBean itemData, int position, String title) {
        this.itemData = itemData;
        this.position = position;
        this.title = title;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }
}
