/*
 * A dialog that lets the user pick one Bank from a list, showing a close icon, a title text and a
 * recycler view of banks. The constructor hands the context to the base dialog and then only
 * stores its arguments. bindViews later finds the three views by id and wires the close icon.
 * Parameter setup, creation, dismissal and the close handler all run in native methods, so none of
 * their logic is visible from Java.
 */
package romantic.CarTouch.ObleTro;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.s.ma;
import com.s.s;

import java.util.List;

import pack.fall.Bank;

import project.frequently.WoundMale.BankAdapter;

public class BankSelectDialog extends rifle.useful.strip.ObleTro.BaseDialog {
    public BankAdapter bankAdapter;
    public ImageView ivClose;
    public TextView tvTitle;
    public RecyclerView bankRecycler;
    public Context context;
    public List<Bank> bankList;
    /**
     * Callback supplied at construction; its single method onSelected receives the chosen Bank.
     */
    public BankSelectionListener listener;
    /**
     * Bank passed in as the current choice; it may differ from every element of bankList, since
     * nothing here checks membership.
     */
    public Bank selectedBank;
    public String title;

    // binds this class's native method implementations
    static {
        s.O0000oO0(1785, BankSelectDialog.class);
        ma.O0000oO0_1785_70(BankSelectDialog.class);
    }

    public BankSelectDialog(Context context, String title, List<Bank> bankList, Bank selectedBank, BankSelectionListener listener) {
        super(context);
        this.context = context;
        this.bankList = bankList;
        this.listener = listener;
        this.selectedBank = selectedBank;
        this.title = title;
    }

    @Override
    public void bindViews(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        bankRecycler = view.findViewById(R.id.rv_bank);
        tvTitle = view.findViewById(R.id.tv_title);
        // Clicks on the close icon go to the native lambda$made$0. If the layout lacks
        // R.id.iv_close, findViewById returns null and this line throws a NullPointerException.
        ivClose.setOnClickListener(this::lambda$made$0);
    }

    private native void lambda$made$0(View view);

    private native void oOOoOooO();

    @Override
    public native void dismiss();

    @Override
    public native void initParam();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    /**
     * Single-method interface, so callers can pass a lambda such as bank -> use(bank).
     */
    public interface BankSelectionListener {
        void onSelected(Bank bank);
    }
}
