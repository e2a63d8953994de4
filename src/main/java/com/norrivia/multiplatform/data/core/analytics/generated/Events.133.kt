package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Groups the event payload classes, each an EventPayload subtype.
 */
public class Events {

    /**
     * The SerialName keys, not the property names, set the JSON field names, so properties can be
     * renamed without changing the payload. The secondary constructor always sets name
     * "Registration_Step3", action "Register", category "Registration" and owner
     * "player_account_management", and leaves bonusBannerShow and label null unless given. The
     * primary constructor takes those four as arguments, so any caller that uses it can set other
     * values.
     */
    @Serializable
    public data class RegistrationStep3(
        @SerialName("hashEmail")
        val hashEmail: String,
        @SerialName("email")
        val email: String,
        @SerialName("username")
        val username: String,
        @SerialName("userId")
        val userId: String,
        @SerialName("userUuid")
        val userUuid: String,
        @SerialName("registrationMethod")
        val registrationMethod: String,
        @SerialName("firstName")
        val firstName: String,
        @SerialName("lastName")
        val lastName: String,
        @SerialName("address")
        val address: String,
        @SerialName("registrationCity")
        val registrationCity: String,
        @SerialName("registrationCounty")
        val registrationCounty: String,
        @SerialName("bonus")
        val bonus: String,
        @SerialName("mobile")
        val mobile: String,
        @SerialName("darklyExpId")
        val darklyExpId: String,
        @SerialName("bonusBannerShow")
        val bonusBannerShow: Boolean?,
        @SerialName("name")
        val name: String,
        @SerialName("action")
        val action: String?,
        @SerialName("category")
        val category: String?,
        @SerialName("owner")
        val owner: String?,
        @SerialName("label")
        val label: String?,
    ) : EventPayload() {

        /**
         * Fills in the fixed event name, action, category and owner of this event.
         */
        public constructor(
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
            bonusBannerShow: Boolean? = null,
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
