package rifle.useful.beyond;

/**
 * A task that reports its progress.
 */
public interface ProgressTask {

    /** Told the progress of the task. */
    interface ProgressListener {
        void o0OO(int progress);
    }
}
