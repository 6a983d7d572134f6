/*
 * Parcelable creator for PriceAlertResponse.DataBean. The generic createFromParcel and newArray
 * overrides sit beside typed variants that take the same Parcel or size, all declared native.
 */
package rifle.increasingly.habitat.poem;

import com.s.ma;

import com.s.s;

import android.os.Parcel;
import android.os.Parcelable;


class DataBeanCreator implements Parcelable.Creator
{

     @Override
     public native Object createFromParcel(Parcel in);

     @Override
     public native Object[] newArray(int size);

     public native PriceAlertResponse.DataBean o00O000o(Parcel in);

     public native PriceAlertResponse.DataBean[] o00OoooO(int size);

    static {
        s.O0000oO0(1512, DataBeanCreator.class);
        ma.O0000oO0_1512_50(DataBeanCreator.class);
    }
}
