package marker

/**
 * The JSON decoder's element marker, as its absent-element callback (ReferenceInvoker 3) sets it: [unmarkedNull]
 * tells whether the last absent element was a required nullable one, which decodes as null.
 */
class AbsentElementTracker {
    var unmarkedNull: Boolean = false
}
