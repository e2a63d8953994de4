package com.norrivia.core.link

import android.net.Uri

/**
 * Appends [key]=[value] as a query parameter when there is a value; a null value adds nothing.
 */
fun Uri.Builder.appendQueryParam(key: String, value: Any?): Uri.Builder =
    if (value != null) appendQueryParameter(key, value.toString()) else this
