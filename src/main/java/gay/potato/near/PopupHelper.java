package gay.potato.near;

/**
 * Written for the hidden part with the members its callers use.
 */
public class PopupHelper {
}
