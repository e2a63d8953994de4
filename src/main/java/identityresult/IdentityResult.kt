package identityresult

/**
 * The result of an identity lookup; its info carries the id.
 */
class IdentityResult(val info: Info) {
    class Info(val id: String?)
}
