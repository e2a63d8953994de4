package com.norrivia.core.link

/** Which links only a logged-in user can open. */
object DeepLinkLoginRules {

    /**
     * Links into the user's account screens, and game links that launch the game for real money
     * (a game link plays for real unless it says otherwise).
     */
    @JvmStatic
    fun requiresLogin(data: DeepLinkData): Boolean =
        data is UserProfileDeepLinkData || (data is GameDeepLinkData && data.isRealPlay != false)
}
