package gay.ground.price;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

/**
 * Dialog that shows a titled list of DataItemResult entries and reports the chosen DataItemDetail
 * through OnSelectedListener. The constructor only stores the context, title, data, int type and
 * listener. View binding in oO00o0oo, setup in onCreate and oOOoOooO, and dismiss are native
 * methods that read those fields. SelectItemClickListener holds a SelectDialog as its owner for
 * item clicks.
 */
public class SelectDialog extends rifle.useful.strip.ObleTro.BaseDialog {
    
    public ImageView ivClose;
    public TextView tvTitle;
    public RecyclerView recyclerView;

    public Context context;
    public String title;
    public DataItemResult data;
    public int type;

    public OnSelectedListener listener;
    public fitness.boyfriend.chef.CarTouch.SelectAdapter selectAdapter;

    static {
        s.O0000oO0(491, SelectDialog.class);
        ma.O0000oO0_491_60(SelectDialog.class);
    }
    
    public SelectDialog(Context context, String title, DataItemResult data, int type, OnSelectedListener listener) {
        super(context);
        this.context = context;
        this.data = data;
        this.listener = listener;
        this.title = title;
        this.type = type;
    }

    @Override
    public native void initParam();

    @Override
    public native void oO00o0oo(View parent);

    @Override
    public native void onCreate(Bundle savedInstanceState);

    private native void oOOoOooO();

    @Override
    public native void dismiss();

    /**
     * Callback that receives the item picked in the dialog.
     */
    public interface OnSelectedListener {
        void onSelected(DataItemDetail item);
    }
}
