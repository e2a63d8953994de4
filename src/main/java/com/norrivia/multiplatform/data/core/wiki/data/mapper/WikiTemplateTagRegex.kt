package com.norrivia.multiplatform.data.core.wiki.data.mapper

// The mount point element's opening tag with its attributes; group 1 is "<" and the tag name.
val String.openingTagRegex: Regex
    get() = Regex("(<$this)\\s[^>]*")

// The mount point element written self-closing.
val String.closingTagRegex: Regex
    get() = Regex("<$this\\s*/>")
