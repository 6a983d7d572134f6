package gay.penalty.eager.overall;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs start-up work on a background thread, one task after another. */
public class TaskExecutor {

  private static final TaskExecutor INSTANCE = new TaskExecutor();
  private final ExecutorService executor = Executors.newSingleThreadExecutor();

  public static TaskExecutor getInstance() {
    return INSTANCE;
  }

  public void execute(Runnable task) {
    executor.execute(task);
  }
}
