package project.insist.WoundMale;

/**
 * Quote observer a quote fragment holds.
 */
public class ObleTro_2 {
}
