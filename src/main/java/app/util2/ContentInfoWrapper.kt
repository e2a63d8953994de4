package app.util2

import android.content.ClipData
import android.view.ContentInfo

/** A view of a ContentInfo: its source, clip, flags and the wrapped object itself. */
interface ContentInfoWrapper {
    fun getSource(): Int

    fun getClip(): ClipData

    fun getFlags(): Int

    fun getWrapped(): ContentInfo
}
