/*
 * Click handler for one PickItem inside an ImagePickerView. The item and the view are captured in
 * the constructor, so each item needs its own instance.
 */
package app.module.common.imagepicker;

import android.view.View;

import com.s.ma;
import com.s.s;

import data.model.media.item.PickItem;

class ItemClickListener implements View.OnClickListener {
    final ImagePickerView confident;
    final PickItem reflection;

    static {
        s.O0000oO0(670, ItemClickListener.class);
        ma.O0000oO0_670_20(ItemClickListener.class);
    }

    ItemClickListener(ImagePickerView confident, PickItem reflection) {
        this.confident = confident;
        this.reflection = reflection;
    }

    @Override
    public native void onClick(View view);
}
