package com.norrivia.link

import com.norrivia.core.link.TicketDeepLinkData
import com.norrivia.core.link.UserDeepLinkData

/** Checks on the dynamic links the app was opened with. */
object DynamicLinkUtils {

    /** A promo link is valid when it carries a non-blank promo code, which the registration then applies itself. */
    fun isPromoLinkValid(link: DynamicLink): Boolean = !link.promoCode.isNullOrBlank()
}

/** A refer-a-friend link: the invite brings its own bonus, so registration offers no coupon field beside it. */
val DynamicLink.isBonusLink: Boolean
    get() = rafData != null

/** A refer-a-friend link (it carries RAF data). */
fun DynamicLink.isRafLink(): Boolean = isBonusLink

/**
 * A user's invite: a shared profile or ticket opened as a referrer invite, as the deep-link router
 * tells them apart.
 */
fun DynamicLink.isSocialLink(): Boolean = when (val data = deepLinkData) {
    is UserDeepLinkData -> data.isReferrerInvite()
    is TicketDeepLinkData -> data.isReferrerInvite
    else -> false
}

/** The inviting user's id: the shared profile's, or the shared ticket's user's. */
fun DynamicLink.getSocialUserId(): String? = when (val data = deepLinkData) {
    is UserDeepLinkData -> data.id
    is TicketDeepLinkData -> data.user?.id
    else -> null
}
