package pack.simple.actor.federal;

/**
 * A chart of a two-chart page.
 */
public class NothingCar {
}
