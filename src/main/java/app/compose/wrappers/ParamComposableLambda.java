/*
 * Stores the arguments for one of nineteen composable calls and replays them through a Kotlin
 * Function2 that receives a Composer and a changed int. A constructor records kind, two Object
 * arguments and two int masks. invoke casts the Objects to the types the chosen call expects and
 * forwards the masks. Casting happens only in invoke, so a kind paired with wrongly typed
 * arguments fails with ClassCastException when the lambda runs, not when it is built.
 */
package app.compose.wrappers;

import androidx.compose.ui.Modifier;

import jackpot.model.JackpotPotSectionUiState;

import jackpot.model.JackpotPotsUiState;

import app.util.CommonUtils;

import app.bonus.text.BonusTextUtils;

import app.support.AppUtils;

import eligibility.EligibilityChecker;

import topbar.Title;

import app.maps.MapsSupport;

import app.casino.ixvazo.IxvaZoErrorUiState;

import app.ui3.UiHelpers;

import recentwinners.RecentWinnerUiState;

import app.ui.compose.SharedUiHelpers;

import transactionsmenu.UserTransactionsMenuUiState;

import app.ui.util.AppUiUtils;

import lists.ListItemData;

import underage.ViewModelHost;

import provider.ThemeProvider;

import app.theme3.ThemeController;

import app.casino.gamemodel.VolatilityUiState;

import casinogame.CasinoGameItemBase;

import actionsheet.ActionSheetData;

import message.DsAlertUiState;

import java.util.List;

import com.norrivia.ds.component.avatar.DsAvatarSize;
import com.norrivia.ds.component.banner.DsBannerVariantType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposeState;

// Renders one of several two-argument composables, picked by kind.
public final class ParamComposableLambda implements Function2 {
   /**
    * Values 0 to 17 pick a case in invoke; any other value reaches the default branch.
    */
   public final int kind;
   /**
    * Usually a Modifier, but kind 11 reads a ViewModelHost here and kind 12 a Function2.
    */
   public final Object modifier;
   /**
    * Leading argument of the chosen call; its type depends on kind.
    */
   public final Object argument;
   /**
    * Changed mask; invoke sets its bit 0 before forwarding it.
    */
   public final int offset;
   /**
    * Defaults mask, forwarded unchanged as the last argument.
    */
   public final int offset1;

   /**
    * first is stored as argument and second as modifier, so callers pass them in the order the
    * chosen call takes them; for kind 11 that is a Function1, then a ViewModelHost.
    */
   public ParamComposableLambda(Object first, Object second, int changed, int defaults, int kind) {
      this.kind = kind;
      this.argument = first;
      this.modifier = second;
      this.offset = changed;
      this.offset1 = defaults;
   }

