/*
 * Debug tool settings actions: three copy actions, plus USE_CHUCKER and OPEN_VISUALIZATION_TEST.
 */
package com.norrivia.menu.settings.debugtool.models

enum class SettingsDebugToolAction {
    USE_CHUCKER,
    COPY_TOKEN_SOCIAL,
    COPY_TOKEN_FIREBASE,
    COPY_CLICKHOUSE_SESSION_ID,
    OPEN_VISUALIZATION_TEST,
}
