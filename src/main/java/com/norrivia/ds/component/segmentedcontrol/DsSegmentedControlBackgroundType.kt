/*
 * Lists the two ways a segmented control's background can be drawn.
 */
package com.norrivia.ds.component.segmentedcontrol

enum class DsSegmentedControlBackgroundType { ELEVATION, COLOR }
