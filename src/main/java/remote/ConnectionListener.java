package remote;

import android.os.RemoteException;

import api.ApiClient;

import completion.ResultSink;

/** A call run on a connected client; its result goes to the sink. */
public interface ConnectionListener {
    void execute(ApiClient client, ResultSink sink) throws RemoteException;
}
