package fitness.discrimination.general.waste;

/** Shake helper kept by the "mine" tab; no member of it is called from Java. */
public class ShakeHelper {
}
