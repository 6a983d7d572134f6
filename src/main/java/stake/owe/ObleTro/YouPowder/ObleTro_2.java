package stake.owe.ObleTro.YouPowder;

/**
 * Line chart a marker chart view holds.
 */
public class ObleTro_2 {
}
