/*
 * Lists the two ways a button icon's background can be drawn.
 */
package com.norrivia.ds.component.buttonicon

enum class DsButtonIconBackgroundType { ELEVATION, COLOR }
