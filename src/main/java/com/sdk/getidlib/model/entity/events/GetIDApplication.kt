package com.sdk.getidlib.model.entity.events

/**
 * The verification application a completed GetID flow hands back.
 */
class GetIDApplication
