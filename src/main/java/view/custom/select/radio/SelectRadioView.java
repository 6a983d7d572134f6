package view.custom.select.radio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import numerous.cope.only.word.RepresentationScandal;

/**
 * One choice of a pick list: a text row whose selected state marks the current choice. It is the
 * RepresentationScandal the hidden pick lists cast item_select_type to.
 */
public class SelectRadioView extends RepresentationScandal {

    public SelectRadioView(Context context) {
        this(context, null);
    }

    public SelectRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
    }
}
