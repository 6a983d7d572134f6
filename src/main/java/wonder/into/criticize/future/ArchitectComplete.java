package wonder.into.criticize.future;

import java.util.HashMap;

/**
 * Parameters of the flash news request (news/flashlist): the time to page from and the page size.
 */
public class ArchitectComplete {

    public long time;
    public int limit;

    public void o00O000o(long time) {
        this.time = time;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public HashMap<String, String> cC() {
        HashMap<String, String> params = new HashMap<>();
        params.put("time", String.valueOf(time));
        params.put("limit", String.valueOf(limit));
        return params;
    }
}
