package freedom.somewhere.cookie.ethnic;

import android.os.Parcel;
import android.os.Parcelable;

import com.s.ClassRegistry;
import com.s.NativeClassHooks;

/**
 * Parcelable file record; the parcel constructor reads name, path and type in that order, so
 * writeToParcel must write them in the same order.
 */
public class FileInfo implements Parcelable {
    // 注册本类的 native 方法
    static {
        ClassRegistry.register(395, FileInfo.class);
        NativeClassHooks.hookClass395_40(FileInfo.class);
    }

    // 文件名
    public String fileName;
    // 文件路径
    public String filePath;
    // 文件类型
    public String fileType;

    /**
     * Empty constructor leaves all three fields null.
     */
    public FileInfo() {
    }

    public FileInfo(Parcel in) {
        fileName = in.readString();
        filePath = in.readString();
        fileType = in.readString();
    }

    @Override
    native public int describeContents();

    @Override
    native public void writeToParcel(Parcel dest, int flags);

    /**
     * CREATOR is null here; FileInfoCreator carries the native creator logic.
     */
    public static final Creator<FileInfo> CREATOR = null;
}
