/*
 * Holds a header label's text plus an icon that is initialised to null, with hand-written
 * equality, hash and string forms over both fields.
 */
package app.designsystem.header

class GlobalHeaderLabelUiState(
    val label: String
) {
    val icon: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GlobalHeaderLabelUiState) {
            return false
        }
        if (label != other.label) {
            return false
        }
        if (icon != other.icon) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // For label "a" (hash 97) and a null icon, the result is 97 * 31 + 0 = 3007.
        return label.hashCode() * 31 + (icon?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "DsGlobalHeaderLabelUiState(label=" + label + ", icon=" + icon + ")"
    }
}
