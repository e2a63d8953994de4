package sc

import androidx.compose.ui.graphics.Color

/**
 * The design system's colour tokens for compose screens, read through [rc.a_2.a]. Each token is the
 * packed value of its [Color] (the form the compose helpers pass colours in).
 */
class a_2 {

    private fun Long.packed(): Long = Color(this).value.toLong()

    /** Primary text (titles, amounts, labels). */
    fun b3(): Long = 0xFF1A1A1A.packed()

    /** Secondary text. */
    fun f3(): Long = 0xFF5C5C5C.packed()

    /** Tertiary text (hints, captions). */
    fun e3(): Long = 0xFF8A8A8A.packed()

    /** Text on a dimmed or unknown value. */
    fun Y2(): Long = 0xFF8A8A8A.packed()

    /** Text on a level badge. */
    fun G0(): Long = 0xFFFFFFFF.packed()

    /** Background of a container. */
    fun n2(): Long = 0xFFF5F5F5.packed()

    /** Background of a card. */
    fun z2(): Long = 0xFFFFFFFF.packed()

    /** Background of a highlighted row. */
    fun l2(): Long = 0xFFEEF3FB.packed()

    /** Level badge backgrounds, one per level: 1, 5, 8, 10, 15, 20, 25, 30, 50 and any other. */
    fun b1(): Long = 0xFF6D8196.packed()
    fun e1(): Long = 0xFF2E7D32.packed()
    fun i1(): Long = 0xFF00838F.packed()
    fun j1(): Long = 0xFF1565C0.packed()
    fun c1(): Long = 0xFF4527A0.packed()
    fun d1(): Long = 0xFF6A1B9A.packed()
    fun f1(): Long = 0xFFAD1457.packed()
    fun g1(): Long = 0xFFC62828.packed()
    fun h1(): Long = 0xFFB26A00.packed()
    fun F0(): Long = 0xFF424242.packed()

    /** Outline of a level badge. */
    fun C0(): Long = 0xFFFFFFFF.packed()

    /** Border of an input or card, and the tint of a muted icon. */
    fun h3(): Long = 0xFFC4C4C4.packed()

    /** Border of a selected item. */
    fun F(): Long = 0xFF1565C0.packed()

    /** Icon on a container. */
    fun Q2(): Long = 0xFFE8E8E8.packed()

    /** Accent icon and indicator. */
    fun A2(): Long = 0xFF1565C0.packed()

    /** Progress track when complete, and the tint of an accent icon. */
    fun I2(): Long = 0xFF1E7B34.packed()

    /** Progress track while in progress. */
    fun J2(): Long = 0xFFE0E0E0.packed()
}
