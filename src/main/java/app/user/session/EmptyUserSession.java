/*
 * Supplies a UserSession that holds nothing. isLoggedIn returns false, getData returns a newly
 * built default UserData, and every other getter returns null. Through the interface defaults,
 * this makes isGuest true, getUserId null and requiresActivation true.
 */
package app.user.session;

import com.norrivia.user.data.model.UserBalance;
import com.norrivia.user.data.model.UserData;
import com.norrivia.user.data.model.UserDetails;
import com.norrivia.user.data.model.UserSetting;

public final class EmptyUserSession implements UserSession {

    /**
     * Each call builds a new UserData, so no two callers share one instance.
     */
    @Override
    public final UserData getData() {
        // All fields left at their defaults
        return new UserData();
    }

    @Override
    public final UserBalance getBalance() {
        return null;
    }

    @Override
    public final String getSessionId() {
        return null;
    }

    @Override
    public final String getPassword() {
        return null;
    }

    @Override
    public final String getUsername() {
        return null;
    }

    @Override
    public final UserSetting getSettings() {
        return null;
    }

    @Override
    public final String getToken() {
        return null;
    }

    @Override
    public final boolean isLoggedIn() {
        return false;
    }

    @Override
    public final UserDetails getDetails() {
        return null;
    }

    @Override
    public final String getAccountId() {
        return null;
    }
}
