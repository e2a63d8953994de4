package kycoverview

import app.navigation4.NavigationHandler
import verification.KycDocumentEffect

/** The screen the KYC overview presenter drives: it navigates, and starts the GetID flow the presenter asks for. */
interface KycOverviewView : NavigationHandler {
    fun startVerificationFlow(effect: KycDocumentEffect)
}
