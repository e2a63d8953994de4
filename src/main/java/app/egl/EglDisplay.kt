/*
 * Wraps a nullable Android EGLDisplay so that an absent display travels as null.
 */
package app.egl

import android.opengl.EGLDisplay

data class EglDisplay(val native: EGLDisplay?)
