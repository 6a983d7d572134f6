package widget.web.bridge.callback;

/**
 * Written for the hidden part with the members its callers use.
 */
public class WebCallback {
}
