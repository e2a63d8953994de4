/*
 * Acts as a zero-argument function whose result is picked by the integer fixed at construction.
 * One `when` expression maps each index to a value: plain Int constants, kotlinx.serialization
 * serializers for sealed analytics payloads and wiki types, remote sources bound to shared network
 * clients, a country-code map, navigation descriptors and wiki mappers. The immutable index is the
 * only state, so a provider always takes the same branch, but that branch is evaluated again on
 * every call. Results are typed Any, so callers must know their index and cast. Indexes outside 0
 * to 28 reach the wiki template repository mapper.
 */
package app.bonus.card

import network.HttpClientHolder as NetworkClients
import com.norrivia.activity.navigation.CommonActivityScreenType
import com.norrivia.core.navigation.ScreenData
import com.norrivia.multiplatform.data.core.analytics.generated.AttributionContent
import com.norrivia.multiplatform.data.core.analytics.generated.ClickPayload
import com.norrivia.multiplatform.data.core.analytics.generated.EventPayload
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import com.norrivia.multiplatform.data.core.analytics.generated.SocialElement
import com.norrivia.multiplatform.data.core.analytics.generated.SocialToggle
import com.norrivia.multiplatform.data.core.clientmetrics.data.model.ApiMetricType
import com.norrivia.multiplatform.data.core.clientmetrics.data.source.remote.NetworkClientMetricsRemoteSourceImpl
import com.norrivia.multiplatform.data.core.wiki.data.mapper.WikiTemplateRepositoryMapperImpl
import com.norrivia.multiplatform.data.core.wiki.data.mapper.block.WikiBlockMapperProviderImpl
import com.norrivia.multiplatform.data.core.wiki.data.model.ApiBlock
import com.norrivia.multiplatform.data.core.wiki.data.model.ApiListBlockStyle
import com.norrivia.multiplatform.data.core.wiki.data.model.serializer.ApiListBlockItemStringSerializer
import com.norrivia.multiplatform.data.core.wiki.data.source.remote.WikiContentRemoteSourceImpl
import com.norrivia.multiplatform.data.core.wiki.data.source.remote.WikiTemplateRemoteSourceImpl
import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import com.norrivia.user.navigation.model.UserBonusScreenType
import ticker.PushState as TickerSource
import java.util.Locale
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Supplies a resource id, serializer or service instance selected by [index].
 */
