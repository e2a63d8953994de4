/*
 * Names three link kinds: DEFAULT, FIREBASE_PUSH and XP_PUSH.
 */
package com.norrivia.activity.link.model

enum class LinkType {
    DEFAULT,
    FIREBASE_PUSH,
    XP_PUSH,
}
