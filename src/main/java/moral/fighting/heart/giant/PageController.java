package moral.fighting.heart.giant;

/** Page controller kept by RecordPagerFragment; no member of it is called from Java. */
public class PageController {
}
