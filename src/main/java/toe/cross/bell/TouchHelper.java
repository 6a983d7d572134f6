package toe.cross.bell;

/**
 * Touch helper of an indicator renderer.
 */
public class TouchHelper {
}
