package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The design system's colour tokens for its compose components (alerts, icon buttons), read
 * through [LocalDsColors]. Each button variant has an elevation and a colour background set.
 */
class DsColors(
    val infoBackground: Color = Color(0xFFE3F0FB),
    val infoBorder: Color = Color(0xFF1F6FB2),
    val warningBackground: Color = Color(0xFFFFF4E0),
    val warningBorder: Color = Color(0xFFB26A00),
    val successBackground: Color = Color(0xFFE6F4EA),
    val successBorder: Color = Color(0xFF1E7B34),
    val errorBackground: Color = Color(0xFFFDECEA),
    val errorBorder: Color = Color(0xFFC62828),
    val primaryElevationRipple: Color = Color(0x33FFFFFF),
    val primaryColorRipple: Color = Color(0x33FFFFFF),
    val primaryAltElevationRipple: Color = Color(0x331A1A1A),
    val primaryAltColorRipple: Color = Color(0x331A1A1A),
    val secondaryElevationRipple: Color = Color(0x331A1A1A),
    val secondaryColorRipple: Color = Color(0x331A1A1A),
    val tertiaryElevationRipple: Color = Color(0x331A1A1A),
    val tertiaryColorRipple: Color = Color(0x331A1A1A),
    val disabledElevationRipple: Color = Color(0x00000000),
    val primaryElevationContentActive: Color = Color(0xFFFFFFFF),
    val primaryElevationContentInactive: Color = Color(0xFFFFFFFF),
    val primaryAltElevationContentActive: Color = Color(0xFF1A1A1A),
    val primaryAltElevationContentInactive: Color = Color(0xFF1A1A1A),
    val secondaryElevationContentActive: Color = Color(0xFF1A1A1A),
    val secondaryElevationContentInactive: Color = Color(0xFF5C5C5C),
    val tertiaryElevationContentActive: Color = Color(0xFF1A1A1A),
    val tertiaryElevationContentInactive: Color = Color(0xFF5C5C5C),
    val primaryColorContentActive: Color = Color(0xFFFFFFFF),
    val primaryColorContentInactive: Color = Color(0xFFFFFFFF),
    val primaryAltColorContentActive: Color = Color(0xFF1A1A1A),
    val primaryAltColorContentInactive: Color = Color(0xFF1A1A1A),
    val secondaryColorContentActive: Color = Color(0xFF1A1A1A),
    val secondaryColorContentInactive: Color = Color(0xFF5C5C5C),
    val tertiaryColorContentActive: Color = Color(0xFF1A1A1A),
    val tertiaryColorContentInactive: Color = Color(0xFF5C5C5C),
    val disabledPrimaryContentActive: Color = Color(0xFF8A8A8A),
    val disabledSecondaryContentActive: Color = Color(0xFF8A8A8A),
    val disabledTertiaryContentActive: Color = Color(0xFF8A8A8A),
    val disabledContentInactive: Color = Color(0xFFC4C4C4),
    val primaryElevationBackgroundActive: Color = Color(0xFF0B5D3B),
    val primaryElevationBackgroundInactive: Color = Color(0xFF0B5D3B),
    val primaryColorBackgroundActive: Color = Color(0xFF0B5D3B),
    val primaryColorBackgroundInactive: Color = Color(0xFF0B5D3B),
    val primaryAltElevationBackgroundActive: Color = Color(0xFFFFFFFF),
    val primaryAltElevationBackgroundInactive: Color = Color(0xFFFFFFFF),
    val primaryAltColorBackgroundActive: Color = Color(0xFFFFFFFF),
    val primaryAltColorBackgroundInactive: Color = Color(0xFFFFFFFF),
    val secondaryElevationBackgroundActive: Color = Color(0xFFE8E8E8),
    val secondaryElevationBackgroundInactive: Color = Color(0xFFF2F2F2),
    val secondaryColorBackgroundActive: Color = Color(0xFFE8E8E8),
    val secondaryColorBackgroundInactive: Color = Color(0xFFF2F2F2),
    val tertiaryElevationBorderActive: Color = Color(0xFF1A1A1A),
    val tertiaryElevationBorderInactive: Color = Color(0xFFC4C4C4),
    val tertiaryColorBorderActive: Color = Color(0xFF1A1A1A),
    val tertiaryColorBorderInactive: Color = Color(0xFFC4C4C4),
)

/** The design system's colours; the default set until a screen provides its own. */
val LocalDsColors = staticCompositionLocalOf { DsColors() }
