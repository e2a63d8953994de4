/*
 * Lists the four style variants a text button can be drawn with.
 */
package com.norrivia.ds.component.buttontext

enum class DsButtonTextVariantType { PRIMARY, PRIMARY_ALT, SECONDARY, TERTIARY }
