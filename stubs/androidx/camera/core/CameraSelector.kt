// Stand-in for androidx.camera.core.CameraSelector (androidx.camera is not served): picks a lens by facing.
package androidx.camera.core

class CameraSelector private constructor(val lensFacing: Int?) {

    class Builder {
        private var lensFacing: Int? = null

        fun requireLensFacing(lensFacing: Int): Builder = apply {
            require(lensFacing == LENS_FACING_FRONT || lensFacing == LENS_FACING_BACK) {
                "The specified lens facing is invalid."
            }
            this.lensFacing = lensFacing
        }

        fun build(): CameraSelector = CameraSelector(lensFacing)
    }

    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1
    }
}
