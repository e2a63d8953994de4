package accountevents

/** What takes the account events the KYC scan callbacks pass on (their kind 3). */
interface AccountEventReceiver
