package mail.african.WoundMale.ObleTro;

/**
 * Callback that receives a result of type T.
 */
public interface ResultCallback<T> {
}
