package potentially.incorporate.crash.CarTouch;

/** Task shown by TaskView; no member of it is called from Java. */
public class TaskItem {
}
