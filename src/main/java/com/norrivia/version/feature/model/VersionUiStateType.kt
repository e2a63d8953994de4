/*
 * Dialog UI states, parcelled by name in VersionDialogState, so constant names must stay stable.
 */
package com.norrivia.version.feature.model

enum class VersionUiStateType {
    INITIAL_STATE,
    FETCHING,
    PROGRESSING,
    ERROR
}
