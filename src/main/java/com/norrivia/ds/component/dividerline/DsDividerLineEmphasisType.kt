/*
 * Lists the three emphasis levels of a divider line, high to low.
 */
package com.norrivia.ds.component.dividerline

enum class DsDividerLineEmphasisType { HIGH, MEDIUM, LOW }
