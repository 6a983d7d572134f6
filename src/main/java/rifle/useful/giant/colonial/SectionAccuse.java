package rifle.useful.giant.colonial;

import java.util.HashMap;

/**
 * Parameters of the news detail request; the news id is in the path, so the map is empty.
 */
public class SectionAccuse {

    public HashMap<String, String> cC() {
        return new HashMap<>();
    }
}
