/*
 * Holds a single-thread executor, so tasks submitted to it run one at a time in submission order.
 * It also holds a text field that starts empty rather than null. The static kx and the instance
 * methods ky and o000oOO0 are native.
 */
package wonder.into.subsequent.president;

import com.s.s;

import com.s.NativeClassHooks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner {
    public static TaskRunner instance;
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public String text = "";

    public static native TaskRunner kx();

    // Binds this class's native methods
    static {
        s.O0000oO0(2156, TaskRunner.class);
        NativeClassHooks.bind2156(TaskRunner.class);
    }

    public native void ky();
    public native void o000oOO0(String value, boolean primaryFlag, boolean secondaryFlag);
}
