/*
 * A PushMsgTabFragment for one category tab that keeps a tab name, a category id and a
 * MeasuredExpandableListView. The static OOo000 takes the name and the id and returns a
 * CategoryListFragment. refreshData is a public hook for reloading.
 */
package feature.market.category.list;

import com.s.ma;
import com.s.s;

import android.os.Bundle;

import com.base.libs.PushMsgTabFragment;

import wonder.into.laugh.destruction.MeasuredExpandableListView;

public class CategoryListFragment extends PushMsgTabFragment {
    public String tabName;
    public String categoryId;
    /**
     * Left null by field initialization, so it holds no list until one is assigned.
     */
    public MeasuredExpandableListView presenter;

    // binds the native method implementations of this class
    static {
        s.O0000oO0(935, CategoryListFragment.class);
        ma.O0000oO0_935_70(CategoryListFragment.class);
    }

    @Override
    public native int getLayoutId();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    public native static CategoryListFragment OOo000(String tabName, String categoryId);

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    public native void refreshData();
}
