package occupy.given.StatisticsParticipant.StatisticsParticipant;

/** Told when a row of a list is clicked (onClick with its position and data); the same as occupy.given.ObleTro.ObleTro.ObleTro_2. */
public interface OrderItemCallback extends occupy.given.ObleTro.ObleTro.ObleTro_2 {
}
