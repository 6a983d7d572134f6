/*
 * Click handler bound to a whole ImagePickerView rather than to one item. Its body is native, and
 * the view is fixed at construction.
 */
package app.module.common.imagepicker;

import android.view.View;

import com.s.ma;
import com.s.s;

class PickerClickListener implements View.OnClickListener {
    final ImagePickerView confident;

    static {
        s.O0000oO0(676, PickerClickListener.class);
        ma.O0000oO0_676_20(PickerClickListener.class);
    }

    PickerClickListener(ImagePickerView confident) {
        this.confident = confident;
    }

    @Override
    public native void onClick(View view);
}
