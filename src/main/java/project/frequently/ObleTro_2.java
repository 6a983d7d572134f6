package project.frequently;

/**
 * Data helper a member fragment holds.
 */
public class ObleTro_2 {
}
