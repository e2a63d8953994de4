/*
 * Supplies a single list view type, FILTER, through the ViewType interface.
 */
package com.norrivia.common.dialog.filters.ui.viewholder

import core.list.ViewType

enum class FiltersPickerViewType : ViewType {

    FILTER
}
