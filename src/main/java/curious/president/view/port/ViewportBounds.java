package curious.president.view.port;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ViewportBounds {
}
