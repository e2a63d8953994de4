package theme

/** An activity that knows the theme it was created with, so a theme change can be checked against it. */
interface ThemedActivity {
    val appliedThemeId: Int
}
