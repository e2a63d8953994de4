/*
 * Lists the four style variants a button icon can be drawn with.
 */
package com.norrivia.ds.component.buttonicon

enum class DsButtonIconVariantType { PRIMARY, PRIMARY_ALT, SECONDARY, TERTIARY }
