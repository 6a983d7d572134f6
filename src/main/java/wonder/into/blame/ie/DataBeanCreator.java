/*
 * Parcelable.Creator for DealHistoryResponse.DataBeanX.DataBean. The raw interface methods return
 * Object and Object[], and typed variants return DataBean and DataBean[]. All four bodies are
 * native.
 */
package wonder.into.blame.ie;

import com.s.s;

import com.s.ma;

import android.os.Parcel;
import android.os.Parcelable;


class DataBeanCreator implements Parcelable.Creator {

    static {
        // native methods are registered on class load
        s.O0000oO0(2010, DataBeanCreator.class);
        ma.O0000oO0_2010_50(DataBeanCreator.class);
    }

    @Override
    public native Object createFromParcel(Parcel in);

    @Override
    public native Object[] newArray(int size);

    public native DealHistoryResponse.DataBeanX.DataBean[] oOOOooo(int size);

    public native DealHistoryResponse.DataBeanX.DataBean oooO0o0O(Parcel in);
}
