package curious.sin.settle;

/**
 * Written for the hidden part with the members its callers use.
 */
public class WeighEverything implements java.io.Serializable {
}
