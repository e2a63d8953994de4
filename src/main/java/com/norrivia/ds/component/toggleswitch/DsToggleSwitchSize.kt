/*
 * Lists the two sizes a toggle switch can take, small or medium.
 */
package com.norrivia.ds.component.toggleswitch

enum class DsToggleSwitchSize { SMALL, MEDIUM }
