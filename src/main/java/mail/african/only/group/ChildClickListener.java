/*
 * Child-click listener for an ExpandableListView, bound at construction to one
 * ExpandableListController and a tag string. Its native onChildClick returns whether the click was
 * handled, as the Android interface requires.
 */
package mail.african.only.group;

import com.s.ma;

import android.view.View;
import android.widget.ExpandableListView;

import com.s.s;

class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final String tag;
    final ExpandableListController owner;

    static {
        s.O0000oO0(747, ChildClickListener.class);
        ma.O0000oO0_747_20(ChildClickListener.class);
    }

    ChildClickListener(ExpandableListController owner, String tag) { this.owner = owner; this.tag = tag; }

    @Override
    native public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id);
}
