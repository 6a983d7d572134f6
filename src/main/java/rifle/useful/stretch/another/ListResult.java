package rifle.useful.stretch.another;

/**
 * A paged record list (DataBeanX, its DataBean rows) as a record list page loads it.
 */
public class ListResult extends OrderRecordResponse {
}
