package wonder.into.congressional.WoundMale;

/**
 * The result dialog of a page.
 */
public class ObleTro_2 {
}
