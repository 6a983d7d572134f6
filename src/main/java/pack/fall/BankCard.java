package pack.fall;

/**
 * A bank card of the user; its code names the bank.
 */
public class BankCard {
    public String code;

    public String getCode() {
        return code;
    }
}
