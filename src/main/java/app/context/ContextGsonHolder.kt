/*
 * Pairs an Android Context with a Gson instance as two read-only properties.
 */
package app.context

import android.content.Context
import com.google.gson.Gson

class ContextGsonHolder(
    val context: Context,
    val gson: Gson,
)
