package com.norrivia.home.adapter

import core.list.ViewType

/**
 * The row kinds the home list shares: banners, quick links and their loading placeholders.
 */
enum class HomeCommonViewTypes : ViewType {
    MAINTENANCE_BANNER,
    GUEST_BANNER,
    PROMO_BANNERS_LOADING,
    PROMO_BANNERS,
    QUICK_LINKS_LOADING,
    QUICK_LINKS,
}
