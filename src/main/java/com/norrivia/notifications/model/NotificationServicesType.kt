package com.norrivia.notifications.model

/**
 * The push service a token comes from.
 */
enum class NotificationServicesType {
    FIREBASE_SERVICES,
    HUAWEI_SERVICES,
}
