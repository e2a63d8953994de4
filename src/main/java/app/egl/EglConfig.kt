/*
 * Wraps a non-null Android EGLConfig handle so that equality follows the handle.
 */
package app.egl

import android.opengl.EGLConfig

data class EglConfig(val native: EGLConfig)
