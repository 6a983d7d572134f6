package wonder.into.criticize.pretend;

import java.util.List;

/**
 * Deposit configuration response: the preset deposit amounts offered on the deposit screen.
 * Gson fills the public fields by name.
 */
public class AccidentGiant {

    public Data data;

    public static class Data {

        public List<FixedValueDeposit> fixedValueDeposit;

        /**
         * One preset amount. defaultValue "1" marks the amount selected at first; grantAmount is
         * the bonus granted with it (null when none); tag is the label shown on it; hot "1" marks
         * an amount shown with the thumb.
         */
        public static class FixedValueDeposit {
            public String fixedAmount;
            public String defaultValue;
            public String grantAmount;
            public String tag;
            public String hot;

            public boolean jX() {
                return "1".equals(hot);
            }
        }
    }
}
