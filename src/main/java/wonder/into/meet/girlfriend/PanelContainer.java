package wonder.into.meet.girlfriend;

/**
 * The container of the two panels of a two-panel page.
 */
public class PanelContainer {
}
