/*
 * Wraps a nullable Android EGLSurface so that an absent surface travels as null.
 */
package app.egl

import android.opengl.EGLSurface

data class EglSurface(val native: EGLSurface?)
