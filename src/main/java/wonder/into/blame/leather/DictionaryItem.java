/*
 * Parcelable entry of six int fields and a Name string. The Parcel constructor reads them in
 * declaration order. writeToParcel and describeContents are native.
 */
package wonder.into.blame.leather;

import com.s.s;

import com.s.ma;

import android.os.Parcel;
import android.os.Parcelable;


public class DictionaryItem implements Parcelable {

    public static final Creator<DictionaryItem> CREATOR = null;

    public int Id;

    public int CodeId;

    public int Direction;

    public int PipsRatio;

    public int Object;
    /**
     * 创建时间
     */
    public int CreateTime;

    public String Name;

    static {
        // native methods are registered on class load
        s.O0000oO0(2017, DictionaryItem.class);
        ma.O0000oO0_2017_30(DictionaryItem.class);
    }

    /**
     * Reads Id through CreateTime with readInt and Name last with readString. The writer must emit
     * exactly this sequence, because a string written early would shift every later int.
     */
    public DictionaryItem(Parcel in) {

        Id          =in.readInt();
        CodeId      =in.readInt();
        Direction   =in.readInt();
        PipsRatio   =in.readInt();
        Object      =in.readInt();
        CreateTime  =in.readInt();
        Name        =in.readString();

    }

    @Override
    public native int describeContents();

    @Override
    public native void writeToParcel(Parcel dest, int flags);
}
