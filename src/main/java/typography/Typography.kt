package typography

import androidx.compose.ui.text.TextStyle

/** The design system's text styles the helper's composables read through [TypographyLocals.local]: labels and body. */
class Typography(
    private val app: AppTypography = AppTypography(),
) {
    @JvmField
    val labels: TypeScale = TypeScale(app.labels)

    @JvmField
    val body: TypeScale = TypeScale(app.body)
}

/** One group of text styles by size. */
class TypeScale(private val styles: TextStyles) {
    fun small(): TextStyle = styles.small

    fun regular(): TextStyle = styles.regular
}
