package bury.extreme.disease;

/**
 * Written for the hidden part with the members its callers use.
 */
public class PopupHelper {
}
