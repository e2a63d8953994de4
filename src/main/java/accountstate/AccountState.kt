package accountstate

/**
 * The account as a login event shows it (MultiTypeHolder kind 9 reads the activation presenter's
 * login events through it): whether the account still waits for its activation.
 */
interface AccountState {
    fun requiresActivation(): Boolean
}
