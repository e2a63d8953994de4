/*
 * Lists the four sizes of the content loader, extra small to large.
 */
package com.norrivia.ds.component.contentloader

enum class DsContentLoaderSize { EXTRA_SMALL, SMALL, MEDIUM, LARGE }
