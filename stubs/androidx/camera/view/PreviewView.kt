// Stand-in for androidx.camera.view.PreviewView (androidx.camera is not served): a plain frame where the camera preview would show, with the surface provider a Preview is given.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

open class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { }
}
