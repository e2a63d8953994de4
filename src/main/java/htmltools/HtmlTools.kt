package htmltools

/**
 * Tag names the wiki mappers cut rendered HTML and the web-wiki template at.
 */
// The wrapper div of a rendered fragment, and the template's content placeholder element.
val openCloseRuleA: String = "div"

// The template's head: the stylesheet link and style go in before its closing tag.
val openCloseRuleB: String = "head"

// The root element of a rendered full page.
val tagRule: String = "html"

fun String.openingTag(): String = "<$this>"

fun String.closingTag(): String = "</$this>"
