/*
 * Lists the two sizes a text button can take, small or medium.
 */
package com.norrivia.ds.component.buttontext

enum class DsButtonTextSizeType { SMALL, MEDIUM }
