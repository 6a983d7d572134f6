/*
 * A RecyclerView adapter that shows the records of a DataItemResult as a timeline, using one
 * TimelineViewHolder per row. The constructor keeps the hosting BaseActivity, starts with an empty
 * DataItemResult and loads the week-day names from resources. Row creation, binding, item lookup
 * and the two methods that accept a new DataItemResult are implemented natively and share the
 * result, the selected position and the string cache.
 */
package project.insist.CarTouch;

import com.s.ma;

import com.s.s;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.common.AppMain;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import java.util.concurrent.ConcurrentHashMap;

import wonder.into.meet.anywhere.CollapsibleTextView;

public class TimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public BaseActivity context;
    public String[] weekNames;
    /**
     * A SimpleDateFormat-style pattern: four-digit year, month and day joined by dashes, then a
     * space and 24-hour hours, minutes and seconds joined by colons.
     */
    public String datePattern =  "yyyy-MM-dd HH:mm:ss";

    public DataItemResult dataResult;

    static {
        s.O0000oO0(1390, TimelineAdapter.class);
        ma.O0000oO0_1390_90(TimelineAdapter.class);
    }

    public TimelineAdapter(BaseActivity context) {
        this.context = context;
        // Starting from an empty result instead of null means the adapter always holds a result
        // object, even before data arrives.
        this.dataResult = new DataItemResult();
        // Reads resources through the activity, so passing null throws NullPointerException here.
        this.weekNames = context.getResources().getStringArray(R.array.home_calendar_week);
    }

    private native String oOo00ooo(int i);

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public native int getItemCount();

    public native void o000oOO0(DataItemResult result);

    public native long dg();

    public native DataItemDetail getItem(int position);

    public native void oo0Oo0o(DataItemResult result);

    /**
     * Starts at 0, the first row's position.
     */
    public int selectedPosition = 0;

    /**
     * ConcurrentHashMap rejects null keys and values, so only non-null strings can be cached under
     * each integer key.
     */
    public ConcurrentHashMap<Integer, String> textCache = new ConcurrentHashMap<>();

    /**
     * A static nested class, so a holder keeps no reference to the adapter; every child view is
     * looked up once when the holder is created.
     */
    public static class TimelineViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView dateText;
        public TextView contentText;
        public View topLine;
        public TextView typeText;
        public TextView expandStateText;
        public CollapsibleTextView expandableText;

        public TimelineViewHolder(View view) {
            super(view);
            timeText = view.findViewById(R.id.tv_time);
            dateText = view.findViewById(R.id.tv_date);
            contentText = view.findViewById(R.id.tv_text);
            topLine = view.findViewById(R.id.tv_line_top);
            typeText = view.findViewById(R.id.tv_type);
            expandStateText = view.findViewById(R.id.expandable_state_text);
            expandableText = view.findViewById(R.id.etv_content);
            // If the layout has no etv_content view, findViewById returns null and this call
            // throws NullPointerException.
            expandableText.setExpandCollapseHintText(
                    AppMain.getAppString(R.string.expandable_open),
                    AppMain.getAppString(R.string.expandable_collapse));
            expandableText.setShowImage(false);
        }
    }
}
