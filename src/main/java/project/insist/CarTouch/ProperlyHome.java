package project.insist.CarTouch;

/**
 * Page helper; its ObleTro_2 listener hears an index, a text and a tag.
 */
public class ProperlyHome {

    public interface ObleTro_2 {
        void oo0Oo0o(int index, String text, int tag);
    }
}
