/*
 * Wraps a single Repository so it can be handed around as one object.
 */
package app.repository

import app.data.Repository

class RepositoryHolder(val repository: Repository) {
}
