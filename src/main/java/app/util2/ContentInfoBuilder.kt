package app.util2

import android.net.Uri
import android.os.Bundle
import viewcompat.ContentInfoHolder

/** Builds a ContentInfo step by step: link Uri, flags and extras, then the finished holder. */
interface ContentInfoBuilder {
    fun build(): ContentInfoHolder

    fun setLinkUri(uri: Uri?)

    fun setFlags(flags: Int)

    fun setExtras(bundle: Bundle?)
}
