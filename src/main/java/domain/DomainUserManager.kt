package domain

/**
 * The signed-in user's manager as the domain layer names it; UserRepository is the one the app builds.
 */
interface DomainUserManager
