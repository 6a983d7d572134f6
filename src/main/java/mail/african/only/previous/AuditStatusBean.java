/*
 * Response type extending BaseResponse with an untyped ext field and a nested DataBean whose only
 * field is the boolean isInAudit; both getters are native.
 */
package mail.african.only.previous;

import com.s.ma;

import com.s.s;

import pack.criteria.pause.able.BaseResponse;

public class AuditStatusBean extends BaseResponse {
    public DataBean data;
    public Object ext;

    static {
        s.O0000oO0(767, AuditStatusBean.class);
        ma.O0000oO0_767_20(AuditStatusBean.class);
    }

    native public DataBean getData();

    public static class DataBean {
        public boolean isInAudit;

        static {
            s.O0000oO0(766, DataBean.class);
            ma.O0000oO0_766_20(DataBean.class);
        }

        native public boolean isInAudit();
    }
}
