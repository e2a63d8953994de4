package app.banner.model2

import kotlinx.serialization.KSerializer

/** The serializer of one banner of the API response ([ApiBanner.Item], the plugin's), as its holder hands it out. */
object PushState : KSerializer<ApiBanner.Item> by ApiBanner.Item.serializer()
