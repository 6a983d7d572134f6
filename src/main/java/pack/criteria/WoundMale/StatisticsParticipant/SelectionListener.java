/*
 * Two argument-free callbacks: one for when a selection is cleared, one for when an item is
 * picked.
 */
package pack.criteria.WoundMale.StatisticsParticipant;

public interface SelectionListener
{

    public abstract void onSelectionCleared();

    public abstract void onItemSelected();
}
