/*
 * Builds a lookup from each DsAvatarSize ordinal to a case number from 1 to 5, for switches over
 * that enum.
 */
package app.compose.wrappers;

import com.norrivia.ds.component.avatar.DsAvatarSize;

public abstract class DsAvatarSizeMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // The array is sized by values().length, so an unlisted constant keeps 0. A listed constant
      // missing at runtime throws NoSuchFieldError, which is caught, and that slot also keeps 0.
      int[] mapping = new int[DsAvatarSize.values().length];

      try {
         mapping[DsAvatarSize.EXTRA_SMALL.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[DsAvatarSize.SMALL.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[DsAvatarSize.MEDIUM.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[DsAvatarSize.LARGE.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[DsAvatarSize.EXTRA_LARGE.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
