package pack.fall;

/**
 * A bank card of the user: the code and the name of its bank.
 */
public class BankCard {
    public String code;
    public String name;
    public String bankAccountNumber;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }
}
