package webview

import android.net.Uri

/** Builds the web page URLs that carry the user's details as query parameters. */
object WebUrlMapper {

    /** Appends [name]=[value] to the query; a null value is left out. */
    @JvmStatic
    fun appendParameter(builder: Uri.Builder, name: String, value: String?) {
        if (value != null) builder.appendQueryParameter(name, value)
    }
}