@OptIn(InternalSerializationApi::class)
class ServiceProvider(val index: Int) : () -> Any? {
    /**
     * Only the branch that matches index runs, and nothing is cached between calls. Repeated
     * invocations rebuild serializers, maps and service objects instead of reusing an earlier
     * result, so a caller that wants one shared instance must keep the first result itself.
     * Callers are tied to these numbers alone, so renumbering, reordering or removing a branch
     * changes what an existing caller receives. Such a mismatch only shows up when that caller
     * casts the Any result. Negative or large indexes raise no error here; they fall through to
     * the final else.
     */
    override fun invoke() = when (index) {
        // Yields an Int, boxed because the result type is Any. Indexes 0, 7, 8, 9, 10 and 11 all
        // return this same constant, so those six providers are interchangeable for a caller that
        // only reads the number. Changing the value here alone would make index 0 differ from the
        // other five.
        0 -> 2131232299
        // Indexes 1 and 4 return one shared constant, so a caller holding either gets an identical
        // value. Editing only one of the two branches would split them apart.
        1 -> 2130970865
        // Paired with index 5, which returns the same constant.
        2 -> 2130970864
        // Paired with index 6, which returns the same constant. Indexes 1 to 6 form two identical
        // runs of three, so 1, 2, 3 match 4, 5, 6 in order.
        3 -> 2130970825
        // Repeats index 1 and starts the second run, so a provider built with 4 behaves exactly
        // like one built with 1.
        4 -> 2130970865
        // Repeats index 2.
        5 -> 2130970864
        // Repeats index 3 and closes the run of 4 to 6.
        6 -> 2130970825
        // From here through index 11, every branch returns the same constant as index 0.
        7 -> 2131232299
        8 -> 2131232299
        9 -> 2131232299
        10 -> 2131232299
        11 -> 2131232299
        // Builds a polymorphic serializer for the sealed attribution content type. The arguments
        // are, in order: the serial name string, the base class, the subclass array and the
        // serializer array. The two arrays are paired by position, so the serializer in slot i
        // must belong to the class in slot i, and the library constructor rejects arrays of
        // unequal length. Encoding looks up the runtime class among the listed subclasses and
        // fails for a subclass that is not listed. Decoding reads the recorded subclass serial
        // name and picks the matching serializer. Here two variants are registered: link payload
        // and push id.
        12 -> SealedClassSerializer<AttributionContent>(
            "com.norrivia.multiplatform.data.core.analytics.generated.AttributionContent",
            AttributionContent::class,
            arrayOf(
                AttributionContent.LinkPayload::class,
                AttributionContent.PushId::class
            ),
            arrayOf(
                AttributionContent.LinkPayload.serializer(),
                AttributionContent.PushId.serializer()
            )
        )
        // Uses the same positional construction for the click payload sealed type, with eight
        // variants listed. Adding a click variant means adding its class and its serializer at the
        // same position in both arrays. Appending to only one array trips the length check, and
        // inserting at different positions misaligns every pairing after that slot. The string
        // argument becomes the descriptor's serial name, so editing it changes the name other
        // serializers see for this base type.
        13 -> SealedClassSerializer<ClickPayload>(
            "com.norrivia.multiplatform.data.core.analytics.generated.ClickPayload",
            ClickPayload::class,
            arrayOf(
                ClickPayload.CashoutClick::class,
                ClickPayload.DeepLinkClick::class,
                ClickPayload.GamingClick::class,
                ClickPayload.GeneralClick::class,
                ClickPayload.SocialClick::class,
                ClickPayload.SportsClick::class,
                ClickPayload.StatsClick::class,
                ClickPayload.TestClick::class
            ),
            arrayOf(
                ClickPayload.CashoutClick.serializer(),
                ClickPayload.DeepLinkClick.serializer(),
                ClickPayload.GamingClick.serializer(),
                ClickPayload.GeneralClick.serializer(),
                ClickPayload.SocialClick.serializer(),
                ClickPayload.SportsClick.serializer(),
                ClickPayload.StatsClick.serializer(),
                ClickPayload.TestClick.serializer()
            )
        )
        // Serializer for the event payload base type. Its registered subclasses are the nested
        // types of Events, not types nested in the base itself. The class list and the serializer
        // list are long and must stay in identical order. An insertion or deletion in only one of
        // them either shifts every later pairing or fails the length check when this branch runs.
        // The listed subclasses must also have distinct serial names, because the library builds a
        // name-to-serializer map for decoding and rejects clashes at construction. Every call to
        // this branch rebuilds both arrays and those lookup maps.
        14 -> SealedClassSerializer<EventPayload>(
            "com.norrivia.multiplatform.data.core.analytics.generated.EventPayload",
            EventPayload::class,
            arrayOf(
                Events.AccountActivated::class,
                Events.AccountActivationError::class,
                Events.AccountOpen::class,
                Events.SyvoDor::class,
                Events.AdditionalDocumentAttempt::class,
                Events.AdditionalDocumentComplete::class,
                Events.AdditionalDocumentError::class,
                Events.AdditionalDocumentIntent::class,
                Events.BackendPaymentEvent::class,
                Events.BetBuilderBanner::class,
                Events.BetBuilderBannerDismiss::class,
                Events.BetBuilderBetInfo::class,
                Events.BetBuilderJalvedorEventAdd::class,
                Events.BetBuilderJalvedorEventAddFailed::class,
                Events.BetBuilderJalvedorEventAddSuccess::class,
                Events.BetBuilderJalvedorEventRemove::class,
                Events.BetBuilderConflictingSelections::class,
                Events.BetBuilderConflictingSelectionsC::class,
                Events.BetBuilderConflictingSelectionsR::class,
                Events.BetBuilderCrossSellingSBBanner::class,
                Events.BetBuilderEventCardLabel::class,
                Events.BetBuilderInfoBannerClose::class,
                Events.BetBuilderLegAdd::class,
                Events.BetBuilderLegRemove::class,
                Events.BetBuilderLegUncombinableTap::class,
                Events.BetBuilderMarketCollapseExpand::class,
                Events.BetBuilderMarketFavourite::class,
                Events.BetBuilderOnboardingBanner::class,
                Events.BetBuilderOnboardingBuildNow::class,
                Events.BetBuilderSummaryClear::class,
                Events.BetBuilderUnavailableRemove::class,
                Events.BetCreatorAdd::class,
                Events.BetCreatorAddAll::class,
                Events.BetCreatorBanner::class,
                Events.BetCreatorGenerate::class,
                Events.BetCreatorParameters::class,
                Events.BetCreatorRangeMax::class,
                Events.BetCreatorRangeMin::class,
                Events.BetCreatorTotalCota::class,
                Events.JalvedorAddResult::class,
                Events.JalvedorBonusToggle::class,
                Events.JalvedorEventAdd::class,
                Events.JalvedorEventRemove::class,
                Events.JalvedorExpandPotentialPayout::class,
                Events.JalvedorOpen::class,
                Events.JalvedorPayinSuccessfulOnline::class,
                Events.JalvedorSeeBets::class,
                Events.JalvedorStakePredefined::class,
                Events.JalvedorSubmitIntent::class,
                Events.JalvedorSubmitResult::class,
                Events.JalvedorType::class,
                Events.BetswipeInteraction::class,
                Events.BonusInteractHelp::class,
                Events.BonusNavigateAccountDropdown::class,
                Events.BonusPageDetails::class,
                Events.BottomMenuInteraction::class,
                Events.CSChatOpen::class,
                Events.CSEmailWindow::class,
                Events.CarouselSlide::class,
                Events.CashoutComplete::class,
                Events.CashoutIntent::class,
                Events.CasinoOpen::class,
                Events.Click::class,
                Events.CompetitionTitleClick::class,
                Events.ContentLander::class,
                Events.ContentLanderTransition::class,
                Events.ContentOpen::class,
                Events.DepositAircashAccessApp::class,
                Events.DepositAircashAccessDetailsUrl::class,
                Events.DepositAircashTabAccess::class,
                Events.DepositAircashTabClose::class,
                Events.DepositAttempt::class,
                Events.DepositFirstTimeDeposit::class,
                Events.DepositIntent::class,
                Events.DepositLimit::class,
                Events.DepositOnlineErrors::class,
                Events.DepositOptionChosen::class,
                Events.DepositQRCodeGenerated::class,
                Events.DepositReminderAccept::class,
                Events.DepositReminderClosed::class,
                Events.DepositReminderShown::class,
                Events.DepositSuccessful::class,
                Events.EnablePushContinue::class,
                Events.EnablePushDismiss::class,
                Events.EnablePushNotnow::class,
                Events.EnablePushStart::class,
                Events.EventDetailsView::class,
                Events.ForgotPasswordOpen::class,
                Events.ForgotPasswordSendEmailAttempt::class,
                Events.ForgotPasswordSendEmailSuccess::class,
                Events.GameBannerClick::class,
                Events.GameExploreMore::class,
                Events.GameHomeBanner::class,
                Events.GameJackpotSwipe::class,
                Events.GamesBingoFilter::class,
                Events.GamesBingoLegend::class,
                Events.GamesCategoryChange::class,
                Events.GamesGameDemo::class,
                Events.GamesGameFullScreenClose::class,
                Events.GamesGameFullScreenOpen::class,
                Events.GamesGamePlay::class,
                Events.GamesGameStart::class,
                Events.GamesHowItWorksClick::class,
                Events.GamesSearch::class,
                Events.HomeQuickLink::class,
                Events.HomeQuickLinkOpen::class,
                Events.HomepageOpened::class,
                Events.InGameClick::class,
                Events.JackpotEligibleGames::class,
                Events.JackpotFilter::class,
                Events.JackpotLogo::class,
                Events.JackpotTotal::class,
                Events.KYCAttempt::class,
                Events.KYCComplete::class,
                Events.KYCIntent::class,
                Events.QuaveRaCategoryClick::class,
                Events.QuaveRaGameClick::class,
                Events.LoginAccountLocked::class,
                Events.LoginAttempt::class,
                Events.LoginError::class,
                Events.LoginHomeBanner::class,
                Events.LoginNewHeader::class,
                Events.LoginOpen::class,
                Events.LoginSuccessful::class,
                Events.LottoOpen::class,
                Events.MEBBBannerClick::class,
                Events.MEBBBannerDisplay::class,
                Events.MEBBJalvedorEventAdd::class,
                Events.MEBBJalvedorEventAddResult::class,
                Events.MEBBEventHeaderClick::class,
                Events.MEBBLegAdd::class,
                Events.MEBBLegRemove::class,
                Events.MEBBMarketCategoryClick::class,
                Events.MEBBMarketClick::class,
                Events.MEBBScreenBackClick::class,
                Events.MEBBScreenLoaded::class,
                Events.MEBBSummary::class,
                Events.MEBBSummaryClear::class,
                Events.MEBBSummaryEventHeaderClick::class,
                Events.MEBBUnavailableRemove::class,
                Events.MarketFavourite::class,
                Events.MarketFilterChanged::class,
                Events.MarketGroupFilter::class,
                Events.MatchDetailsOddsLoaded::class,
                Events.MatchPin::class,
                Events.MenuIconAccount::class,
                Events.MultimediaContainerManipulation::class,
                Events.MultimediaRequestResult::class,
                Events.MyBetsActive::class,
                Events.MyBetsGenerosityCTA::class,
                Events.MyBetsGenerosityToggle::class,
                Events.MyBetsGoToBet::class,
                Events.MyBetsPrepared::class,
                Events.MyBetsResulted::class,
                Events.MyBetsSeeBets::class,
                Events.MyBetsShowMore::class,
                Events.MyBetsSidebar::class,
                Events.MyBetsSwitcher::class,
                Events.MyMessageOpen::class,
                Events.Notification::class,
                Events.NuveiCashierAlternativeVerification::class,
                Events.NuveiCashierCancelWithdrawal::class,
                Events.NuveiCashierCardRegistrationFailed::class,
                Events.NuveiCashierCardRegistrationSuccess::class,
                Events.NuveiCashierContactSupport::class,
                Events.NuveiCashierCreditCardPaste::class,
                Events.NuveiCashierFieldComplete::class,
                Events.NuveiCashierFieldError::class,
                Events.NuveiCashierFlowRedirectPaymentMethods::class,
                Events.NuveiCashierInteraction::class,
                Events.NuveiCashierOpen::class,
                Events.NuveiCashierPaymentsDepositAttempt::class,
                Events.NuveiCashierPaymentsDepositError::class,
                Events.NuveiCashierPaymentsDepositPending::class,
                Events.NuveiCashierPaymentsDepositSuccess::class,
                Events.NuveiCashierSuggestedAmountClick::class,
                Events.NuveiCashierUnknownEvent::class,
                Events.NuveiCashierWithdrawalFailure::class,
                Events.NuveiCashierWithdrawalRequestCreated::class,
                Events.NuveiCashierWithdrawalSuccess::class,
                Events.OfferOpen::class,
                Events.OnboardingApproval::class,
                Events.OpenResendEmailPage::class,
                Events.Pageview::class,
                Events.PhoneVerified::class,
                Events.PostbetPlacementOpen::class,
                Events.PrivacySettings::class,
                Events.PromoHub::class,
                Events.RegisterAttempt::class,
                Events.RegisterButtonClicked::class,
                Events.RegisterNewHeader::class,
                Events.RegistrationContinue::class,
                Events.RegistrationDisplayOptions::class,
                Events.RegistrationError::class,
                Events.RegistrationInputFilled::class,
                Events.RegistrationMultiStep::class,
                Events.RegistrationOpenMyInboxAttempt::class,
                Events.RegistrationRequestResult::class,
                Events.RegistrationSecondStepEntriesContinue::class,
                Events.RegistrationSecondStepEntriesErrors::class,
                Events.RegistrationSelect::class,
                Events.RegistrationStep1::class,
                Events.RegistrationStep3::class,
                Events.ReopenAccountKYCAttempt::class,
                Events.ReopenAccountKYCChooseFile::class,
                Events.ReopenAccountKYCClose::class,
                Events.ReopenAccountKYCComplete::class,
                Events.ReopenAccountKYCFileError::class,
                Events.ReopenAccountKYCIntent::class,
                Events.ReopenAccountKeepAccountClosed::class,
                Events.ReopenSyvoDorAccount::class,
                Events.ReopenAccountStart::class,
                Events.ReopenAccountStartVerification::class,
                Events.ReopenLoginAttempt::class,
                Events.ReopenLoginOpen::class,
                Events.ResendActivationEmail::class,
                Events.SearchQuerySent::class,
                Events.SearchResultsRefresh::class,
                Events.SectionViewportVisibility::class,
                Events.SerProValidationError::class,
                Events.SessionAttribution::class,
                Events.SessionEnd::class,
                Events.SessionScreenVisit::class,
                Events.SessionStart::class,
                Events.SessionType::class,
                Events.SessionUser::class,
                Events.SocialOpen::class,
                Events.SportEventOpened::class,
                Events.SportMenuClick::class,
                Events.SportMenuClose::class,
                Events.StatsOpen::class,
                Events.SuperAdvantageHideTooltip::class,
                Events.SuperAdvantageShowTooltip::class,
                Events.SuperbetsJalvedorEventAdd::class,
                Events.SuperbetsEvent::class,
                Events.TabTickets::class,
                Events.TestEventDoNotUse::class,
                Events.TicketDetailsClose::class,
                Events.TicketDetailsComments::class,
                Events.TicketDetailsDelete::class,
                Events.TicketDetailsEvents::class,
                Events.TicketDetailsOpen::class,
                Events.TicketDetailsPrint::class,
                Events.TicketDetailsRecreate::class,
                Events.TicketDetailsShareLink::class,
                Events.TicketDetailsSocialShare::class,
                Events.TicketDetailsUndoDelete::class,
                Events.TicketsOpenFilter::class,
                Events.TimeFilter::class,
                Events.Tutorial::class,
                Events.VerifyIdentityClickedFinish::class,
                Events.VerifyIdentityClickedUploadAdditional::class,
                Events.VerifyIdentityCompletedRegistration::class,
                Events.VerifyIdentityEntry::class,
                Events.VerifyIdentityExit::class,
                Events.VerifyIdentityImageUpload::class,
                Events.VerifyIdentityImageUploadSecondStepStarted::class,
                Events.VerifyIdentityIntro::class,
                Events.VerifyIdentitySelectDocument::class,
                Events.VerifyIdentitySubmitted::class,
                Events.VerifyIdentityVerifiedNotification::class,
                Events.VerifyTicket::class,
                Events.WelmeRixBonus::class,
                Events.WidgetMinimise::class,
                Events.WidgetMultipleOpen::class,
                Events.WidgetOpen::class,
                Events.WidgetShowTickets::class,
                Events.WidgetTicketHeader::class,
                Events.WidgetTicketRecreate::class,
                Events.WidgetTicketShare::class,
                Events.WithdrawalWithdrawIntent::class,
                Events.WithdrawalWithdrawRequest::class,
                Events.WithdrawalWithdrawRequestErrors::class,
                Events.WithdrawalWithdrawRequestSuccessful::class
            ),
            arrayOf(
                Events.AccountActivated.serializer(),
                Events.AccountActivationError.serializer(),
                Events.AccountOpen.serializer(),
                Events.SyvoDor.serializer(),
                Events.AdditionalDocumentAttempt.serializer(),
                Events.AdditionalDocumentComplete.serializer(),
                Events.AdditionalDocumentError.serializer(),
                Events.AdditionalDocumentIntent.serializer(),
                Events.BackendPaymentEvent.serializer(),
                Events.BetBuilderBanner.serializer(),
                Events.BetBuilderBannerDismiss.serializer(),
                Events.BetBuilderBetInfo.serializer(),
                Events.BetBuilderJalvedorEventAdd.serializer(),
                Events.BetBuilderJalvedorEventAddFailed.serializer(),
                Events.BetBuilderJalvedorEventAddSuccess.serializer(),
                Events.BetBuilderJalvedorEventRemove.serializer(),
                Events.BetBuilderConflictingSelections.serializer(),
                Events.BetBuilderConflictingSelectionsC.serializer(),
                Events.BetBuilderConflictingSelectionsR.serializer(),
                Events.BetBuilderCrossSellingSBBanner.serializer(),
                Events.BetBuilderEventCardLabel.serializer(),
                Events.BetBuilderInfoBannerClose.serializer(),
                Events.BetBuilderLegAdd.serializer(),
                Events.BetBuilderLegRemove.serializer(),
                Events.BetBuilderLegUncombinableTap.serializer(),
                Events.BetBuilderMarketCollapseExpand.serializer(),
                Events.BetBuilderMarketFavourite.serializer(),
                Events.BetBuilderOnboardingBanner.serializer(),
                Events.BetBuilderOnboardingBuildNow.serializer(),
                Events.BetBuilderSummaryClear.serializer(),
                Events.BetBuilderUnavailableRemove.serializer(),
                Events.BetCreatorAdd.serializer(),
                Events.BetCreatorAddAll.serializer(),
                Events.BetCreatorBanner.serializer(),
                Events.BetCreatorGenerate.serializer(),
                Events.BetCreatorParameters.serializer(),
                Events.BetCreatorRangeMax.serializer(),
                Events.BetCreatorRangeMin.serializer(),
                Events.BetCreatorTotalCota.serializer(),
                Events.JalvedorAddResult.serializer(),
                Events.JalvedorBonusToggle.serializer(),
                Events.JalvedorEventAdd.serializer(),
                Events.JalvedorEventRemove.serializer(),
                Events.JalvedorExpandPotentialPayout.serializer(),
                Events.JalvedorOpen.serializer(),
                Events.JalvedorPayinSuccessfulOnline.serializer(),
                Events.JalvedorSeeBets.serializer(),
                Events.JalvedorStakePredefined.serializer(),
                Events.JalvedorSubmitIntent.serializer(),
                Events.JalvedorSubmitResult.serializer(),
                Events.JalvedorType.serializer(),
                Events.BetswipeInteraction.serializer(),
                Events.BonusInteractHelp.serializer(),
                Events.BonusNavigateAccountDropdown.serializer(),
                Events.BonusPageDetails.serializer(),
                Events.BottomMenuInteraction.serializer(),
                Events.CSChatOpen.serializer(),
                Events.CSEmailWindow.serializer(),
                Events.CarouselSlide.serializer(),
                Events.CashoutComplete.serializer(),
                Events.CashoutIntent.serializer(),
                Events.CasinoOpen.serializer(),
                Events.Click.serializer(),
                Events.CompetitionTitleClick.serializer(),
                Events.ContentLander.serializer(),
                Events.ContentLanderTransition.serializer(),
                Events.ContentOpen.serializer(),
                Events.DepositAircashAccessApp.serializer(),
                Events.DepositAircashAccessDetailsUrl.serializer(),
                Events.DepositAircashTabAccess.serializer(),
                Events.DepositAircashTabClose.serializer(),
                Events.DepositAttempt.serializer(),
                Events.DepositFirstTimeDeposit.serializer(),
                Events.DepositIntent.serializer(),
                Events.DepositLimit.serializer(),
                Events.DepositOnlineErrors.serializer(),
                Events.DepositOptionChosen.serializer(),
                Events.DepositQRCodeGenerated.serializer(),
                Events.DepositReminderAccept.serializer(),
                Events.DepositReminderClosed.serializer(),
                Events.DepositReminderShown.serializer(),
                Events.DepositSuccessful.serializer(),
                Events.EnablePushContinue.serializer(),
                Events.EnablePushDismiss.serializer(),
                Events.EnablePushNotnow.serializer(),
                Events.EnablePushStart.serializer(),
                Events.EventDetailsView.serializer(),
                Events.ForgotPasswordOpen.serializer(),
                Events.ForgotPasswordSendEmailAttempt.serializer(),
                Events.ForgotPasswordSendEmailSuccess.serializer(),
                Events.GameBannerClick.serializer(),
                Events.GameExploreMore.serializer(),
                Events.GameHomeBanner.serializer(),
                Events.GameJackpotSwipe.serializer(),
                Events.GamesBingoFilter.serializer(),
                Events.GamesBingoLegend.serializer(),
                Events.GamesCategoryChange.serializer(),
                Events.GamesGameDemo.serializer(),
                Events.GamesGameFullScreenClose.serializer(),
                Events.GamesGameFullScreenOpen.serializer(),
                Events.GamesGamePlay.serializer(),
                Events.GamesGameStart.serializer(),
                Events.GamesHowItWorksClick.serializer(),
                Events.GamesSearch.serializer(),
                Events.HomeQuickLink.serializer(),
                Events.HomeQuickLinkOpen.serializer(),
                Events.HomepageOpened.serializer(),
                Events.InGameClick.serializer(),
                Events.JackpotEligibleGames.serializer(),
                Events.JackpotFilter.serializer(),
                Events.JackpotLogo.serializer(),
                Events.JackpotTotal.serializer(),
                Events.KYCAttempt.serializer(),
                Events.KYCComplete.serializer(),
                Events.KYCIntent.serializer(),
                Events.QuaveRaCategoryClick.serializer(),
                Events.QuaveRaGameClick.serializer(),
                Events.LoginAccountLocked.serializer(),
                Events.LoginAttempt.serializer(),
                Events.LoginError.serializer(),
                Events.LoginHomeBanner.serializer(),
                Events.LoginNewHeader.serializer(),
                Events.LoginOpen.serializer(),
                Events.LoginSuccessful.serializer(),
                Events.LottoOpen.serializer(),
                Events.MEBBBannerClick.serializer(),
                Events.MEBBBannerDisplay.serializer(),
                Events.MEBBJalvedorEventAdd.serializer(),
                Events.MEBBJalvedorEventAddResult.serializer(),
                Events.MEBBEventHeaderClick.serializer(),
                Events.MEBBLegAdd.serializer(),
                Events.MEBBLegRemove.serializer(),
                Events.MEBBMarketCategoryClick.serializer(),
                Events.MEBBMarketClick.serializer(),
                Events.MEBBScreenBackClick.serializer(),
                Events.MEBBScreenLoaded.serializer(),
                Events.MEBBSummary.serializer(),
                Events.MEBBSummaryClear.serializer(),
                Events.MEBBSummaryEventHeaderClick.serializer(),
                Events.MEBBUnavailableRemove.serializer(),
                Events.MarketFavourite.serializer(),
                Events.MarketFilterChanged.serializer(),
                Events.MarketGroupFilter.serializer(),
                Events.MatchDetailsOddsLoaded.serializer(),
                Events.MatchPin.serializer(),
                Events.MenuIconAccount.serializer(),
                Events.MultimediaContainerManipulation.serializer(),
                Events.MultimediaRequestResult.serializer(),
                Events.MyBetsActive.serializer(),
                Events.MyBetsGenerosityCTA.serializer(),
                Events.MyBetsGenerosityToggle.serializer(),
                Events.MyBetsGoToBet.serializer(),
                Events.MyBetsPrepared.serializer(),
                Events.MyBetsResulted.serializer(),
                Events.MyBetsSeeBets.serializer(),
                Events.MyBetsShowMore.serializer(),
                Events.MyBetsSidebar.serializer(),
                Events.MyBetsSwitcher.serializer(),
                Events.MyMessageOpen.serializer(),
                Events.Notification.serializer(),
                Events.NuveiCashierAlternativeVerification.serializer(),
                Events.NuveiCashierCancelWithdrawal.serializer(),
                Events.NuveiCashierCardRegistrationFailed.serializer(),
                Events.NuveiCashierCardRegistrationSuccess.serializer(),
                Events.NuveiCashierContactSupport.serializer(),
                Events.NuveiCashierCreditCardPaste.serializer(),
                Events.NuveiCashierFieldComplete.serializer(),
                Events.NuveiCashierFieldError.serializer(),
                Events.NuveiCashierFlowRedirectPaymentMethods.serializer(),
                Events.NuveiCashierInteraction.serializer(),
                Events.NuveiCashierOpen.serializer(),
                Events.NuveiCashierPaymentsDepositAttempt.serializer(),
                Events.NuveiCashierPaymentsDepositError.serializer(),
                Events.NuveiCashierPaymentsDepositPending.serializer(),
                Events.NuveiCashierPaymentsDepositSuccess.serializer(),
                Events.NuveiCashierSuggestedAmountClick.serializer(),
                Events.NuveiCashierUnknownEvent.serializer(),
                Events.NuveiCashierWithdrawalFailure.serializer(),
                Events.NuveiCashierWithdrawalRequestCreated.serializer(),
                Events.NuveiCashierWithdrawalSuccess.serializer(),
                Events.OfferOpen.serializer(),
                Events.OnboardingApproval.serializer(),
                Events.OpenResendEmailPage.serializer(),
                Events.Pageview.serializer(),
                Events.PhoneVerified.serializer(),
                Events.PostbetPlacementOpen.serializer(),
                Events.PrivacySettings.serializer(),
                Events.PromoHub.serializer(),
                Events.RegisterAttempt.serializer(),
                Events.RegisterButtonClicked.serializer(),
                Events.RegisterNewHeader.serializer(),
                Events.RegistrationContinue.serializer(),
                Events.RegistrationDisplayOptions.serializer(),
                Events.RegistrationError.serializer(),
                Events.RegistrationInputFilled.serializer(),
                Events.RegistrationMultiStep.serializer(),
                Events.RegistrationOpenMyInboxAttempt.serializer(),
                Events.RegistrationRequestResult.serializer(),
                Events.RegistrationSecondStepEntriesContinue.serializer(),
                Events.RegistrationSecondStepEntriesErrors.serializer(),
                Events.RegistrationSelect.serializer(),
                Events.RegistrationStep1.serializer(),
                Events.RegistrationStep3.serializer(),
                Events.ReopenAccountKYCAttempt.serializer(),
                Events.ReopenAccountKYCChooseFile.serializer(),
                Events.ReopenAccountKYCClose.serializer(),
                Events.ReopenAccountKYCComplete.serializer(),
                Events.ReopenAccountKYCFileError.serializer(),
                Events.ReopenAccountKYCIntent.serializer(),
                Events.ReopenAccountKeepAccountClosed.serializer(),
                Events.ReopenSyvoDorAccount.serializer(),
                Events.ReopenAccountStart.serializer(),
                Events.ReopenAccountStartVerification.serializer(),
                Events.ReopenLoginAttempt.serializer(),
                Events.ReopenLoginOpen.serializer(),
                Events.ResendActivationEmail.serializer(),
                Events.SearchQuerySent.serializer(),
                Events.SearchResultsRefresh.serializer(),
                Events.SectionViewportVisibility.serializer(),
                Events.SerProValidationError.serializer(),
                Events.SessionAttribution.serializer(),
                Events.SessionEnd.serializer(),
                Events.SessionScreenVisit.serializer(),
                Events.SessionStart.serializer(),
                Events.SessionType.serializer(),
                Events.SessionUser.serializer(),
                Events.SocialOpen.serializer(),
                Events.SportEventOpened.serializer(),
                Events.SportMenuClick.serializer(),
                Events.SportMenuClose.serializer(),
                Events.StatsOpen.serializer(),
                Events.SuperAdvantageHideTooltip.serializer(),
                Events.SuperAdvantageShowTooltip.serializer(),
                Events.SuperbetsJalvedorEventAdd.serializer(),
                Events.SuperbetsEvent.serializer(),
                Events.TabTickets.serializer(),
                Events.TestEventDoNotUse.serializer(),
                Events.TicketDetailsClose.serializer(),
                Events.TicketDetailsComments.serializer(),
                Events.TicketDetailsDelete.serializer(),
                Events.TicketDetailsEvents.serializer(),
                Events.TicketDetailsOpen.serializer(),
                Events.TicketDetailsPrint.serializer(),
                Events.TicketDetailsRecreate.serializer(),
                Events.TicketDetailsShareLink.serializer(),
                Events.TicketDetailsSocialShare.serializer(),
                Events.TicketDetailsUndoDelete.serializer(),
                Events.TicketsOpenFilter.serializer(),
                Events.TimeFilter.serializer(),
                Events.Tutorial.serializer(),
                Events.VerifyIdentityClickedFinish.serializer(),
                Events.VerifyIdentityClickedUploadAdditional.serializer(),
                Events.VerifyIdentityCompletedRegistration.serializer(),
                Events.VerifyIdentityEntry.serializer(),
                Events.VerifyIdentityExit.serializer(),
                Events.VerifyIdentityImageUpload.serializer(),
                Events.VerifyIdentityImageUploadSecondStepStarted.serializer(),
                Events.VerifyIdentityIntro.serializer(),
                Events.VerifyIdentitySelectDocument.serializer(),
                Events.VerifyIdentitySubmitted.serializer(),
                Events.VerifyIdentityVerifiedNotification.serializer(),
                Events.VerifyTicket.serializer(),
                Events.WelmeRixBonus.serializer(),
                Events.WidgetMinimise.serializer(),
                Events.WidgetMultipleOpen.serializer(),
                Events.WidgetOpen.serializer(),
                Events.WidgetShowTickets.serializer(),
                Events.WidgetTicketHeader.serializer(),
                Events.WidgetTicketRecreate.serializer(),
                Events.WidgetTicketShare.serializer(),
                Events.WithdrawalWithdrawIntent.serializer(),
                Events.WithdrawalWithdrawRequest.serializer(),
                Events.WithdrawalWithdrawRequestErrors.serializer(),
                Events.WithdrawalWithdrawRequestSuccessful.serializer()
            )
        )
        // Serializer for the sealed social element type, covering three variants: betting room
        // filters, feed explore section and ticket details bets position. It is built with the
        // same positional pairing, so the order of the class array and the serializer array must
        // match entry for entry.
        15 -> SealedClassSerializer<SocialElement>(
            "com.norrivia.multiplatform.data.core.analytics.generated.SocialElement",
            SocialElement::class,
            arrayOf(
                SocialElement.BettingRoomFilters::class,
                SocialElement.FeedExploreSection::class,
                SocialElement.TicketDetailsBetsPosition::class
            ),
            arrayOf(
                SocialElement.BettingRoomFilters.serializer(),
                SocialElement.FeedExploreSection.serializer(),
                SocialElement.TicketDetailsBetsPosition.serializer()
            )
        )
        // Serializer for the sealed social toggle type, covering its follow and subscribe
        // variants. As with the other sealed branches, an instance of a variant missing from these
        // arrays cannot be encoded through this serializer.
        16 -> SealedClassSerializer<SocialToggle>(
            "com.norrivia.multiplatform.data.core.analytics.generated.SocialToggle",
            SocialToggle::class,
            arrayOf(
                SocialToggle.FollowToggle::class,
                SocialToggle.SubscribeToggle::class
            ),
            arrayOf(
                SocialToggle.FollowToggle.serializer(),
                SocialToggle.SubscribeToggle.serializer()
            )
        )
        // Gets the metric type serializer from the type's own buildSerializer instead of
        // assembling subclass arrays here. Any registration of variants therefore lives with that
        // type, not in this branch.
        17 -> ApiMetricType.buildSerializer()
        // Builds a new client-metrics remote source and passes it the value of the shared api
        // client. That value is read at the moment of each call, so every source built through
        // index 18 receives whatever apiClient holds at that time.
        18 -> NetworkClientMetricsRemoteSourceImpl(
            NetworkClients.apiClient.value
        )
        // Returns a new TickerSource instance, built with no arguments, on every call. Index 19
        // never hands out a shared instance, so any state kept inside one TickerSource is not seen
        // by another caller of this provider.
        19 -> TickerSource()
        // Maps each two-letter ISO country code to its three-letter code
        20 -> mutableMapOf<String, String>().also { map ->
            Locale.getISOCountries().forEach { code ->
                val locale: Locale = Locale("", code)
                // Locale.getISOCountries supplies two-letter codes such as DE. A Locale built with
                // an empty language and that country returns DE from getCountry and DEU from
                // getISO3Country, giving the entry DE to DEU. getISO3Country throws
                // MissingResourceException when no three-letter code is available, and that would
                // abort building the whole map. The keys come from the ISO list, so each code is
                // written once. The map is mutable and rebuilt on every call, so one caller's
                // edits never reach another.
                map[locale.getCountry()] = locale.getISO3Country()
            }
        }
        // Navigation descriptor that targets the bonus pager screen type. Its argument object
        // selects the available-promotion page, so a screen opened with this data starts on that
        // page rather than on another page type.
        21 -> ScreenData(
            UserBonusScreenType.BONUS_PAGER,
            PromotionsAndBonusesArgsData(
                PromotionsAndBonusesPageType.AVAILABLE_PROMOTION
            )
        )
        // Descriptor for the main screen, built with the one-argument form of ScreenData, so
        // unlike index 21 it carries no argument object.
        22 -> ScreenData(
            CommonActivityScreenType.MAIN_SCREEN
        )
        // Serializer for the API block type, taken from a builder on its companion object rather
        // than from the type directly.
        23 -> ApiBlock.Type.Companion.buildSerializer()
        // Serializer for the list block style, taken from the style type's own builder.
        24 -> ApiListBlockStyle.buildSerializer()
        // List block items are serialized as plain strings
        25 -> {
            ApiListBlockItemStringSerializer
            // A block's value is its last expression, so this branch yields the built-in String
            // serializer from kotlinx.serialization.
            String.serializer()
        }
        // Wiki content source built on the shared api client. The client is reconfigured through
        // config, with the wiki serialization setup applied inside its block, and the result is
        // passed as the named httpClient argument.
        26 -> WikiContentRemoteSourceImpl(
            httpClient = NetworkClients.apiClient.value.config { useKotlinxSerializationForWiki() }
        )
        // Wiki template source built the same way, but on the secondary client. Content and
        // templates are therefore given different base clients, each with the same wiki
        // serialization setup applied.
        27 -> WikiTemplateRemoteSourceImpl(
            httpClient = NetworkClients.secondaryClient.value.config { useKotlinxSerializationForWiki() }
        )
        // New block mapper provider on every call, built without any arguments.
        28 -> WikiBlockMapperProviderImpl()
        else -> WikiTemplateRepositoryMapperImpl()
    }
}
