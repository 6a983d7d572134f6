package pack.simple.actor.federal;

/**
 * One panel of a two-panel page.
 */
public class PanelView {
}
