/*
 * Lazily computes an int for one qualification progress entry, picked by the variant given at
 * construction. Variant 0 yields an icon id: one shared id once the current value reaches the
 * required value, otherwise an id chosen by condition type. Any other variant yields one of two
 * colour attribute ids, split on the same test. Both branches call
 * QualificationProgressFormatter.isAtLeast on the same two Double fields, so the icon and the
 * colour agree on whether the condition is met.
 */
package app.promotion.active;


import com.norrivia.user.data.promotions.domain.model.QualificationProgress;

import errors.NoWhenBranchException;

import kotlin.jvm.functions.Function0;

public final class ConditionIconSupplier implements Function0 {
   /**
    * 0 selects the icon branch in invoke; any other value selects the colour branch.
    */
   public final int variant;
   public final QualificationProgressFormatter formatter;
   public final QualificationProgress progress;

   public ConditionIconSupplier(QualificationProgressFormatter formatter, QualificationProgress progress, int variant) {
      this.variant = variant;
      this.formatter = formatter;
      this.progress = progress;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         QualificationProgress iconProgress = this.progress;
         QualificationProgress.ConditionType conditionType = iconProgress.conditionType;
         Double current = iconProgress.current;
         Double target = iconProgress.required;
         int iconRes;
         // Completion is checked first, so a met requirement gets the same icon whatever its
         // condition type.
         if (QualificationProgressFormatter.isAtLeast(current, target)) {
            iconRes = 2131232273;
         } else {
            // The three count-based types share one icon, while each amount-based type has its
            // own.
            switch(conditionType) {
            case NUMBER_OF_BETS:
            case NUMBER_OF_SPINS:
            case NUMBER_OF_DEPOSITS:
               iconRes = 2131232475;
               break;
            case AMOUNT_OF_BETS:
               iconRes = 2131232236;
               break;
            case AMOUNT_OF_SPINS:
               iconRes = 2131231604;
               break;
            case AMOUNT_OF_DEPOSITS:
               iconRes = 2131231445;
               break;
            default:
               // A ConditionType constant not listed above raises NoWhenBranchException instead of
               // returning an icon.
               throw new NoWhenBranchException(0);
            }
         }

         // The int is boxed because Function0.invoke returns Object, so callers must cast it back
         // to Integer.
         return iconRes;
      default:
         QualificationProgress colorProgress = this.progress;
         Double currentValue = colorProgress.current;
         Double targetValue = colorProgress.required;
         int colorAttr;
         // Same met-or-not test as the icon branch; reaching the target picks the first attribute.
         if (QualificationProgressFormatter.isAtLeast(currentValue, targetValue)) {
            colorAttr = 2130970895;
         } else {
            colorAttr = 2130970887;
         }

         return colorAttr;
      }
   }
}
