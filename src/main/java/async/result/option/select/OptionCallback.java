package async.result.option.select;

/**
 * Written for the hidden part with the members its callers use.
 */
public class OptionCallback {
}
