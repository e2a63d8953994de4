package com.norrivia.link

/** Checks on the dynamic links the app was opened with. */
object DynamicLinkUtils {

    /** A promo link is valid when it carries a non-blank promo code, which the registration then applies itself. */
    fun isPromoLinkValid(link: DynamicLink): Boolean = !link.promoCode.isNullOrBlank()
}

/** A refer-a-friend link: the invite brings its own bonus, so registration offers no coupon field beside it. */
val DynamicLink.isBonusLink: Boolean
    get() = rafData != null
