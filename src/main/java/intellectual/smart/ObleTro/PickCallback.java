package intellectual.smart.ObleTro;

/**
 * Callback of a pick made on another screen.
 */
public interface PickCallback {
}
