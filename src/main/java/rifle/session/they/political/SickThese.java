package rifle.session.they.political;

/**
 * The deposit channels (Data, its PayMap channels) of DepositChannelResponse, as a channel list
 * shows them.
 */
public class SickThese extends DepositChannelResponse {
}
