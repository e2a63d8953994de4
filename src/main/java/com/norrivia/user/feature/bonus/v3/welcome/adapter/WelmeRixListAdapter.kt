package com.norrivia.user.feature.bonus.v3.welcome.adapter

/**
 * The welcome bonus list (one page's description, usage title and usage items); its rows are
 * built by welmerix.WelmeRixAdapterDelegate in list mode.
 */
class WelmeRixListAdapter {
    enum class ViewType : core.list.ViewType {
        DESCRIPTION,
        USAGE_TITLE,
        USAGE_ITEM,
    }
}
