package rifle.useful.stretch.another;

/**
 * The paged record list (DataBeanX, its DataBean rows) of the record responses.
 */
public class ConstantProvince extends OrderRecordResponse {
}
