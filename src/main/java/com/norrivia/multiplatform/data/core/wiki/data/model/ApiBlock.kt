/*
 * Describes the wire shape of a wiki block: an optional id, a type tag and a type-specific data
 * payload, each under its serial name. Block and payload are sealed, so serialization resolves the
 * concrete classes polymorphically.
 */
package com.norrivia.multiplatform.data.core.wiki.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface ApiBlock<Data : ApiBlock.Data> {
    @SerialName("id")
    val id: String?

    @SerialName("type")
    val type: Type

    @SerialName("data")
    val data: Data

    @Serializable
    @SerialName("data")
    sealed interface Data

    @Suppress("EnumNaming")
    @Serializable
    @SerialName("type")
    enum class Type {
        /**
         * Wire names differ from constant names; for example, HEADING reads and writes as "header"
         * and RAW_HTML as "raw".
         */
        @SerialName("header") HEADING,
        @SerialName("paragraph") PARAGRAPH,
        @SerialName("image") IMAGE,
        @SerialName("table") TABLE,
        @SerialName("list") LIST,
        @SerialName("nestedlist") NESTED_LIST,
        @SerialName("button") BUTTON,
        @SerialName("raw") RAW_HTML,
        ;

        companion object {
            /** The enum's serializer (its wire names), as the Koin serializer definitions build it. */
            fun buildSerializer(): KSerializer<Type> = serializer()
        }
    }

}
