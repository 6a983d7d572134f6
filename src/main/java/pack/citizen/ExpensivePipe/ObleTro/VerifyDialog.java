package pack.citizen.ExpensivePipe.ObleTro;

/**
 * The confirm dialog of a deposit.
 */
public class VerifyDialog {
}
