package pack.citizen.BrushLetter.ObleTro;

/**
 * Helper that keeps the pages of a screen.
 */
public class FragmentHelper {
}
