package pack.fall;

/**
 * A bank to pick in the bank selection dialog: its code and name.
 */
public class Bank {
    public String code;
    public String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
