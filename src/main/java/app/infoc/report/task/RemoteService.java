package app.infoc.report.task;

import android.os.RemoteException;

/**
 * A reporter in another process that uploads when triggered (native mode).
 */
public interface RemoteService {
    void trigger() throws RemoteException;
}
