package app.intents

import android.content.Intent

/** Handles the intent a receiver was given. */
fun interface IntentHandler {
    fun handleIntent(intent: Intent)
}
