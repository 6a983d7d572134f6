/*
 * Adapter over the email_sub_list string array. The constructor takes a layout inflater and reads
 * the array into items. Count, item lookup, view creation, name lookup and position search all
 * have native bodies. The selectable flag, hint text and empty text start as false and empty
 * strings.
 */
package wonder.into;

import com.s.ma;
import com.s.s;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.app.sdk.R;

public class EmailSubjectAdapter<T> extends ArrayAdapter
{
    public Context context;
    public String[] items;
    public LayoutInflater mInflater;
    public boolean selectable = false;
    public String hintText = "";
    public String emptyText = "";

    static {
        s.O0000oO0(2000, EmailSubjectAdapter.class);
        ma.O0000oO0_2000_60(EmailSubjectAdapter.class);
    }

    public native int findPosition(String name, String key);
    @Override
    public native int getCount();
    @Override
    public native Object getItem(int i);
    @Override
    public native View getView(int position, View convertView, ViewGroup parent);
    public native String getItemName(int position);

    public EmailSubjectAdapter(Context context, int layout) {
        // ArrayAdapter receives the layout but no objects, so its own default count would be 0;
        // only the overridden methods expose the array items.
        super(context, layout);
        this.context = context;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Read once here; items changes only if some code assigns this public field.
        this.items = context.getResources().getStringArray(R.array.email_sub_list);
    }
}
