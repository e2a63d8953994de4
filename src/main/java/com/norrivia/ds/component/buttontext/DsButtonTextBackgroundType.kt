/*
 * Lists the two ways a text button's background can be drawn.
 */
package com.norrivia.ds.component.buttontext

enum class DsButtonTextBackgroundType { ELEVATION, COLOR }
