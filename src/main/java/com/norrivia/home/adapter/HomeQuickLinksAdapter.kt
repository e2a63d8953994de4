package com.norrivia.home.adapter

/**
 * The quick-links row list of the home screen.
 */
class HomeQuickLinksAdapter {

    /** The row kinds of the quick-links list. */
    enum class ViewType : core.list.ViewType {
        QUICK_LINK,
    }
}
