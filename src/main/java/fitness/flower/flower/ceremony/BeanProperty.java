package fitness.flower.flower.ceremony;

/** Property data kept by PropertyPresenter; no member of it is called from Java. */
public class BeanProperty {
}
