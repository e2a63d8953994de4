package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {



        /**
         * Payload fields use snake_case keys through SerialName; the inherited fields keep their
         * property names. The primary constructor has no defaults, so decoding needs name present.
         */
        @Serializable
        data class RegistrationRequestResult(
            @SerialName("registration_result") val registrationResult: RegistrationResult?,
            @SerialName("registration_player_code") val registrationPlayerCode: String?,
            @SerialName("acquisition_params") val acquisitionParams: AcquistionParams?,
            @SerialName("registration_type") val registrationType: RegistrationType?,
            @SerialName("fail_reason") val failReason: String?,
            @SerialName("content_lander_hash") val contentLanderHash: String?,
            override val name: String,
            override val action: String?,
            override val category: String?,
            override val owner: String?,
            override val label: String?
        ) : EventPayload() {
            /**
             * Fixes name, category and owner, so every event built through this constructor
             * reports as "registration_request_result" in "clickstream" owned by
             * "player_account_management"; callers set only the remaining fields.
             */
            constructor(
                registrationResult: RegistrationResult? = null,
                registrationPlayerCode: String? = null,
                acquisitionParams: AcquistionParams? = null,
                registrationType: RegistrationType? = null,
                failReason: String? = null,
                contentLanderHash: String? = null,
                action: String? = null,
                label: String? = null
            ) : this(
                registrationResult,
                registrationPlayerCode,
                acquisitionParams,
                registrationType,
                failReason,
                contentLanderHash,
                "registration_request_result",
                action,
                "clickstream",
                "player_account_management",
                label
            )
        }

}
