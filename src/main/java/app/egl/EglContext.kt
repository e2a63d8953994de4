/*
 * Wraps a nullable Android EGLContext so that an absent context travels as null.
 */
package app.egl

import android.opengl.EGLContext

data class EglContext(val native: EGLContext?)
