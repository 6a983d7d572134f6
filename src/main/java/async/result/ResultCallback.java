package async.result;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ResultCallback<T> {
}
