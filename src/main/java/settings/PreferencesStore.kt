/*
 * Holds a PreferencesManager and declares PushState, with no members of its own.
 */
package settings

import preferences.PreferencesManager

class PreferencesStore(private val preferencesManager: PreferencesManager) : PushState
