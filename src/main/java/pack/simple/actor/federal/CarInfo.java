package pack.simple.actor.federal;

/**
 * The product a session tracker follows.
 */
public class CarInfo {
}
