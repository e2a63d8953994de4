/*
 * Four button variants, which DsButtonView reads from attribute values 0 to 3.
 */
package com.norrivia.ds.component.button

enum class DsButtonVariantType {
    PRIMARY,
    PRIMARY_ALT,
    SECONDARY,
    TERTIARY,
}
