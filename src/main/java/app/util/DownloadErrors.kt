package app.util

import android.content.Context
import android.widget.Toast
import app.R

/**
 * Tells the user that the download at [url] could not be handed to another app.
 */
fun showDownloadError(context: Context, url: String) {
    Toast.makeText(context, context.getString(R.string.browser_download_error, url), Toast.LENGTH_LONG).show()
}
