package rifle.useful.stretch.another;

/**
 * Data service of an order screen.
 */
public class DataService {
}
