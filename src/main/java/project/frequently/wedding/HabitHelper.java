package project.frequently.wedding;

/**
 * Helper of a filter list.
 */
public class HabitHelper {
}
