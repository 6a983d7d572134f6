package intellectual.combine.WoundMale;

/**
 * Combined presenter of the mine tab.
 */
public class CombinePresenter {
}
