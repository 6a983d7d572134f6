package rifle.increasingly.habitat.poem;

import android.os.Parcel;
import android.os.Parcelable;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Implements the raw Parcelable.Creator, so createFromParcel and newArray return plain Object. The
 * typed DataBean results come from the two extra methods.
 */
class DataBeanCreator implements Parcelable.Creator
{

     @Override
     public native Object createFromParcel(Parcel in);

     @Override
     public native Object[] newArray(int size);

     public native PriceAlertResponse.DataBean o00O000o(Parcel in);

     public native PriceAlertResponse.DataBean[] o00OoooO(int size);

    static {
        NativeLoader.register(1512, DataBeanCreator.class);
        NativeClassHooks.registerHook_1512_50(DataBeanCreator.class);
    }
}
