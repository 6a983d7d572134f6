package gay.penalty.eager.overall;

/** A deposit address of a currency, as the payment service sends it. */
public class AddressBean {

    public Data data;

    public static class Data {
        public String address;
        public String currency;
        public String chain;
    }
}
