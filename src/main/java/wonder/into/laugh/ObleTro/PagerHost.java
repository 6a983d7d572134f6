package wonder.into.laugh.ObleTro;

/**
 * Host of a record pager.
 */
public class PagerHost {
}
