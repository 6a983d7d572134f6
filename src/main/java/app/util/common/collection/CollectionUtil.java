package app.util.common.collection;

import java.util.ArrayList;
import java.util.Arrays;

public class CollectionUtil {

    /**
     * A null array gives an empty list.
     */
    public static <T> ArrayList<T> toArrayList(T[] array) {
        if (array == null) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(Arrays.asList(array));
    }
}
