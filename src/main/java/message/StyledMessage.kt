/*
 * Wraps an AnnotatedString as a message, with equality, hash and text all based on that one value.
 */
package message

import androidx.compose.ui.text.AnnotatedString
import com.bumptech.glide.c_2

/**
 * A message that uses a formatted text as a value.
 */
public class StyledMessage(public val value: AnnotatedString) : c_2(25) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyledMessage) return false

        // Two instances are equal only when their AnnotatedString values are equal, so styling
        // differences count as well as text.
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * The text shows only the wrapped value, for example "Styled(value=Hi)" for the text Hi.
     */
    override fun toString(): String {
        return "Styled(value=$value)"
    }
}
