/*
 * Wraps one of three composable calls in a Kotlin Function2 that takes a Composer and a changed
 * int, so the call can be run again later with the same captured arguments. Each constructor fixes
 * kind and packs its arguments into the shared int and Object fields. invoke switches on kind to
 * unpack them. What offset1 and offset2 mean depends on kind, so each field must be read in the
 * layout its constructor wrote.
 */
package app.compose.wrappers;

import androidx.compose.ui.Modifier;

import app.common.util.AppUtils;

import app.util.CommonUtils;

import app.designsystem.header.HeaderIcon;

import app.push.AdapterItemFactory;

import transactions.uistate.UserTransactionUiState;

import com.norrivia.ds.component.avatar.DsAvatarSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposeState;

// Renders one of three composables that take an int argument, picked by kind.
public final class ArgComposableLambda implements Function2 {
   public final int kind;
   public final int offset;
   public final int offset1;
   public final Object value;
   public final Object value1;
   public final int offset2;

   /**
    * Kind 2 layout: offset1 holds count, not a mask, and offset2 holds the changed mask; no
    * defaults mask is kept.
    */
   public ArgComposableLambda(int index, int count, UserTransactionUiState transaction, Function0 action, int changed) {
      this.kind = 2;
      this.offset = index;
      this.offset1 = count;
      this.value = transaction;
      this.value1 = action;
      this.offset2 = changed;
   }

   /**
    * Kinds 0 and 1 share one layout: offset is the index, offset1 the changed mask and offset2 the
    * defaults mask.
    */
   public ArgComposableLambda(int index, DsAvatarSize size, Modifier modifier, int changed, int defaults) {
      this.kind = 0;
      this.offset = index;
      this.value = size;
      this.value1 = modifier;
      this.offset1 = changed;
      this.offset2 = defaults;
   }

   public ArgComposableLambda(HeaderIcon icon, int index, Modifier modifier, int changed, int defaults) {
      this.kind = 1;
      this.value = icon;
      this.offset = index;
      this.value1 = modifier;
      this.offset1 = changed;
      this.offset2 = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0:
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         // Bit 0 of the captured mask is set before ComposeState.updateChangedFlags; a stored 4
         // becomes 5.
         int changed = ComposeState.updateChangedFlags(this.offset1 | 1);
         CommonUtils.drawAvatarIcon(this.offset, (DsAvatarSize)this.value, (Modifier)this.value1, composer, changed, this.offset2);
         break;
      case 1:
         composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         changed = ComposeState.updateChangedFlags(this.offset1 | 1);
         AppUtils.BannerIconImage((HeaderIcon)this.value, this.offset, (Modifier)this.value1, composer, changed, this.offset2);
         break;
      // Runs for kind 2, the only other value a constructor sets; here offset2, not offset1, is
      // the changed mask.
      default:
         composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         changed = ComposeState.updateChangedFlags(this.offset2 | 1);
         AdapterItemFactory.renderTransactionItem(this.offset, this.offset1, (UserTransactionUiState)this.value, (Function0)this.value1, composer, changed);
      }

      return Unit.INSTANCE;
   }
}
