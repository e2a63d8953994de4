package app.contract

/** The jackpot hub's content before any jackpot offer has loaded. */
internal object NoOfferContentState : ContentState()
