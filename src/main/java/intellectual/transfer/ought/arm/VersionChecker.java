package intellectual.transfer.ought.arm;

/**
 * Asks whether a newer app version is out. The version service belongs to the trading backend,
 * which is not in the tree: the answer is always that there is no update.
 */
public class VersionChecker {

    public enum UpdateType { NONE, NORMAL, FORCE }

    public interface Callback {
        void onResult(UpdateType type, String title, String content);
    }

    public void checkUpdate(Callback callback) {
        callback.onResult(UpdateType.NONE, "", "");
    }
}
