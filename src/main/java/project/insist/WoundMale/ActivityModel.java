package project.insist.WoundMale;

/**
 * Model of an order screen, made by BaseOrderActivity for its activity.
 */
public class ActivityModel {
}
