package wonder.into.criticize.ObleTro;

/**
 * The list adapter of a pick-list popup (the login screen's saved-account list), holding rows of
 * T. A row's action reports its position and text to an {@link ObleTro_3}.
 */
public class ObleTro_2<T> {

    /** Told of a row's action: the row's position and its text. */
    public interface ObleTro_3 {
        void o0o0OO0o(int position, String text);
    }
}
