package wonder.into.blame.leather;

import android.os.Parcel;
import android.os.Parcelable;

import com.s.Loader;
import com.s.NativeClassHooks;

/**
 * Parcel creator for dictionary items; the typed helpers back the generic methods.
 */
class DictionaryItemCreator implements Parcelable.Creator {

    static {
        // native methods are registered on class load
        NativeClassHooks.register(2016, DictionaryItemCreator.class);
        Loader.load_2016_50(DictionaryItemCreator.class);
    }

    @Override
    public native Object createFromParcel(Parcel in);

    @Override
    public native Object[] newArray(int size);

    /**
     * Typed array factory for the given size.
     */
    public native DictionaryItem[] o000O(int size);

    public native DictionaryItem o0o0OO0o(Parcel in);
}
