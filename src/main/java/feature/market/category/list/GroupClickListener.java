package feature.market.category.list;

import android.view.View;
import android.widget.ExpandableListView;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final CategoryListFragment fragment;

    // binds the native method implementations of this class
    static {
        // Binds native bodies on class load, before the list delivers a click.
        NativeRegistry.registerNatives(934, GroupClickListener.class);
        NativeClassHooks.init934_20(GroupClickListener.class);
    }

    /**
     * Keeps the fragment so group clicks can reach its data.
     */
    GroupClickListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * The returned boolean tells ExpandableListView whether the click was consumed.
     */
    @Override
    public native boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long j);
}
