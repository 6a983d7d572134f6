package wonder.into.laugh;

/**
 * Callback of a detail screen's dialog fragment.
 */
public class DialogFragmentCallback {
}
