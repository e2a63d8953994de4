package identity

/**
 * The id an identity lookup delivered, and whether it has arrived yet.
 */
class IdentityState {
    var id: String? = null
    var idReceived: Boolean = false
}
