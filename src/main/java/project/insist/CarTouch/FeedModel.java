package project.insist.CarTouch;

/**
 * Model of the feed list.
 */
public class FeedModel {
}
