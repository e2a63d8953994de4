/*
 * Lists the four states a checkbox can show, including indeterminate and warning.
 */
package com.norrivia.ds.component.checkbox

enum class DsCheckboxStatus { UNSELECTED, SELECTED, INDETERMINATE, WARNING }
