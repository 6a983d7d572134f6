/*
 * Parcelable.Creator for DictionaryItem. The raw interface methods return Object and Object[], and
 * the typed variants return DictionaryItem and DictionaryItem[]. All four bodies are native.
 */
package wonder.into.blame.leather;

import com.s.s;

import com.s.ma;

import android.os.Parcel;
import android.os.Parcelable;


class DictionaryItemCreator implements Parcelable.Creator {

    static {
        // native methods are registered on class load
        s.O0000oO0(2016, DictionaryItemCreator.class);
        ma.O0000oO0_2016_50(DictionaryItemCreator.class);
    }

    @Override
    public native Object createFromParcel(Parcel in);

    @Override
    public native Object[] newArray(int size);

    public native DictionaryItem[] o000O(int size);

    public native DictionaryItem o0o0OO0o(Parcel in);
}
