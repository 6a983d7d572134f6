package pack.citizen.ExpensivePipe.StatisticsParticipant;

/**
 * Presenter of an item's detail screen.
 */
public class ItemDetailPresenter {
}
