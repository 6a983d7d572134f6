package pack.simple.ExpensivePipe.ObleTro;

/**
 * A data set whose entries a renderer reads.
 */
public class CarTouch_2 {
}
