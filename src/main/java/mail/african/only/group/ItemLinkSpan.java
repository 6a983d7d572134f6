/*
 * Clickable text span holding an ExpandableListController.ChildAdapter, one DataItemDetail and a
 * tag, all set at construction; click handling and draw-state styling are native. The constructor
 * takes the detail before the tag, which is not the order the fields are declared in.
 */
package mail.african.only.group;

import com.s.ma;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.base.libs.DataItemDetail;
import com.s.s;

class ItemLinkSpan extends ClickableSpan {
    final ExpandableListController.ChildAdapter home;
    final String tag;
    final DataItemDetail detail;

    static {
        s.O0000oO0(749, ItemLinkSpan.class);
        ma.O0000oO0_749_30(ItemLinkSpan.class);
    }

    ItemLinkSpan(ExpandableListController.ChildAdapter home, DataItemDetail detail, String tag) { this.home = home; this.detail = detail; this.tag = tag;}

    @Override
    native public void onClick(View widget);

    @Override
    native public void updateDrawState(TextPaint ds);
}
