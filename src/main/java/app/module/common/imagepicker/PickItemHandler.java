/*
 * Adapts PickItem.ItemListener to the owning ImagePickerView. The single callback, o000oOO0,
 * receives the affected PickItem, and its body is native.
 */
package app.module.common.imagepicker;

import com.s.ma;
import com.s.s;

import data.model.media.item.PickItem;

class PickItemHandler implements PickItem.ItemListener {
    final ImagePickerView confident;

    static {
        s.O0000oO0(671, PickItemHandler.class);
        ma.O0000oO0_671_20(PickItemHandler.class);
    }

    PickItemHandler(ImagePickerView confident) {
        this.confident = confident;
    }

    @Override
    public native void o000oOO0(PickItem reflection);
}
