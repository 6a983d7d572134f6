package freedom.somewhere.cookie.ethnic;

import android.os.Parcel;
import android.os.Parcelable;

import com.s.ClassRegistry;
import com.s.NativeClassHooks;

/**
 * Raw-typed creator for FileInfo, with both typed helpers implemented natively.
 */
class FileInfoCreator implements Parcelable.Creator {
    // 注册本类的 native 方法
    static {
        ClassRegistry.register(394, FileInfoCreator.class);
        NativeClassHooks.hookClass394_50(FileInfoCreator.class);
    }

    public native FileInfo OO0OOOo(Parcel source);

    @Override
    native public Object createFromParcel(Parcel source);

    @Override
    native public Object[] newArray(int size);

    /**
     * Returns a FileInfo array of the given size for the generic newArray.
     */
    public native FileInfo[] oooooooO(int size);
}
