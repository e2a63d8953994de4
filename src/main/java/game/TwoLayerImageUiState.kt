/*
 * Holds a background image URL and an optional logo URL for a layered game image, with a
 * placeholder drawable id shared by every instance.
 */
package game

public class TwoLayerImageUiState(
    public val backgroundImageUrl: String,
    public val logoImageUrl: String?,
) {

    // Placeholder drawable resource id, the same for every instance
    public val imagePlaceholderRes: Int = 2131231585

    /**
     * The placeholder is the same constant on both sides, so equality in effect rests on the two
     * URLs.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is TwoLayerImageUiState -> false
            else -> backgroundImageUrl == other.backgroundImageUrl &&
                logoImageUrl == other.logoImageUrl &&
                imagePlaceholderRes == other.imagePlaceholderRes
        }
    }

    override fun hashCode(): Int {
        var result = imagePlaceholderRes.hashCode()
        result = 31 * result + backgroundImageUrl.hashCode()
        // A missing logo adds 0 to the hash.
        result = 31 * result + (logoImageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TwoLayerImageUiState(imagePlaceholderRes=$imagePlaceholderRes, backgroundImageUrl=$backgroundImageUrl, logoImageUrl=$logoImageUrl)"
    }
}
