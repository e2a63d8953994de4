/*
 * Button sizes small, medium and large, read by DsButtonView from attribute values 0 to 2.
 */
package com.norrivia.ds.component.button

enum class DsButtonSizeType {
    SMALL,
    MEDIUM,
    LARGE,
}
