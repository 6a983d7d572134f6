package partner.CarTouch.ObleTro;

/**
 * The detail of a task.
 */
public class DetailPage {
}
