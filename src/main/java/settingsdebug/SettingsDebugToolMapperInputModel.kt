package settingsdebug

/**
 * What the debug tools screen shows: whether Chucker is on and available, whether the visualization test can be
 * opened, and whether a Firebase or social token exists to be copied.
 */
data class SettingsDebugToolMapperInputModel(
    val useChucker: Boolean,
    val hasVisualizationTest: Boolean,
    val hasChucker: Boolean,
    val hasFirebaseToken: Boolean,
    val hasSocialToken: Boolean,
)
