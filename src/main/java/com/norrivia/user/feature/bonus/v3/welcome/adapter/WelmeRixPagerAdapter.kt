package com.norrivia.user.feature.bonus.v3.welcome.adapter

/**
 * The welcome bonus pager (one row per bonus page); its rows are built by
 * welmerix.WelmeRixAdapterDelegate in pager mode.
 */
class WelmeRixPagerAdapter {
    enum class ViewType : core.list.ViewType {
        PAGE,
    }
}
