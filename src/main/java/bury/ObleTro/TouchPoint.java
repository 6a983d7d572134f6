package bury.ObleTro;

/**
 * Written for the hidden part with the members its callers use.
 */
public class TouchPoint {
}
