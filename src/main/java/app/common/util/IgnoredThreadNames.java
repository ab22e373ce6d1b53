package app.common.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Names of threads that CommonUtils.buildThreadStacksJson leaves out of its dump; a thread is
 * left out when its name equals or starts with one of them. Empty until something adds names.
 */
public final class IgnoredThreadNames {

    public static final List<String> names = new CopyOnWriteArrayList<>();

    private IgnoredThreadNames() {
    }
}
