package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {

    /**
     * The serializer writes every primary-constructor property, so the fixed name, action,
     * category and owner go out with each payload and come back on decode.
     */
    @Serializable
    data class RegistrationSelect(
        override val label: String?,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Both parameters default to null, so RegistrationSelect() builds an event with only the
         * fixed name, action, category and owner set. Those four can be changed only through the
         * primary constructor.
         */
        constructor(
            label: String? = null,
            darklyExpId: String? = null,
        ) : this(label, darklyExpId, "Registration_Select", "Click", "Account", "player_account_management")
    }

    @Serializable
    data class RegistrationStep1(
        val registrationMethod: String,
        val darklyExpId: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * A three-argument call resolves here, since the primary needs seven. Label is last in
         * both, so positional order matches the primary's.
         */
        constructor(
            registrationMethod: String,
            darklyExpId: String,
            label: String? = null,
        ) : this(
            registrationMethod,
            darklyExpId,
            "Registration_Step1",
            "Register",
            "Registration",
            "player_account_management",
            label,
        )
    }

    @Serializable
    data class RegistrationStep3(
        val hashEmail: String,
        val email: String,
        val username: String,
        val userId: String,
        val userUuid: String,
        val registrationMethod: String,
        val firstName: String,
        val lastName: String,
        val address: String,
        val registrationCity: String,
        val registrationCounty: String,
        val bonus: String,
        val mobile: String,
        val darklyExpId: String,
        val bonusBannerShow: Boolean?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * bonusBannerShow has no default and must be passed even when null. Only label may be
         * omitted.
         */
        constructor(
            hashEmail: String,
            email: String,
            username: String,
            userId: String,
            userUuid: String,
            registrationMethod: String,
            firstName: String,
            lastName: String,
            address: String,
            registrationCity: String,
            registrationCounty: String,
            bonus: String,
            mobile: String,
            darklyExpId: String,
            bonusBannerShow: Boolean?,
            label: String? = null,
        ) : this(
            hashEmail,
            email,
            username,
            userId,
            userUuid,
            registrationMethod,
            firstName,
            lastName,
            address,
            registrationCity,
            registrationCounty,
            bonus,
            mobile,
            darklyExpId,
            bonusBannerShow,
            "Registration_Step3",
            "Register",
            "Registration",
            "player_account_management",
            label,
        )
    }

}