   /**
    * Shortcut for kind 3. It fills the same fields the general constructor would with first as
    * content and second as modifier.
    */
   public ParamComposableLambda(Modifier modifier, Function2 content, int changed, int defaults) {
      this.kind = 3;
      this.modifier = modifier;
      this.argument = content;
      this.offset = changed;
      this.offset1 = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // composerArg and changedArg are cast once, before the switch, so a changedArg that is not
      // an Integer fails before any branch runs.
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      Integer changedValue = (Integer)changedArg;
      int changed;
      switch(kind) {
      case 0:
         // Unboxing throws NullPointerException on a null changedArg. The value is unused, because
         // the captured offset is the mask passed on.
         changedValue.intValue();
         // With offset 2, offset | 1 gives 3 before updateChangedFlags; every branch does the
         // same.
         changed = ComposeState.updateChangedFlags(this.offset | 1);
         CommonUtils.drawAvatarFrame((DsAvatarSize)this.argument, (Modifier)this.modifier, composer, changed, this.offset1);
         break;
      case 1:
         changedValue.intValue();
         changed = ComposeState.updateChangedFlags(this.offset | 1);
         // Fully qualified because the simple name AppUtils is already imported from app.support.
         app.common.util.AppUtils.BannerIcon((DsBannerVariantType)this.argument, (Modifier)this.modifier, composer, changed, this.offset1);
         break;
      case 2:
         changedValue.intValue();
         changed = ComposeState.updateChangedFlags(this.offset | 1);
         AppUtils.JackpotPotSection((JackpotPotSectionUiState)this.argument, (Modifier)this.modifier, composer, changed, this.offset1);
         break;
      case 3:
         changedValue.intValue();
         changed = ComposeState.updateChangedFlags(this.offset | 1);
         // Unlike most branches, the Modifier goes first and the Function2 content second,
         // matching the kind 3 constructor.
         BonusTextUtils.ContentContainer((Modifier)this.modifier, (Function2)this.argument, composer, changed, this.offset1);
         break;
      case 4:
         changedValue.intValue();
         changed = ComposeState.updateChangedFlags(this.offset | 1);
         EligibilityChecker.renderJackpotPots((JackpotPotsUiState)this.argument, (Modifier)this.modifier, composer, changed, this.offset1);
         break;
      case 5:
         changedValue.intValue();
         changed = ComposeState.updateChangedFlags(this.offset | 1);
         CommonUtils.drawTopBarTitle((Title)this.argument, (Modifier)this.modifier, composer, changed, this.offset1);
         break;
      case 6:
         // getClass() gives the same null check that intValue() gives in the other branches.
         changedValue.getClass();
         changed = ComposeState.updateChangedFlags(this.offset | 1);
         Modifier modifier = (Modifier)this.modifier;
         int defaults = this.offset1;
         // The Function1 comes first here, so a kind 6 instance must be built with it as first.
         MapsSupport.renderEmptyState((Function1)this.argument, modifier, composer, changed, defaults);
         break;
      case 7:
         changedValue.intValue();
         changed = ComposeState.updateChangedFlags(this.offset | 1);
         UiHelpers.ErrorContent((IxvaZoErrorUiState)this.argument, (Modifier)this.modifier, composer, changed, this.offset1);
         break;
      case 8:
         changedValue.intValue();
         changed = ComposeState.updateChangedFlags(this.offset | 1);
         com.bumptech.glide.d_2.k((RecentWinnerUiState)this.argument, (Modifier)this.modifier, composer, changed, this.offset1);
         break;
      case 9:
         changedValue.intValue();
         changed = ComposeState.updateChangedFlags(this.offset | 1);
         SharedUiHelpers.renderCardContainer((UserTransactionsMenuUiState)this.argument, (Modifier)this.modifier, composer, changed, this.offset1);
         break;
      case 10:
         changedValue.intValue();
         changed = ComposeState.updateChangedFlags(this.offset | 1);
         AppUiUtils.ListItemRow((ListItemData)this.argument, (Modifier)this.modifier, composer, changed, this.offset1);
         break;
      case 11:
         changedValue.intValue();
         changed = ComposeState.updateChangedFlags(this.offset | 1);
         // The second argument is a ViewModelHost read from the modifier field, not a Modifier.
         CommonUtils.drawViewModelHost((Function1)this.argument, (ViewModelHost)this.modifier, composer, changed, this.offset1);
         break;
      case 12:
         changedValue.intValue();
         changed = ComposeState.updateChangedFlags(this.offset | 1);
         // Neither field holds a Modifier here: argument is a ThemeController and modifier a
         // Function2.
         ThemeProvider.ThemeContent((ThemeController)this.argument, (Function2)this.modifier, composer, changed, this.offset1);
         break;
      case 13:
         changedValue.intValue();
         changed = ComposeState.updateChangedFlags(this.offset | 1);
         androidx.camera.core.impl.utils.executor.g_2.Q((VolatilityUiState)this.argument, (Modifier)this.modifier, composer, changed, this.offset1);
         break;
      case 14:
         changedValue.intValue();
         changed = ComposeState.updateChangedFlags(this.offset | 1);
         // The cast names app.util3.AppUtils in full to avoid the imported AppUtils.
         androidx.camera.core.impl.utils.executor.g_2.F((app.util3.AppUtils)this.argument, (Modifier)this.modifier, composer, changed, this.offset1);
         break;
      case 15:
         changedValue.intValue();
         changed = ComposeState.updateChangedFlags(this.offset | 1);
         androidx.camera.core.impl.utils.executor.g_2.m((List)this.argument, (Modifier)this.modifier, composer, changed, this.offset1);
         break;
      case 16:
         changedValue.intValue();
         changed = ComposeState.updateChangedFlags(this.offset | 1);
         androidx.camera.core.impl.utils.executor.g_2.i((CasinoGameItemBase)this.argument, (Modifier)this.modifier, composer, changed, this.offset1);
         break;
      case 17:
         changedValue.intValue();
         changed = ComposeState.updateChangedFlags(this.offset | 1);
         com.bumptech.glide.c_2.i((ActionSheetData)this.argument, (Modifier)this.modifier, composer, changed, this.offset1);
         break;
      // Handles kind 18 and any unlisted value, and always casts argument to DsAlertUiState.
      default:
         changedValue.intValue();
         changed = ComposeState.updateChangedFlags(this.offset | 1);
         androidx.camera.core.impl.utils.executor.g_2.b((DsAlertUiState)this.argument, (Modifier)this.modifier, composer, changed, this.offset1);
      }

      // Function2 must return an object, so Unit.INSTANCE stands in for no result.
      return Unit.INSTANCE;
   }
}
