package intellectual.combine.task.social;

/**
 * Partner object a screen holds.
 */
public class BonePartnership {
}
