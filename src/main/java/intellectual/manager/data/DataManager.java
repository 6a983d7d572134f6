package intellectual.manager.data;

/**
 * Data manager of the parameter edit screen.
 */
public class DataManager {
}
