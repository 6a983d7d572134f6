package curious.president.transform.matrix;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ValueTransformer {
}
