package freedom.couch.smooth;

import java.util.List;

/** Reply of the push settings request; its DetailListBean rows are listed by ParticipantActivity. */
public class PushResponse {

    public PushBean data;

    public static class PushBean {
        public List<DetailListBean> detailList;

        /** One push setting row. */
        public static class DetailListBean {
        }
    }
}
