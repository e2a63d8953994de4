/*
 * Button backgrounds, elevation or color; DsButtonView maps attribute values 0 and 1 here.
 */
package com.norrivia.ds.component.button

enum class DsButtonBackgroundType {
    ELEVATION,
    COLOR,
}
