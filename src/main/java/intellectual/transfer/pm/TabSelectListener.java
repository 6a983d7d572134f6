/*
 * Listener that TabbedActivity adds to its TabLayout in initLayoutView, holding the activity for
 * the native selected, unselected and reselected handlers.
 */
package intellectual.transfer.pm;

import com.s.ma;

import com.s.s;

import com.google.android.material.tabs.TabLayout;

class TabSelectListener implements TabLayout.OnTabSelectedListener {
    final TabbedActivity tabActivity;

    static {
        s.O0000oO0(733, TabSelectListener.class);
        ma.O0000oO0_733_40(TabSelectListener.class);
    }

    TabSelectListener(TabbedActivity activity) {
        tabActivity = activity;
    }

    /**
     * TabLayout calls this instead of onTabSelected when the tab that is already current is tapped
     * again.
     */
    @Override
    public native void onTabReselected(TabLayout.Tab tab);

    @Override
    public native void onTabSelected(TabLayout.Tab tab);

    @Override
    public native void onTabUnselected(TabLayout.Tab tab);
}
