/*
 * Serializable holder for a list of DataBean records, each with an int id, a name and an int
 * subName.
 */
package romantic.talent.suggest.country;

import java.io.Serializable;
import java.util.List;

public class NatureOperate implements Serializable {

    public List<DataBean> data;

    public static class DataBean {

        public int symbol_id;
        public String symbol_name;
        public int symbol_subName;
    }
}
