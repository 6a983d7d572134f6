package moral.solid.album.weight;

import java.util.HashMap;

/**
 * Parameters of the news list request (news/v2/more): the time to page from, the ids already
 * loaded and the page size.
 */
public class SmileMaster {

    public long time;
    public String lastIds;
    public int limit;

    public void o00O000o(long time) {
        this.time = time;
    }

    public void o0oOooo(String lastIds) {
        this.lastIds = lastIds;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public HashMap<String, String> cC() {
        HashMap<String, String> params = new HashMap<>();
        params.put("time", String.valueOf(time));
        params.put("lastIds", lastIds == null ? "" : lastIds);
        params.put("limit", String.valueOf(limit));
        return params;
    }
}
