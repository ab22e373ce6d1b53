package app.infoc.report.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A thread-safe list of registered items, e.g. listeners.
 */
public class Registry<T> {

    private final List<T> items = new ArrayList<>();

    public synchronized void register(T item) {
        if (item != null && !items.contains(item)) {
            items.add(item);
        }
    }

    public synchronized void unregister(T item) {
        items.remove(item);
    }

    /** A copy, safe to walk while others register. */
    public synchronized List<T> snapshot() {
        return new ArrayList<>(items);
    }
}
