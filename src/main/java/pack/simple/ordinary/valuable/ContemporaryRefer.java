package pack.simple.ordinary.valuable;

import android.content.Context;

import pack.simple.actor.six.BaseMarkerView;

/**
 * The marker of a chart's highlighted value shown from the layout given.
 */
public class ContemporaryRefer extends BaseMarkerView {

    public ContemporaryRefer(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
