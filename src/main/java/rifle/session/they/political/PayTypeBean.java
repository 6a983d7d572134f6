package rifle.session.they.political;

/**
 * The pay types of the deposit screen: the deposit channels (Data, its PayMap channels and their
 * AdInfo) of DepositChannelResponse.
 */
public class PayTypeBean extends DepositChannelResponse {
}
