package curious.ObleTro.YouPowder;

/**
 * Written for the hidden part with the members its callers use.
 */
public class LabelFormatter {
}
