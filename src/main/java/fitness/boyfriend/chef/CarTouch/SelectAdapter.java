package fitness.boyfriend.chef.CarTouch;

/** Adapter kept by gay.ground.price.SelectDialog; no member of it is called from Java. */
public class SelectAdapter {
}
