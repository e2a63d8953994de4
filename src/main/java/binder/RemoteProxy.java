package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The caller's side of a remote interface: parcels carry its token, and calls go through remote. */
public class RemoteProxy {
    public final IBinder remote;

    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /** A new request parcel headed with the interface token. */
    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** Sends the request with the given code and waits for its reply; both parcels are recycled. */
    public void sendTransaction(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
