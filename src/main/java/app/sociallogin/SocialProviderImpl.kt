package app.sociallogin

import app.user.social.SocialUserResult
import io.reactivex.rxjava3.core.Observable
import social.StatsProvider
import social.UserSocialProvider

/**
 * The app's [UserSocialProvider]; the registration presenters take it as their social provider.
 * No social sign-in is linked here, so the user has no social profile (and no social stats: it is also the
 * refer-a-friend dependencies' [StatsProvider], whose members nothing reads).
 */
class SocialProviderImpl : UserSocialProvider, StatsProvider {

    override fun observeSocialUser(): Observable<SocialUserResult> = Observable.just(SocialUserResult(null))
}
