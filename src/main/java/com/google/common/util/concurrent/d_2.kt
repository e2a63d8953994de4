package com.google.common.util.concurrent

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat.FontRequestCallback
import app.camera.TaggedDispatcher
import app.camera.q
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraView

/**
 * A posted task that hands a result on, chosen by kind: 1 gives a font request's callback the typeface it got,
 * 10 tells the camera view's listeners (the camera dispatcher's secondary) of a camera error.
 */
class d_2 : Runnable {
    private val kind: Int
    private val target: Any?
    private val value: Any?
    private val flag: Boolean

    constructor(target: Any?, kind: Int, value: Any?) {
        this.kind = kind
        this.target = target
        this.value = value
        this.flag = false
    }

    constructor(target: Any?, value: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = value
        this.flag = flag
    }

    override fun run() {
        when (kind) {
            1 -> (target as FontRequestCallback).onTypefaceRetrieved(value as Typeface)
            10 -> {
                val cameraView = (target as TaggedDispatcher).secondary as CameraView
                for (listener in cameraView.q) {
                    listener.onCameraError(value as CameraException)
                }
            }
        }
    }
}
