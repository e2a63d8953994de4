package app.launchgame2

import com.google.gson.reflect.TypeToken
import com.norrivia.casino.feature.launchgame.deserializer.model.BrowserPostMessageData

// Captures the generic type BrowserPostMessageData at runtime.
class BrowserPostMessageDataAdapter : TypeToken<BrowserPostMessageData>()
