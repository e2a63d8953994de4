package settingssync

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The settings in force and the pending ones that replace them once a change is confirmed, or
 * always when [forced].
 */
class SettingsChangeTracker(
    val settings: MutableStateFlow<Any?>,
    var pending: Any?,
    var forced: Boolean = false,
)
