package constitutional.CarTouch.StatisticsParticipant.StatisticsParticipant;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens in the order they were created (BaseActivity adds each in onCreate and removes
 * it in finish/onDestroy). Screens are named by their class's simple name.
 */
public class ActivityStack {

    private static volatile ActivityStack sInstance;

    private final List<Activity> mActivities = new ArrayList<>();

    protected ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (sInstance == null) {
            synchronized (ActivityStack.class) {
                if (sInstance == null) {
                    sInstance = new ActivityStack();
                }
            }
        }
        return sInstance;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public synchronized boolean contains(Activity activity) {
        return activity != null && mActivities.contains(activity);
    }

    /**
     * The screen added last, or null when none is open.
     */
    public synchronized Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * Finishes every open screen whose class has this simple name.
     */
    /** The screen in front, as ActivityManager calls it. */
    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    public void finishActivity(String name) {
        List<Activity> targets = new ArrayList<>();
        synchronized (this) {
            for (Activity activity : mActivities) {
                if (activity.getClass().getSimpleName().equals(name)) {
                    targets.add(activity);
                }
            }
            mActivities.removeAll(targets);
        }
        for (Activity activity : targets) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every screen above the newest one with this simple name; without such a screen
     * nothing is finished.
     */
    public void finishAbove(String name) {
        List<Activity> targets = new ArrayList<>();
        synchronized (this) {
            int index = -1;
            for (int i = mActivities.size() - 1; i >= 0; i--) {
                if (mActivities.get(i).getClass().getSimpleName().equals(name)) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            targets.addAll(mActivities.subList(index + 1, mActivities.size()));
            mActivities.removeAll(targets);
        }
        for (Activity activity : targets) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
