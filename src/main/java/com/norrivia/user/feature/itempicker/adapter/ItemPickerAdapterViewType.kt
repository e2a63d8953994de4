/*
 * The single row kind used by the item picker list.
 */
package com.norrivia.user.feature.itempicker.adapter

import core.list.ViewType

internal enum class `ItemPickerAdapter$ViewType` : ViewType {

    ITEM;
}
