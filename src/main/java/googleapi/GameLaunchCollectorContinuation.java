package googleapi;

import android.os.IBinder;

import binder.ProxyBase;

/** The remote account accessor: the binder of another process behind the accessor interface. */
public class GameLaunchCollectorContinuation extends ProxyBase implements AccountAccessor {
    public final int kind;

    public GameLaunchCollectorContinuation(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
        this.kind = kind;
    }
}
