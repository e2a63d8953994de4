/*
 * Lists multimedia manipulations, most in opposite pairs such as pin and unpin or hide and unhide,
 * each with value equal to its name.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

enum class MultimediaManipulationType(val value: String) {
    MULTIMEDIA_MANIPULATION_TYPE_UNSPECIFIED("MULTIMEDIA_MANIPULATION_TYPE_UNSPECIFIED"),
    UNPIN("UNPIN"),
    PIN("PIN"),
    HIDE("HIDE"),
    UNHIDE("UNHIDE"),
    ENTER_FULLSCREEN("ENTER_FULLSCREEN"),
    EXIT_FULLSCREEN("EXIT_FULLSCREEN"),
    MOVE("MOVE"),
    MINIMISE("MINIMISE"),
    MAXIMISE("MAXIMISE");
}
