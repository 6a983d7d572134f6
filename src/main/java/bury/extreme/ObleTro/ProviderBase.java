package bury.extreme.ObleTro;

/**
 * Written for the hidden part with the members its callers use.
 */
public interface ProviderBase {
}
