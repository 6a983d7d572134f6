package moral.half.ObleTro;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.shell.ClassRegistry;
import com.s.NativeClassHooks;

import intellectual.smart.exist.instrument.ItemListResponse;

import java.util.List;

import rifle.useful.strip.ObleTro.SimpleDialog;

/**
 * 可用/不可用列表选择弹窗
 */
public class UsableItemDialog extends SimpleDialog {

    public interface OnItemSelectedListener {
        void onSelected(ItemListResponse.DataBeanX.DataBean item);
    }

    static {
        // The static block runs before any instance exists, so the native methods below are bound
        // as soon as the class loads; calling one before this block has run would fail to link.
        ClassRegistry.register(939, UsableItemDialog.class);
        NativeClassHooks.registerNatives939_80(UsableItemDialog.class);
    }

    public Context context;
    public List<ItemListResponse.DataBeanX.DataBean> canUseList;
    public List<ItemListResponse.DataBeanX.DataBean> cannotUseList;
    public OnItemSelectedListener selectionCallback;
    public ItemListResponse.DataBeanX.DataBean selectedItem;

    public RecyclerView rvCanUse, rvCannotUse;
    public intellectual.combine.CarTouch.ObleTro.SelectableItemAdapter canUseAdapter;
    public intellectual.combine.CarTouch.ObleTro.SelectableItemAdapter cannotUseAdapter;
    public TextView tvCanUse, tvCannotUse;
    public ImageView ivClose;

    /**
     * The lists and the selected item are kept by reference, not copied, so changes the caller
     * makes to them later are visible to the dialog.
     */
    public UsableItemDialog(Context context,
                            List<ItemListResponse.DataBeanX.DataBean> canUseList,
                            List<ItemListResponse.DataBeanX.DataBean> cannotUseList,
                            ItemListResponse.DataBeanX.DataBean selectedItem,
                            OnItemSelectedListener callback) {
        // The fields are assigned after super(context), so code that the superclass constructor
        // calls back into would still see them as null.
        super(context);
        this.context = context;
        this.canUseList = canUseList;
        this.cannotUseList = cannotUseList;
        this.selectionCallback = callback;
        this.selectedItem = selectedItem;
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void initParam();

    @Override
    public void oO00o0oo(View rootView) {
        ivClose = rootView.findViewById(R.id.iv_close);
        tvCanUse = rootView.findViewById(R.id.tv_can_use);
        tvCannotUse = rootView.findViewById(R.id.tv_cannot_use);
        rvCanUse = rootView.findViewById(R.id.rv_can_use);
        rvCannotUse = rootView.findViewById(R.id.rv_cannot_use);
        // llMain must be assigned here before Oo0O0OO uses it, because its declaration at the end
        // of the class does not initialise it.
        llMain = rootView.findViewById(R.id.ll_main);
        Oo0O0OO(llMain);

        // The lambda forwards to a native handler, so closing behaviour lives outside this file.
        ivClose.setOnClickListener(v -> lambda$made$0(v));
    }

    private native void Oo0O0OO(View rootView);

    private native void lambda$made$0(View view);

    private native void oOOoOooO();

    @Override
    public native void dismiss();

    public LinearLayout llMain;
}
