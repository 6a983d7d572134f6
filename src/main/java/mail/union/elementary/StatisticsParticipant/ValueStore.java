package mail.union.elementary.StatisticsParticipant;

import com.base.common.AppMain;
import com.s.ma;
import com.s.s;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Static-only holder of string values, and TAG and key are shared across the process. The address
 * config passes through three of its methods, written here as the config code uses them: OOO0
 * reads a file the app saved, Oooo0o reads a file bundled in assets, oooOo0O saves a file; a file
 * that cannot be read gives "".
 */
public class ValueStore {
    public static String TAG;
    public static String key;

    static {
        s.O0000oO0(840, ValueStore.class);
        ma.O0000oO0_840_70(ValueStore.class);
    }

    private static native boolean O00OOo0(String p0);

    public static String OOO0(String p0) {
        try {
            return read(new FileInputStream(new File(AppMain.getApp().getFilesDir(), p0)));
        } catch (Exception e) {
            return "";
        }
    }

    public static native String Oo0OoOo(String p0);

    public static String Oooo0o(String p0) {
        try {
            return read(AppMain.getApp().getAssets().open(p0));
        } catch (Exception e) {
            return "";
        }
    }

    private static native boolean o00oOooO(String p0);

    public static void oooOo0O(String p0, String p1) {
        try (FileOutputStream out = new FileOutputStream(new File(AppMain.getApp().getFilesDir(), p0))) {
            out.write(p1.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String read(InputStream in) throws Exception {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static native String oooo000O(String p0);
}
