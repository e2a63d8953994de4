package com.norrivia.notifications.model

/**
 * The push service a token comes from.
 */
enum class NotificationServicesType {
    FIREBASE_SERVICES,
    HUAWEI_SERVICES,
    ;

    /** The code the server knows the service by: its position here, as the settings post sends it. */
    val typeCode: Int
        get() = ordinal
}
