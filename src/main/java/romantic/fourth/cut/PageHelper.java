package romantic.fourth.cut;

/**
 * Written for the hidden part with the members its callers use.
 */
public class PageHelper {
}
