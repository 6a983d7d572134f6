package rifle.increasingly.CarTouch.StatisticsParticipant;

/**
 * Controller of the wallet balance view.
 */
public class WalletController {
}
