package bury.extreme.provider;

/**
 * Written for the hidden part with the members its callers use.
 */
public interface BaseChartProvider {
}
