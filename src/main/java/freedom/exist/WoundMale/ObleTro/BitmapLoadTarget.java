/*
 * Glide target tied to a BitmapSaveTask; Glide calls onResourceReady with the loaded resource and
 * its transition once loading finishes.
 */
package freedom.exist.WoundMale.ObleTro;

import com.s.ma;
import com.s.s;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * SimpleTarget is used as a raw type, so onResourceReady receives a plain Object that must be cast
 * before it can be used as a Bitmap.
 */
class BitmapLoadTarget extends SimpleTarget {
    final BitmapSaveTask owner;

    // binds this class's native method implementations
    static {
        s.O0000oO0(365, BitmapLoadTarget.class);
        ma.O0000oO0_365_30(BitmapLoadTarget.class);
    }

    BitmapLoadTarget(BitmapSaveTask male) {
        owner = male;
    }

    @Override
    public native void onResourceReady(Object resource, Transition transition);

    public native void o000oOO0(Bitmap bitmap, Transition<? super Bitmap> transition);

}
