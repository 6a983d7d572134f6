/*
 * A dialog for choosing a bank type, built on BaseDialog. The rows of string maps in dataList are
 * shown in bankRecycler through BankTypeAdapter, which binds each item with the
 * item_search_bank_type layout. The choice is reported as a type and fee pair through the
 * SelectCallback given to the constructor. The two boolean flags are handed to oooOOooO during
 * construction.
 */
package gay.penalty.forward.ObleTro;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.s.ma;
import com.s.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BankTypeDialog extends rifle.useful.strip.ObleTro.BaseDialog {
    public SelectCallback showCallback;
    public RecyclerView bankRecycler;
    /**
     * Each row maps String keys to String values. The list starts empty for each dialog.
     */
    public List<HashMap<String, String>> dataList = new ArrayList<>();
    public rifle.useful.adapt.ObleTro.TokenPresenter mTokenPresenter;
    public BankTypeAdapter selectionListener;
    public boolean mL;
    public boolean mM;

    static {
        s.O0000oO0(539, BankTypeDialog.class);
        ma.O0000oO0_539_80(BankTypeDialog.class);
    }

    /**
     * showCallback is stored before oooOOooO runs, so that method can already use it.
     */
    public BankTypeDialog(Context context, boolean l, boolean m, SelectCallback onAddedCallback) {
        super(context);
        this.showCallback = onAddedCallback;
        oooOOooO(l, m);
    }

    static native void access$13100(BankTypeDialog dialog);

    private native void oooOOooO(boolean l, boolean m);

    @Override
    public native void oO00o0oo(View root);

    @Override
    public native void initParam();

    public native void oOOOOoo(View view);

    @Override
    public native void onCreate(Bundle savedInstanceState);

    private native void oOOO00o();

    public static class BankTypeAdapter extends pack.citizen.ObleTro.ObleTro.QuickAdapter {

        static {
            s.O0000oO0(538, BankTypeDialog.BankTypeAdapter.class);
            ma.O0000oO0_538_30(BankTypeDialog.BankTypeAdapter.class);
        }

        /**
         * Passes the row layout to QuickAdapter. The raw List type means convert receives each
         * item as Object.
         */
        public BankTypeAdapter(List data) {
            super(R.layout.item_search_bank_type, data);
        }

        @Override
        public native void convert(project.insist.CarTouch.ItemViewHolder helper, Object item);

        public native void o000oOO0(project.insist.CarTouch.ItemViewHolder helper, HashMap<String, String> item);

    }

    public interface SelectCallback {
        /**
         * Both the type and the fee arrive as Strings.
         */
        void onSelect(String type, String fee);
    }
}
