package config.file.util;

import android.content.Context;

import com.base.common.AppMain;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's config files: those shipped in assets, and the copies the config server sent, kept in
 * the app's files directory under the asset's name followed by the app's version code.
 */
public class ConfigFiles {

  public static class Reader {

    /** Text of an asset file; "" when it is missing. */
    public static String readAssetFile(String name) {
      try (InputStream in = context().getAssets().open(name)) {
        return read(in);
      } catch (IOException e) {
        return "";
      }
    }

    /** Text of a downloaded copy in the files directory; "" when there is none. */
    public static String readUpdatedFile(String name) {
      File file = new File(context().getFilesDir(), name);
      if (!file.isFile()) return "";
      try (InputStream in = new FileInputStream(file)) {
        return read(in);
      } catch (IOException e) {
        return "";
      }
    }

    /** A file that exists per language: the downloaded copy first, else the asset. */
    public static String readLocalizedFile(String name) {
      String text = readUpdatedFile(name);
      return text.trim().isEmpty() ? readAssetFile(name) : text;
    }

    private static Context context() {
      return AppMain.getApp();
    }

    private static String read(InputStream in) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int n;
      while ((n = in.read(buffer)) != -1) {
        out.write(buffer, 0, n);
      }
      return out.toString("UTF-8");
    }
  }
}
