package signin;

import com.google.android.gms.common.api.Api;

import java.util.Set;

/** A sign-in under way: the client signing in, the scopes asked for and who hears the result. */
public class SignInCoordinator {
    public final Api.Client signInClient;
    public final SignInResultHandler resultHandler;
    public final Set scopes;

    public SignInCoordinator(Api.Client signInClient, SignInResultHandler resultHandler, Set scopes) {
        this.signInClient = signInClient;
        this.resultHandler = resultHandler;
        this.scopes = scopes;
    }
}
