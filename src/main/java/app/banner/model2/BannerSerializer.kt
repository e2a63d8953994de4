package app.banner.model2

import kotlinx.serialization.KSerializer

/** The banner API response's serializer (the one the serialization plugin builds for [ApiBanner]), as its holder hands it out. */
object BannerSerializer : KSerializer<ApiBanner> by ApiBanner.serializer()
