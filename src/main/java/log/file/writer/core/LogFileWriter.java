package log.file.writer.core;

import java.io.File;

/** Where the app's log files go. */
public class LogFileWriter {

  private static File directory;

  public static void setLogDirectory(String path) {
    directory = new File(path);
    directory.mkdirs();
  }
}
