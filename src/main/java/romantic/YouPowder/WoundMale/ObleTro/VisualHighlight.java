/*
 * Click listener that keeps a label, a position and the owning ObleTro_2, all fixed when it is
 * built, so the native onClick can act on that one entry.
 */
package romantic.YouPowder.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


class VisualHighlight implements View.OnClickListener {
    final String label;
    final int position;
    final ObleTro_2 owner;

    VisualHighlight(ObleTro_2 owner, String str, int i) {
        this.owner = owner;
        this.label = str;
        this.position = i;
    }

    @Override
    public native void onClick(View view);

    // binds the native implementations of this class
    static {
        s.O0000oO0(1915, VisualHighlight.class);
        ma.O0000oO0_1915_20(VisualHighlight.class);
    }
}
