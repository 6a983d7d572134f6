/*
 * Parcelable holder for a file's name, path and type strings.
 */
package freedom.somewhere.cookie.ethnic;

import com.s.ma;
import com.s.s;

import android.os.Parcel;
import android.os.Parcelable;


public class FileInfo implements Parcelable {
    // 注册本类的 native 方法
    static {
        s.O0000oO0(395, FileInfo.class);
        ma.O0000oO0_395_40(FileInfo.class);
    }

    // 文件名
    public String fileName;
    // 文件路径
    public String filePath;
    // 文件类型
    public String fileType;

    public FileInfo() {
    }

    /**
     * Reads the three strings in a fixed order, so writeToParcel must write name, path and type in
     * that same order or the fields come back swapped.
     */
    public FileInfo(Parcel in) {
        fileName = in.readString();
        filePath = in.readString();
        fileType = in.readString();
    }

    @Override
    native public int describeContents();

    @Override
    native public void writeToParcel(Parcel dest, int flags);

    public static final Creator<FileInfo> CREATOR = null;
}
