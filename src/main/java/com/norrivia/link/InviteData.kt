package com.norrivia.link

import app.imagepicker.LazyProvider
import app.invite.InviteUserData

/** The inviting user a dynamic link carries (LazyProvider case 27), or null. */
fun extractInviteData(link: DynamicLink): InviteUserData? = LazyProvider(27, link).invoke() as InviteUserData?
