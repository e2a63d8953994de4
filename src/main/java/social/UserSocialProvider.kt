package social

import app.user.social.SocialUserResult
import io.reactivex.rxjava3.core.Observable

/**
 * Supplies the user's social profile to refer-a-friend and registration.
 */
interface UserSocialProvider {

    /** The signed-in user's social profile, again on every change (the account header reads it). */
    fun observeSocialUser(): Observable<SocialUserResult>
}
