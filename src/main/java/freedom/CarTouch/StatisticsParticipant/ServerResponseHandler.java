package freedom.CarTouch.StatisticsParticipant;

/**
 * Base of the engine's reply handler (NegotiateAdd): the listener the quote/trade engine hands
 * each server reply to; subclasses handle both forms of reply.
 */
public abstract class ServerResponseHandler implements freedom.CarTouch.ObleTro.ObleTro_2 {
}
