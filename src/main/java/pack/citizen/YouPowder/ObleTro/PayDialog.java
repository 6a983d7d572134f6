package pack.citizen.YouPowder.ObleTro;

/**
 * The pay dialog of a deposit.
 */
public class PayDialog {
}
