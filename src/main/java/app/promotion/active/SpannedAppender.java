/*
 * Deferred action that appends one bullet text, built by BonusTextUtils from the holder's resource
 * provider, to a shared SpannableStringBuilder and returns that builder. Both variants run the
 * same append, so the variant does not change the result. Each invoke adds another bullet, so
 * calling it twice appends two.
 */
package app.promotion.active;

import app.bonus.text.BonusTextUtils;

import android.text.SpannableStringBuilder;

import kotlin.jvm.functions.Function0;

public final class SpannedAppender implements Function0 {
   public final int variant;
   public final SpannableStringBuilder builder;
   public final ResourceProgressHolder holder;

   public SpannedAppender(SpannableStringBuilder builder, ResourceProgressHolder holder, int variant) {
      this.variant = variant;
      this.builder = builder;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         return this.builder.append(BonusTextUtils.createBulletText(this.holder.resProvider));
      default:
         return this.builder.append(BonusTextUtils.createBulletText(this.holder.resProvider));
      }
   }
}
