/*
 * Declares DialogPagerAdapter with a nested list view type whose only value is PAGE_ITEM.
 */
package com.norrivia.common.dialog.pager.adapter

class DialogPagerAdapter
{

    enum class ViewType : core.list.ViewType {
        PAGE_ITEM
    }
}
