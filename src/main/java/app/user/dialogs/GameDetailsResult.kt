package app.user.dialogs

// Named only as DepositEligibilityPresenter's supertype; no caller reads a member of it.
interface GameDetailsResult
