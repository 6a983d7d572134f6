package romantic.ObleTro.BrushLetter;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ObleTro_2 {
}
