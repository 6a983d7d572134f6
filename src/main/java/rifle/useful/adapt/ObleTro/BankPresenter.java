package rifle.useful.adapt.ObleTro;

/**
 * Presenter of the bank card list.
 */
public class BankPresenter {
}
