package app.progress

import m6.a_2

/**
 * It is subclassed so the generic list type stays available at runtime.
 */
class StringListTypeToken : a_2<List<String?>>()
