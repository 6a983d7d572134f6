package navigation.click.next.action;

/**
 * Written for the hidden part with the members its callers use.
 */
public class OnClickNextListener {
}
