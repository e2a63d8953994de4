/*
 * A GridEntry holding a text label, visible only inside its module.
 */
package search3

internal data class ResultLabel(val label: String) : GridEntry()
