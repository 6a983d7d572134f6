package bury.bright.teenager.habitat;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ChartLine {
}
