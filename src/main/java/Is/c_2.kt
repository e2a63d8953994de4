package Is

/** The finishing step of an HTML string builder: its output as text (whether tags were left open is not read). */
object c_2 {
    @JvmField
    val a: (Any, Boolean) -> Any = { output, _ -> output.toString() }
}
