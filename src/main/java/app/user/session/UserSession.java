package app.user.session;

import com.norrivia.user.data.model.UserBalance;
import com.norrivia.user.data.model.UserData;
import com.norrivia.user.data.model.UserDetails;
import com.norrivia.user.data.model.UserSetting;

/**
 * Read-only view of a session; EmptyUserSession shows that most getters may return null.
 */
public interface UserSession {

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
}
