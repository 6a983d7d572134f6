package project.frequently.majority;

/**
 * One intro item handed to an intro request callback.
 */
public class IntroItem {
}
