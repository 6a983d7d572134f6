package pack.simple.actor.discourse;

/**
 * The data of one panel of a two-panel page.
 */
public class PanelData {
}
