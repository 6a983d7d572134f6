package pack.simple.actor.discourse;

/**
 * A buffer of chart data items of a chart data manager.
 */
public class DataBuffer {
}
