package common.util.timer;

/**
 * Written for the hidden part with the members its callers use.
 */
public class LoadTimeout {
}
