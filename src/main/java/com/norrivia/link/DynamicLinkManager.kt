package com.norrivia.link

import android.content.Context
import com.google.gson.Gson

/**
 * Keeps the attribution link the app was last opened or installed with, and the invite link of a referred
 * install (the one registration and the splash screen credit the invite reward to).
 */
class DynamicLinkManager(
    private val context: Context,
    private val gson: Gson,
) {

    /** The last AppsFlyer link routed by the app, or null before any. */
    @Volatile
    var lastDynamicLink: DynamicLink? = null
        private set

    /** The link of the invite that brought this install, once its reward link has been resolved. */
    @Volatile
    var lastInviteLink: DynamicLink? = null
        private set

    fun persistDynamicLink(dynamicLink: DynamicLink) {
        lastDynamicLink = dynamicLink
    }

    /** Drops the promo codes the kept links carry, so a later registration is not prefilled with them again. */
    fun clearStoredPromoCodes() {
        lastDynamicLink = lastDynamicLink?.copy(promoCode = null)
        lastInviteLink = lastInviteLink?.copy(promoCode = null)
    }

    /**
     * Takes the deferred link resolved for the invite reward. A resolved link makes the last routed link the
     * invite link; null (no link, or no campaign params) leaves the install without an invite.
     */
    fun handleReward(deepLink: String?) {
        lastInviteLink = if (deepLink != null) lastDynamicLink else null
    }
}
