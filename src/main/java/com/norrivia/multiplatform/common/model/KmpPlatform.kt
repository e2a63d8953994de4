package com.norrivia.multiplatform.common.model

/**
 * The client platform, sent to the APIs by its value.
 */
enum class KmpPlatform(val value: String) {
    ANDROID("android"),
    IOS("ios"),
}
