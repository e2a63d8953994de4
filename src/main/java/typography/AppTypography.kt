package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's text styles for compose screens, read through [LocalAppTypography]. Each group holds
 * the same set of sizes; the groups differ in weight.
 */
class AppTypography(
    val primary: TextStyles = TextStyles(FontWeight.Medium),
    val secondary: TextStyles = TextStyles(FontWeight.Normal),
    val text: TextStyles = TextStyles(FontWeight.Normal),
    val heading: TextStyles = TextStyles(FontWeight.Bold),
    val body: TextStyles = TextStyles(FontWeight.Normal),
    val labels: TextStyles = TextStyles(FontWeight.Medium),
    val styles: TextStyles = TextStyles(FontWeight.Normal),
    val textStyles: TextStyles = TextStyles(FontWeight.Normal),
    val typography: TextStyles = TextStyles(FontWeight.Normal),
    val paragraph: TextStyles = TextStyles(FontWeight.Normal),
    val regular: TextStyles = TextStyles(FontWeight.Normal),
    val bold: TextStyles = TextStyles(FontWeight.Bold),
    val medium: TextStyles = TextStyles(FontWeight.Medium),
)

/**
 * One group of text styles in [weight]; the named weights (regular, medium, bold) and the
 * title and button styles keep their own.
 */
class TextStyles(weight: FontWeight) {
    val caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = weight)
    val small = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = weight)
    val body = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = weight)
    val alertBody = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = weight)
    val bodyMedium = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)
    val labelLarge = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)
    val regular = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)
    val medium = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)
    val bold = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Bold)
    val button = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold)
    val title = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold)
    val large = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = weight)
    val extraLarge = TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = weight)

    /** The body style, as the filter rows ask for it. */
    fun body(): TextStyle = body

    /** The caption style, as the filter rows ask for it. */
    fun caption(): TextStyle = caption
}
