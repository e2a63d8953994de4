package app.sociallogin

import app.user.social.SocialUserResult
import io.reactivex.rxjava3.core.Observable
import social.UserSocialProvider

/**
 * The app's [UserSocialProvider]; the registration presenters take it as their social provider.
 * No social sign-in is linked here, so the user has no social profile.
 */
class SocialProviderImpl : UserSocialProvider {

    override fun observeSocialUser(): Observable<SocialUserResult> = Observable.just(SocialUserResult(null))
}
