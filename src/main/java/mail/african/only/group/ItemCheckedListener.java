/*
 * Listener for check-state changes on a CompoundButton, holding one ExpandableListController and
 * one DataItemDetail, both fixed at construction, so each instance carries a single detail into
 * its native handler.
 */
package mail.african.only.group;

import com.s.ma;

import android.widget.CompoundButton;

import com.base.libs.DataItemDetail;
import com.s.s;

class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ExpandableListController owner;
    final DataItemDetail detail;

    static {
        s.O0000oO0(748, ItemCheckedListener.class);
        ma.O0000oO0_748_20(ItemCheckedListener.class);
    }

    ItemCheckedListener(ExpandableListController owner, DataItemDetail detail) { this.owner = owner; this.detail = detail; }
    @Override
    native public void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
