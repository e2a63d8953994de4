/*
 * Holds the colour tokens of compose screens as constructor parameters whose defaults make up the
 * light set. The companion builds two instances once: light, with every default, and dark, which
 * overrides only some parameters, so any token it leaves out (alert, rating, result-tile, primary,
 * accent and close-button colours among them) has the same value in both themes. The public values
 * are read directly as properties. The private ones are reached only through the accessor
 * functions, which also give shared meanings to some public tokens: onBackground and textPrimary()
 * both return textPrimary, and divider returns dividerLow.
 */
package theme

import androidx.compose.ui.graphics.Color
import com.norrivia.core.theme.ThemeType

/**
 * The app's colour tokens for compose screens, read through [LocalAppColors].
 */
class AppColors(
    val background: Color = Color(0xFFFFFFFF),
    val textPrimary: Color = Color(0xFF1A1A1A),
    val textSecondary: Color = Color(0xFF5C5C5C),
    val headingText: Color = Color(0xFF1A1A1A),
    val bodyText: Color = Color(0xFF333333),
    val onSecondaryFixed: Color = Color(0xFF1A1A1A),
    val iconTint: Color = Color(0xFF333333),
    val skeleton: Color = Color(0xFFE0E0E0),
    val ratingActive: Color = Color(0xFFF5A623),
    val ratingInactive: Color = Color(0xFFC4C4C4),
    val balanceText: Color = Color(0xFF1A1A1A),
    val currencyText: Color = Color(0xFF5C5C5C),
    val dividerHigh: Color = Color(0xFF8A8A8A),
    val dividerMedium: Color = Color(0xFFC4C4C4),
    val dividerLow: Color = Color(0xFFE8E8E8),
    val alertSuccessIcon: Color = Color(0xFF1E7B34),
    val alertSuccessText: Color = Color(0xFF14532D),
    val alertWarningIcon: Color = Color(0xFFB26A00),
    val alertWarningText: Color = Color(0xFF5C3A00),
    val alertDangerIcon: Color = Color(0xFFC62828),
    val alertDangerText: Color = Color(0xFF7F1D1D),
    val alertInfoIcon: Color = Color(0xFF1565C0),
    val alertInfoText: Color = Color(0xFF0D3C73),
    val surfaceColor: Color = Color(0xFFFFFFFF),
    val tabSelected: Color = Color(0xFF1A1A1A),
    val tabSelectedEnabled: Color = Color(0xFF1565C0),
    val tabUnselected: Color = Color(0xFF8A8A8A),
    val tabUnselectedEnabled: Color = Color(0xFF5C5C5C),
    val primaryText: Color = Color(0xFF1A1A1A),
    val descriptionText: Color = Color(0xFF5C5C5C),
    val messageText: Color = Color(0xFF5C5C5C),
    val placeholderText: Color = Color(0xFF8A8A8A),
    val searchInputText: Color = Color(0xFF1A1A1A),
    val searchFieldBackground: Color = Color(0xFFF2F2F2),
    val resultTextDefault: Color = Color(0xFFFFFFFF),
    val resultTextHighlighted: Color = Color(0xFF1A1A1A),
    val resultTextContrast: Color = Color(0xFFFFFFFF),
    val firstIconResultBackground: Color = Color(0xFF1565C0),
    val secondIconResultBackground: Color = Color(0xFF6A1B9A),
    val thirdIconResultBackground: Color = Color(0xFF2E7D32),
    val fourthIconResultBackground: Color = Color(0xFFC62828),
    val fifthIconResultBackground: Color = Color(0xFFEF6C00),
    val animatedResultBackground: Color = Color(0xFF37474F),
    val firstTextResultBackground: Color = Color(0xFFFFD54F),
    val secondTextResultBackground: Color = Color(0xFF455A64),
    val thirdTextResultBackground: Color = Color(0xFFFFB300),
    val resultBorderDefault: Color = Color(0xFFE0E0E0),
    val resultBorderStrong: Color = Color(0xFF1A1A1A),
    val textAccent: Color = Color(0xFFF5A623),
    val surfaceElevated: Color = Color(0xFFFFFFFF),
    val dialogBackground: Color = Color(0xFFFFFFFF),
    val cardBackground: Color = Color(0xFFFFFFFF),
    val cardHeaderBackground: Color = Color(0xFFF2F2F2),
    private val primaryColor: Color = Color(0xFF1565C0),
    private val accentColor: Color = Color(0xFFF5A623),
    private val closeButtonColor: Color = Color(0xFF000000),
    private val closeIconColor: Color = Color(0xFFFFFFFF),
    private val tileColor: Color = Color(0xFFF2F2F2),
) {
    // Returns the private closeButtonColor; dark does not override it, so it is black in both
    // sets.
    fun closeButtonBackground(): Color = closeButtonColor

    // Dark keeps the default here as well, so the icon is white in both sets.
    fun closeIconTint(): Color = closeIconColor

    // Resolves to F2F2F2 in the light set and 2A2A2A in the dark set, which overrides tileColor.
    fun tileBackground(): Color = tileColor

    // The same private primaryColor also backs textSelected and iconSelected, so changing it
    // recolours all three; dark does not override it.
    fun primary(): Color = primaryColor

    // accentColor starts with the same value as textAccent and ratingActive, but the three are
    // separate parameters, so overriding one leaves the others unchanged.
    fun accent(): Color = accentColor

    // Content drawn on background: textPrimary is 1A1A1A on white in the light set and white on
    // 121212 in the dark set.
    fun onBackground(): Color = textPrimary

    // A function and a property may share the name textPrimary; colors.textPrimary reads the
    // property and colors.textPrimary() calls this function, and both give the same value.
    fun textPrimary(): Color = textPrimary

    /** A selected row's text (the filter picker's chosen filter). */
    fun textSelected(): Color = primaryColor

    /** A selected row's check mark. */
    fun iconSelected(): Color = primaryColor

    /** The line between list rows. */
    fun divider(): Color = dividerLow

    // of returns one of these two shared instances on every call. Only ThemeType.DARK selects the
    // dark set; any other theme type gets the light set.
    companion object {
        /**
         * Equal in values to the AppColors() default of LocalAppColors, but it is a separate
         * instance.
         */
        private val light = AppColors()

        /** The dark theme's set: light text and icons on the dark theme's background and surfaces. */
        private val dark = AppColors(
            background = Color(0xFF121212),
            textPrimary = Color(0xFFFFFFFF),
            textSecondary = Color(0xFFB3B3B3),
            headingText = Color(0xFFFFFFFF),
            bodyText = Color(0xFFE0E0E0),
            onSecondaryFixed = Color(0xFFFFFFFF),
            iconTint = Color(0xFFE0E0E0),
            skeleton = Color(0xFF2A2A2A),
            balanceText = Color(0xFFFFFFFF),
            currencyText = Color(0xFFB3B3B3),
            dividerLow = Color(0xFF2A2A2A),
            surfaceColor = Color(0xFF1E1E1E),
            tabSelected = Color(0xFFFFFFFF),
            tabUnselectedEnabled = Color(0xFFB3B3B3),
            primaryText = Color(0xFFFFFFFF),
            descriptionText = Color(0xFFB3B3B3),
            messageText = Color(0xFFB3B3B3),
            searchInputText = Color(0xFFFFFFFF),
            searchFieldBackground = Color(0xFF2A2A2A),
            resultTextHighlighted = Color(0xFFFFFFFF),
            surfaceElevated = Color(0xFF1E1E1E),
            dialogBackground = Color(0xFF1E1E1E),
            cardBackground = Color(0xFF1E1E1E),
            cardHeaderBackground = Color(0xFF2A2A2A),
            tileColor = Color(0xFF2A2A2A),
        )

        /** The colour set of the app's [themeType]. */
        fun of(themeType: ThemeType): AppColors = if (themeType == ThemeType.DARK) dark else light
    }
}
