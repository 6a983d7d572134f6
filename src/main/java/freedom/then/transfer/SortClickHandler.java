package freedom.then.transfer;

/** Click handler of the sorted quote list; no member of it is called from Java. */
public class SortClickHandler {
}
