/*
 * Lists the three sizes a flag can be shown at, small to large.
 */
package com.norrivia.ds.component.flag

enum class DsFlagSizeType { SMALL, MEDIUM, LARGE }
