/*
 * Constant state whose newDrawable returns the shared zag.zant instance instead of building a new
 * drawable, and which reports no changing configurations.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

public final class zah extends Drawable.ConstantState {
   zah() {
   }

   @Override
   public final Drawable newDrawable() {
      return zag.zant;
   }

   @Override
   public final int getChangingConfigurations() {
      return 0;
   }
}
