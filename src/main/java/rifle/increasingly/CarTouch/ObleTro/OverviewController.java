package rifle.increasingly.CarTouch.ObleTro;

/**
 * Controller of the account overview screen.
 */
public class OverviewController {
}
