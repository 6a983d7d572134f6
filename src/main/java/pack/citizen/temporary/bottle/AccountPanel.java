package pack.citizen.temporary.bottle;

/**
 * The account panel of the KYC status view.
 */
public class AccountPanel {
}
