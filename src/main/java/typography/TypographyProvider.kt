package typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

/** The app's text styles in the form the licence agreement rows read them ([LocalAppTypography]'s styles). */
object TypographyProvider {

    object LocalTypography {
        val current: Typography
            @Composable
            @ReadOnlyComposable
            get() = Typography(LocalAppTypography.current.styles)
    }

    class Typography(textStyles: TextStyles) {
        val styles = Styles(textStyles)
    }

    /** [emphasisStyle] is the bold line style, [bodyStyle] the body text's. */
    class Styles(private val textStyles: TextStyles) {
        fun emphasisStyle(): TextStyle = textStyles.bold

        fun bodyStyle(): TextStyle = textStyles.body
    }
}
