package rifle.useful.adapt.approve;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.base.libs.DataItemDetail;

/**
 * The main screen's bottom tab bar. Its tab list and icons came from the trading app's config,
 * which is not in the tree: the bar keeps the selection and the listener, and shows no tabs.
 */
public class HomeTabView extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(int position, DataItemDetail item);
    }

    private OnTabClickListener listener;
    private String currentTag = "";
    private int selected;
    private boolean communityFlag;

    public HomeTabView(Context context) {
        super(context);
    }

    public HomeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecyclerClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public void setCurrentTag(String tag) {
        this.currentTag = tag;
    }

    public void setSelectPositon(int position) {
        this.selected = position;
    }

    public void setCommunityFlag(boolean flag) {
        this.communityFlag = flag;
    }

    /** Sets the badge of the tab at the position (0 hides it). */
    public void setPositionIcon(int position, int count) {
    }

    public void refreshData() {
    }
}
