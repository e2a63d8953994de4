/*
 * Holds one logged-in user's session as a fixed value: the constructor stores every field once,
 * and each getter returns the stored reference as is. Some getters overlap: getData and
 * getUserData both return userData, and getSettings and getSetting both return setting, so callers
 * see the same objects through either name. isLoggedIn is fixed at true, and the account id is
 * derived from the numeric user id.
 */
package app.user.session;

import com.norrivia.user.data.model.UserBalance;
import com.norrivia.user.data.model.UserData;
import com.norrivia.user.data.model.UserDetails;
import com.norrivia.user.data.model.UserSetting;

/**
 * The session of a logged-in user: ids and credentials from the login, with the user data,
 * details, balance and settings fetched for it.
 */
public final class UserSessionData implements UserSession {

    private final Long userId;
    private final String username;
    private final String password;
    private final String sessionId;
    private final UserData userData;
    private final UserDetails details;
    private final UserBalance balance;
    private final UserSetting setting;
    private final String token;

    /**
     * No argument is checked, so nulls are stored as given and come back from the getters.
     */
    public UserSessionData(Long userId, String username, String password, String sessionId, UserData userData,
            UserDetails details, UserBalance balance, UserSetting setting, String token) {
        this.userId = userId;
        this.username = username;
        this.password = password;
        this.sessionId = sessionId;
        this.userData = userData;
        this.details = details;
        this.balance = balance;
        this.setting = setting;
        this.token = token;
    }

    public Long getUserId() {
        return userId;
    }

    public UserData getUserData() {
        return userData;
    }

    public UserSetting getSetting() {
        return setting;
    }

    @Override
    public UserData getData() {
        return userData;
    }

    @Override
    public UserBalance getBalance() {
        return balance;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public UserSetting getSettings() {
        return setting;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public boolean isLoggedIn() {
        // Constant, so any instance of this class counts as logged in.
        return true;
    }

    @Override
    public UserDetails getDetails() {
        return details;
    }

    @Override
    public String getAccountId() {
        // A null userId gives a null account id; userId 42 gives "42".
        return userId != null ? String.valueOf(userId) : null;
    }
}
