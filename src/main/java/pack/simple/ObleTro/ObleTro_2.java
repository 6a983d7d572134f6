package pack.simple.ObleTro;

/**
 * Point data a line renderer draws.
 */
public class ObleTro_2 {
}
