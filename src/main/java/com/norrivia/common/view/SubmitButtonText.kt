package com.norrivia.common.view

/**
 * The button's label as the property its callers set (`nextButton.text = ...`): getText and
 * setText of the button, which Kotlin does not join into a property on a Kotlin class.
 */
var NorriviaSubmitButton.text: CharSequence
    get() = getText()
    set(value) = setText(value)
