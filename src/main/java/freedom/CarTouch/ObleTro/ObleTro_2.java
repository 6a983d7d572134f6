package freedom.CarTouch.ObleTro;

/**
 * Listener of the quote/trade engine (StandTowards.ooOOO0OO registers it): each server reply
 * arrives as a command number with its notification, value and sequence, and either an object
 * (quote data) or a JSON string.
 */
public interface ObleTro_2 {

    void onServerResponse(int cmd, int iNotification, Object value, int iValue, int uSeq);

    void onServerResponse(int cmd, int iNotification, int iValue, int uSeq, String strObject);
}
