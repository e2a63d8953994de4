package base

import app.mappers.BaseBindingFragment

/** Shows [message] as the screen's message (the text of a styled label, as its plain string). */
fun BaseBindingFragment<*, *>.showMessage(message: CharSequence?) = showMessage(message?.toString())
