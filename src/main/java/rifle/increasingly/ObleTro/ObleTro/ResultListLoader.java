package rifle.increasingly.ObleTro.ObleTro;

import com.base.libs.DataItemResult;

import java.util.ArrayList;

import rifle.country.sacred.CarTouch.CacheStore;

/**
 * Loads a list kept under a key: the list of results stored in the cache, or a new list holding
 * the given empty result.
 */
public class ResultListLoader {

    public static ArrayList load(DataItemResult empty, String key) {
        Object cached = CacheStore.get(key);
        if (cached instanceof Object[] && ((Object[]) cached).length > 0 && ((Object[]) cached)[0] instanceof ArrayList) {
            return (ArrayList) ((Object[]) cached)[0];
        }
        ArrayList<DataItemResult> list = new ArrayList<>();
        list.add(empty);
        return list;
    }
}
