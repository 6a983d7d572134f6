/*
 * A ClickableSpan that belongs to one LabelItemView, stored at construction; both the click
 * handler and the text-paint styling hook are native overrides of the span's methods.
 */
package rifle.useful.stretch.another;

import com.s.ma;

import com.s.s;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;


class ItemClickSpan extends ClickableSpan {

    final LabelItemView itemView;

    static {
        s.O0000oO0(1722, ItemClickSpan.class);
        ma.O0000oO0_1722_30(ItemClickSpan.class);
    }

    ItemClickSpan(LabelItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public native void onClick(View widget);

    @Override
    public native void updateDrawState(TextPaint ds);
}
