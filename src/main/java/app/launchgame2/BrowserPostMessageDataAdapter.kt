package app.launchgame2

import app.typeinfo.TypeCapture
import com.norrivia.casino.feature.launchgame.deserializer.model.BrowserPostMessageData

// Captures the generic type BrowserPostMessageData at runtime.
class BrowserPostMessageDataAdapter : TypeCapture<BrowserPostMessageData>()
