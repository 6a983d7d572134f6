/*
 * Abstract tab screen built on PushMsgTabFragment. It keeps a list view, its RecordAdapter, a
 * title view, a price callback and a current tag string, and overrides the parent's layout id,
 * view setup and onCreateView hooks. refreshPrice takes a list of integer prices and refreshOrder
 * takes a number. oo0000o0 is left for subclasses to supply.
 */
package freedom.exist.WoundMale.CarTouch;

import com.s.ma;
import com.s.s;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.libs.PushMsgTabFragment;

import java.util.ArrayList;

import project.frequently.wedding.RecordAdapter;

import team.damage.lap.StopWithout;

public abstract class OrderListFragment extends PushMsgTabFragment {

    public StopWithout mListView;
    public RecordAdapter adapter;
    public TextView titleView;
    public mail.african.stability.ObleTro.PriceCallback priceCallback;
    /**
     * A String field, so it is null until something assigns a tag.
     */
    public String mCurrentTag;

    // binds this class's native method implementations
    static {
        s.O0000oO0(372, OrderListFragment.class);
        ma.O0000oO0_372_100(OrderListFragment.class);
    }

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public native void oo0oOo0o();

    /**
     * The only abstract method here, so every concrete subclass must supply it.
     */
    public abstract void oo0000o0();

    public native void O00O0OOO(int conversationId);

    public native void OO0O0O0();

    public native void refreshPrice(ArrayList<Integer> priceList);

    public native void refreshOrder(int number);
}
