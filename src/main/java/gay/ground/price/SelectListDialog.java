package gay.ground.price;

import android.app.Dialog;
import android.content.Context;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

/**
 * List picker dialog: made with its title, the rows to pick from and the list's type, it hands
 * the row picked to its select listener.
 */
public class SelectListDialog extends Dialog {

    public interface OnSelectListener {
        void onSelect(DataItemDetail detail);
    }

    public final String title;
    public final DataItemResult data;
    public final int type;
    public final OnSelectListener listener;

    public SelectListDialog(Context context, String title, DataItemResult data, int type, OnSelectListener listener) {
        super(context);
        this.title = title;
        this.data = data;
        this.type = type;
        this.listener = listener;
        setTitle(title);
    }
}
