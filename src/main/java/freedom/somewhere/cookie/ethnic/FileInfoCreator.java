/*
 * Parcelable creator for FileInfo, implemented as a raw Parcelable.Creator so createFromParcel and
 * newArray return Object; typed FileInfo counterparts sit beside them, all native.
 */
package freedom.somewhere.cookie.ethnic;

import com.s.ma;
import com.s.s;

import android.os.Parcel;
import android.os.Parcelable;


class FileInfoCreator implements Parcelable.Creator {
    // 注册本类的 native 方法
    static {
        s.O0000oO0(394, FileInfoCreator.class);
        ma.O0000oO0_394_50(FileInfoCreator.class);
    }

    public native FileInfo OO0OOOo(Parcel source);

    @Override
    native public Object createFromParcel(Parcel source);

    @Override
    native public Object[] newArray(int size);

    public native FileInfo[] oooooooO(int size);
}
