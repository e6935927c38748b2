/*
 * Constant state holding a changing-configurations mask and zanv. The copy constructor takes both
 * values from another state, or leaves them at zero when given null. newDrawable builds a new zae
 * from this state on each call.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

public final class zai extends Drawable.ConstantState {
   int mChangingConfigurations;
   int zanv;

   zai(zai other) {
      if(other != null) {
         this.mChangingConfigurations = other.mChangingConfigurations;
         this.zanv = other.zanv;
      }

   }

   @Override
   public final Drawable newDrawable() {
      return new zae(this);
   }

   @Override
   public final int getChangingConfigurations() {
      return this.mChangingConfigurations;
   }
}
