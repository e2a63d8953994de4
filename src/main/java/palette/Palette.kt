package palette

import androidx.compose.ui.graphics.Color

/**
 * The design system's colours the helper's composables (item surface, label/value column, toggle switch) read through
 * `theming.ThemeLocals.colors`, each as its Color's packed value; the text and surface colours are the app's
 * compose tokens (`sc.a_2`).
 */
class Palette {
    private val tokens = sc.a_2()

    private fun Long.packed(): Long = Color(this).value.toLong()

    /** Background of a surface (a bar, a list item). */
    fun backgroundColor(): Long = tokens.z2()

    /** Primary text. */
    fun primaryTextColor(): Long = tokens.b3()

    /** Secondary text (labels). */
    fun secondaryTextColor(): Long = tokens.f3()

    /** The toggle switch's track when off, and when on. */
    fun trackUncheckedColor(): Long = 0xFFC4C4C4.packed()

    fun trackCheckedColor(): Long = 0xFF1565C0.packed()

    /** The switch thumb when off, and its colours at the start and end of the way on. */
    fun thumbUncheckedColor(): Long = 0xFFFFFFFF.packed()

    fun thumbCheckedStartColor(): Long = 0xFFFFFFFF.packed()

    fun thumbCheckedEndColor(): Long = 0xFFFFFFFF.packed()

    /** The thumb's icons when off, and when on. */
    fun iconUncheckedColor(): Long = 0xFF8A8A8A.packed()

    fun iconCheckedColor(): Long = 0xFF1565C0.packed()

    fun iconCheckedSecondaryColor(): Long = 0xFF8A8A8A.packed()

    /** A success state (the SUCCESS switch variant). */
    fun successColor(): Long = 0xFF2E7D32.packed()
}
