package bury.bright.indian.lock;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ReallyRegular implements java.io.Serializable {
}
