/*
 * Decodes the three JSON info type names into enum constants, then converts each to the domain
 * InfoType.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model

import com.norrivia.multiplatform.data.gaming.offer.domain.model.InfoType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ApiInfoType {

    @SerialName("vertical")
    VERTICAL,

    @SerialName("license")
    LICENSE,

    /**
     * The JSON value "type" decodes to GAME_TYPE.
     */
    @SerialName("type")
    GAME_TYPE;

    /**
     * The exhaustive when stops compiling if a new constant is added without a mapping.
     */
    internal fun toInfoType(): InfoType =
        when (this) {
            VERTICAL -> InfoType.VERTICAL
            LICENSE -> InfoType.LICENSE
            GAME_TYPE -> InfoType.GAME_TYPE
        }
}
