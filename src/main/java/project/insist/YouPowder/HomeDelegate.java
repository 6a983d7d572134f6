package project.insist.YouPowder;

/**
 * Hands the home tab's actions to the trading screens. Stand-in: orders go through the trading engine, which is not in the tree.
 */
public class HomeDelegate {
}
