/*
 * Lists how a snackbar ended: dismissed, or its action was performed.
 */
package com.norrivia.ds.component.snackbar

enum class DsSnackbarResult { DISMISSED, ACTION_PERFORMED }
