/*
 * Lists the three sizes a button icon can take, small to large.
 */
package com.norrivia.ds.component.buttonicon

enum class DsButtonIconSizeType { SMALL, MEDIUM, LARGE }
