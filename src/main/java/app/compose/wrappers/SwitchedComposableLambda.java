/*
 * Holds one captured target and a changed mask, and replays one of thirty composable calls when
 * invoked as a Kotlin Function2 with a Composer and a changed int. For many kinds the target is a
 * screen, fragment or dialog whose own Content or renderContent method is called. For the rest it
 * is state handed to a static composable. kind is fixed at construction and the target is cast
 * only in invoke, so a mismatch surfaces as ClassCastException when the lambda runs.
 */
package app.compose.wrappers;

import app.dispatch.JackpotDetailsScreen;

import app.dispatch.RulesTab;

import app.mappers.BaseComposeFragment;

import app.mappers.BaseRxFragment;

import app.util.CommonUtils;

import app.home.events.GameLaunchScreen;

import app.casino.feature.CasinoFragment;

import app.ui3.UiHelpers;

import app.ui.util.AppUiUtils;

import jackpot.model.JackpotStatusUiState;

import app.contract.PrisatiaHubFragment;

import app.support.AppUtils;

import filters.picker.FiltersPickerBottomSheet;

import infocard.InfoCardModel;

import browser.LottoBrowserFragment;

import phoneverification.PhoneVerificationFragment;

import phoneverification.PhoneVerificationViewModel;

import app.launch.bridge.LaunchGameFragment;

import filters.picker.FilterPickerState;

import app.filters.FilterComposables;

import quavera.QuaveRaScreen;

import app.dorlatec.DorlaTecScreen;

import io.ReferFriendFragment;

import hub.HubDialog;

import search.SearchFragment;

import app.dice.DiceFragment;

import app.transactions.menu.TransactionsMenuScreen;

import app.transactions.menu.TransactionsMenuViewModel;

import app.ui.compose.SharedUiHelpers;

import underage.UnderageDialog;

import transactions2.UserTransactionsScreen;

import lists.ListSectionState;

import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType;
import com.norrivia.common.view.flag.RemoteFlagUiState;
import com.norrivia.ds.component.avatar.DsAvatarSize;
import com.norrivia.ds.component.button.DsButtonView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposeState;

// Renders one of several single-argument composables, picked by kind.
public final class SwitchedComposableLambda implements Function2 {
   /**
    * 0 to 28 name a case; every other value runs the UserTransactionsScreen default.
    */
   public final int kind;
   public final Object target;
   /**
    * Changed mask captured at construction, used in place of the changedArg given to invoke.
    */
   public final int offset;

   /**
    * Nothing is checked here; target may be any object, even null, until invoke casts it.
    */
   public SwitchedComposableLambda(Object target, int changed, int kind) {
      this.kind = kind;
      this.target = target;
      this.offset = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Fields are copied to locals. Each branch reassigns only the local changed, so the field
      // keeps its value and a later invoke starts from the same mask.
      Object target = this.target;
      int changed = this.offset;
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      switch(kind) {
      case 0:
         // Bit 0 is always set: a captured 0 becomes 1 and 6 becomes 7 before updateChangedFlags.
         changed = ComposeState.updateChangedFlags(changed | 1);
         // Static calls take (target, composer, changed), while member calls such as the next
         // branch take (changed, composer), so the order must match the receiving signature.
         CommonUtils.drawDefaultAvatar((DsAvatarSize)target, composer, changed);
         break;
      case 1:
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((JackpotDetailsScreen)target).Content(changed, composer);
         break;
      case 2:
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((BaseRxFragment)target).Content(changed, composer);
         break;
      case 3:
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((BaseComposeFragment)target).Content(changed, composer);
         break;
      case 4:
         int defaultValue = DsButtonView.DEFAULT_VALUE;
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((DsButtonView)target).Content(changed, composer);
         break;
      case 5:
         changed = ComposeState.updateChangedFlags(changed | 1);
         UiHelpers.RulesWebView((RulesTab)target, composer, changed);
         break;
      case 6:
         changed = ComposeState.updateChangedFlags(changed | 1);
         AppUiUtils.JackpotDetailsTabContent((JackpotDetailsScreenTabType)target, composer, changed);
         break;
      case 7:
         changed = ComposeState.updateChangedFlags(changed | 1);
         AppUtils.JackpotStatus((JackpotStatusUiState)target, composer, changed);
         break;
      case 8:
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((PrisatiaHubFragment)target).Content(changed, composer);
         break;
      case 9:
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((GameLaunchScreen)target).Content(changed, composer);
         break;
      case 10:
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((FiltersPickerBottomSheet)target).Content(changed, composer);
         break;
      case 11:
         changed = ComposeState.updateChangedFlags(changed | 1);
         com.google.common.reflect.e_2.k((InfoCardModel)target, composer, changed);
         break;
      case 12:
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((LottoBrowserFragment)target).Content(changed, composer);
         break;
      case 13:
         // Kinds 13, 14, 20, 25 and the default call renderContent instead of Content, still with
         // changed before composer.
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((PhoneVerificationFragment)target).renderContent(changed, composer);
         break;
      case 14:
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((CasinoFragment)target).renderContent(changed, composer);
         break;
      case 15:
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((LaunchGameFragment)target).Content(changed, composer);
         break;
      case 16:
         changed = ComposeState.updateChangedFlags(changed | 1);
         androidx.camera.core.c_2.b((FilterPickerState)target, composer, changed);
         break;
      case 17:
         changed = ComposeState.updateChangedFlags(changed | 1);
         // Kind 17 expects a PhoneVerificationViewModel target, not the PhoneVerificationFragment
         // used by kind 13.
         com.bumptech.glide.d_2.i((PhoneVerificationViewModel)target, composer, changed);
         break;
      case 18:
         changed = ComposeState.updateChangedFlags(changed | 1);
         FilterComposables.showRemoteFlag((RemoteFlagUiState)target, composer, changed);
         break;
      case 19:
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((QuaveRaScreen)target).Content(changed, composer);
         break;
      case 20:
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((DorlaTecScreen)target).renderContent(changed, composer);
         break;
      case 21:
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((ReferFriendFragment)target).Content(changed, composer);
         break;
      case 22:
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((HubDialog)target).Content(changed, composer);
         break;
      case 23:
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((SearchFragment)target).Content(changed, composer);
         break;
      case 24:
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((DiceFragment)target).Content(changed, composer);
         break;
      case 25:
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((TransactionsMenuScreen)target).renderContent(changed, composer);
         break;
      case 26:
         changed = ComposeState.updateChangedFlags(changed | 1);
         // The target is the TransactionsMenuViewModel itself, passed to a static call, whereas
         // kind 25 casts to TransactionsMenuScreen and calls its own method.
         SharedUiHelpers.renderViewModelScreen((TransactionsMenuViewModel)target, composer, changed);
         break;
      case 27:
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((UnderageDialog)target).Content(changed, composer);
         break;
      case 28:
         changed = ComposeState.updateChangedFlags(changed | 1);
         // Named in full because the simple name UiHelpers is already imported from app.ui3.
         app.ui4.UiHelpers.ListSection((ListSectionState)target, composer, changed);
         break;
      // Runs for kind 29 or any value outside 0 to 28; a target that is not a
      // UserTransactionsScreen then throws ClassCastException.
      default:
         changed = ComposeState.updateChangedFlags(changed | 1);
         ((UserTransactionsScreen)target).renderContent(changed, composer);
      }

      // Unit.INSTANCE fills Function2's Object return; no value is produced.
      return Unit.INSTANCE;
   }
}
