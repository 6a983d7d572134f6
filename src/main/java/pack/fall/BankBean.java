package pack.fall;

/**
 * A bank a deposit can be made through: its code and name.
 */
public class BankBean {
    public String code;
    public String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
