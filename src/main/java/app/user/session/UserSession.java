package app.user.session;

import com.norrivia.user.data.model.UserBalance;
import com.norrivia.user.data.model.UserData;
import com.norrivia.user.data.model.UserDetails;
import com.norrivia.user.data.model.UserSetting;
import accountstate.AccountState;

/**
 * Read-only view of a session; EmptyUserSession shows that most getters may return null.
 */
public interface UserSession extends AccountState {

    UserData getData();

    UserBalance getBalance();

    String getSessionId();

    String getPassword();

    String getUsername();

    UserSetting getSettings();

    String getToken();

    boolean isLoggedIn();

    UserDetails getDetails();

    String getAccountId();

    /** A session without a login is a guest's. */
    default boolean isGuest() {
        return !isLoggedIn();
    }

    /** The player's user id from the session's details; null while no details are held. */
    default Long getUserId() {
        UserDetails details = getDetails();
        return details == null ? null : details.getUserId();
    }

    /**
     * The account still waits for the activation link's code unless it is logged in with an
     * e-mail the server has confirmed (a guest is activated and logged in by the code).
     */
    @Override
    default boolean requiresActivation() {
        UserData data = getData();
        return !isLoggedIn() || data == null || !Boolean.TRUE.equals(data.getEmailVerified());
    }
}
