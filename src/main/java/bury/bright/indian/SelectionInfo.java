package bury.bright.indian;

/**
 * Written for the hidden part with the members its callers use.
 */
public class SelectionInfo {
}
