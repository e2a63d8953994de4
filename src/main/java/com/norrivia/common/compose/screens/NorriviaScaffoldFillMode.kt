/*
 * The two ways a scaffold can size itself: fill the maximum size or wrap its content.
 */
package com.norrivia.common.compose.screens

enum class NorriviaScaffoldFillMode {
    FILL_MAX_SIZE,
    WRAP_CONTENT
}
