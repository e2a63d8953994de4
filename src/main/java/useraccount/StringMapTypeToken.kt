package useraccount

import reflect.GenericTypeToken

/**
 * Subclass captures Map<String, String> so its generic arguments survive erasure.
 */
internal class StringMapTypeToken : GenericTypeToken<Map<String, String>>()
