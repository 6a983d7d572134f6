package curious.sin;

/**
 * Written for the hidden part with the members its callers use.
 */
public class StateHolder {
}
