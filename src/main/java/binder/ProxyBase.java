package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** A remote service proxy whose calls answer with a reply parcel. */
public class ProxyBase extends BinderProxy {
    public ProxyBase(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    /** A parcel for a call, starting with the interface descriptor. */
    public Parcel obtainData() {
        return obtainParcel();
    }

    /** Sends the call [code] and hands back the reply (the caller recycles it); rethrows the remote side's exception. */
    public Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
