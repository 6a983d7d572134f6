package moral.participant.need.joint;

import java.util.List;

/** Reply of the page's list request; romantic.talent.episode.ObleTro.ObleTro_2 lists its DataBean rows. */
public class CopeStruggle {

    public DataBeanX data;

    public static class DataBeanX {
        public List<DataBean> data;

        /** One row. */
        public static class DataBean {
        }
    }
}
