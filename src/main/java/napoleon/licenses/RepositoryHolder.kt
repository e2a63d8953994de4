/*
 * Exposes a UserStateRepository through a public read-only property.
 */
package napoleon.licenses

import app.user.balance.UserStateRepository

public class RepositoryHolder(
    public val repository: UserStateRepository
)
