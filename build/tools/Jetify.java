import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

/**
 * Rewrites an AAR built on the old Android support library to AndroidX, in place, with Jetifier.
 * Usage: java -cp JETIFIER_CLASSPATH Jetify.java LIB.aar
 */
public class Jetify {
  public static void main(String[] args) throws Exception {
    Config config = ConfigParser.INSTANCE.loadDefaultConfig();
    Processor processor = Processor.Companion.createProcessor3(
        config, false, false, true, false, true, null);
    for (String path : args) {
      File in = new File(path);
      File out = new File(path + ".jetified");
      processor.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
      if (!out.renameTo(in)) throw new IllegalStateException("cannot replace " + in);
    }
  }
}
