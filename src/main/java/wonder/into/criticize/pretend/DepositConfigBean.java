package wonder.into.criticize.pretend;

import java.util.List;

/**
 * The deposit configuration: its rules (Data.Rule), shown under the deposit amount. Gson fills
 * the public fields by name.
 */
public class DepositConfigBean {

    public Data data;

    public static class Data {

        public List<Rule> rule;

        /** One rule of the deposit bonus. */
        public static class Rule {
        }
    }
}
