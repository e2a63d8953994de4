package I0

import androidx.compose.ui.graphics.AndroidPath

/** Builds the graphics objects the hand-written draw blocks fill. */
object ColorFactory {

    /** A new empty path over a platform path ([AndroidPath.internalPath]). */
    fun createPath(): AndroidPath = AndroidPath()
}
