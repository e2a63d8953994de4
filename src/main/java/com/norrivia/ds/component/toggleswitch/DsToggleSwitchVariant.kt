/*
 * Lists the two variants of a toggle switch, default and success.
 */
package com.norrivia.ds.component.toggleswitch

enum class DsToggleSwitchVariant { DEFAULT, SUCCESS }
