package rifle.session.they.political;

/**
 * The pay configuration of the deposit screen: the deposit channels (Data, its PayMap channels)
 * of DepositChannelResponse.
 */
public class PayConfigResponse extends DepositChannelResponse {
}
