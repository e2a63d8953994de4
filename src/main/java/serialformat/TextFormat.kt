package serialformat

/** A text serialization format. */
interface TextFormat
