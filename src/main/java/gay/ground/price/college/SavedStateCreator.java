/*
 * Supplies the Parcelable.Creator role for TabStripView.SavedState. Every method is native,
 * including the two typed helpers that return one SavedState or an array of them.
 */
package gay.ground.price.college;

import com.s.ma;

import com.s.s;

import android.os.Parcel;
import android.os.Parcelable;


class SavedStateCreator implements Parcelable.Creator {
    static {
        s.O0000oO0(495,SavedStateCreator.class);
        ma.O0000oO0_495_50(SavedStateCreator.class);
    }

    public native TabStripView.SavedState[] o0oOOOOO(final int size);

    public native TabStripView.SavedState oOoo0o(final Parcel in);

    @Override
    public native Object createFromParcel(final Parcel source);

    @Override
    public native Object[] newArray(final int size);

}
