package app.sociallogin

import social.UserSocialProvider

/**
 * The app's [UserSocialProvider]; the registration presenters take it as their social provider.
 */
class SocialProviderImpl : UserSocialProvider
