package wonder.into.subsequent.president;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Runnable that holds the TaskRunner it was created with and runs its work natively.
 */
class TaskRunnerJob implements Runnable {
    final TaskRunner runner;

    TaskRunnerJob(TaskRunner taskRunner) {
        this.runner = taskRunner;
    }

    // Binds this class's native methods
    static {
        // Registration must happen before run is invoked, or the native call fails to link.
        NativeRegistry.register(2155, TaskRunnerJob.class);
        NativeClassHooks.bind2155(TaskRunnerJob.class);
    }

    @Override // java.lang.Runnable
    public native void run();
}
