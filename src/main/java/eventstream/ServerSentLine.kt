/*
 * Pairs one field with its value; valid is true only when both strings are blank.
 */
package eventstream

data class ServerSentLine(val field: String, val value: String) {
    val valid = field.isBlank() && value.isBlank()
}
