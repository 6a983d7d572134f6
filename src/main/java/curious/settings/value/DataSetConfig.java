package curious.settings.value;

/**
 * Written for the hidden part with the members its callers use.
 */
public class DataSetConfig {
}
