package mapper

/** The refer-a-friend repository's mapper; the repository keeps it but calls none of its members. */
class ReferFriendRepositoryMapper
