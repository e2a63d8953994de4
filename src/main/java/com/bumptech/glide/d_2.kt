package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.net.Uri

// The app's intent helpers.
class d_2 private constructor() {

    companion object {
        /** Whether an installed app can take the [url] (mailto: as a send-to) that [L] builds. */
        @JvmStatic
        fun F(context: Context?, url: String?): Boolean =
            context != null && url != null && L(url).resolveActivity(context.packageManager) != null

        /** The intent that hands a mailto: [url] to a mail app. */
        @JvmStatic
        fun L(url: String): Intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
    }
}
