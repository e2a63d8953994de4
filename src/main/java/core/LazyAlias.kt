package core

/** A value made on first use. */
typealias Lazy<T> = kotlin.Lazy<T>
