/*
 * Keeps a shared stack of activities; peek returns the most recently pushed one, or null when the
 * stack is empty, reading it under the stack's own lock.
 */
package app.download;

import android.app.Activity;

import java.util.Stack;

public final class ActivityStack {

    public static final Stack<Activity> activities = new Stack<>();

    public static final class ActivityStackHolder {

        public static final ActivityStack instance = new ActivityStack();
    }

    public static Activity peek() {
        synchronized (activities) {
            int size = activities.size();
            if (size > 0) {
                return activities.get(size - 1);
            }
        }
        return null;
    }

}
