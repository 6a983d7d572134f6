package project.frequently.ObleTro;

/**
 * Helper view a fragment holds (a trade dialog, a pitch view).
 */
public class ObleTro_2 {
}
