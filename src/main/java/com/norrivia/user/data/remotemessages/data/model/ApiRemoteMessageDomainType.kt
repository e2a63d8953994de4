package com.norrivia.user.data.remotemessages.data.model

/**
 * The product a remote message's bonus belongs to.
 */
enum class ApiRemoteMessageDomainType {
    SPORT,
    GAMING,
}
