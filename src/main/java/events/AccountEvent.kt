package events

/** An event of the user's account, as the KYC scan callbacks receive it (their kind 3). */
interface AccountEvent
