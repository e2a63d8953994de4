package signin;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

import googleapi.AccountAccessor;

/** Hears the end of a sign-in: keeps the account accessor and scopes, and asks for the remote service once connected. */
public class SignInResultHandler {
    /** Asks the remote service for the account's scopes. */
    public interface RemoteServiceClient {
        void requestRemoteService(AccountAccessor accessor, Set scopes);
    }

    public final RemoteServiceClient apiClient;
    public AccountAccessor accountAccessor;
    public Set scopes;
    public boolean connected;
    /** The failure the last sign-in ended with. */
    public ConnectionResult failure;

    public SignInResultHandler(RemoteServiceClient apiClient) {
        this.apiClient = apiClient;
    }

    public void onSignInFailed(ConnectionResult result) {
        failure = result;
    }
}
