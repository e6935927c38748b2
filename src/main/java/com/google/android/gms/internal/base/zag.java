/*
 * A shared Drawable that paints nothing and ignores alpha and colour filters. Its getConstantState
 * returns zanu, whose newDrawable hands back this same zant instance, so copies made from its
 * state are this singleton.
 */
package com.google.android.gms.internal.base;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public final class zag extends Drawable {
   static final zag zant = new zag();
   private static final zah zanu = new zah();

   private zag() {
   }

   @Override
   public final void draw(Canvas canvas) {
   }

   @Override
   public final int getOpacity() {
      // -2 is PixelFormat.TRANSLUCENT.
      return -2;
   }

   @Override
   public final void setAlpha(int alpha) {
   }

   @Override
   public final void setColorFilter(ColorFilter colorFilter) {
   }

   @Override
   public final ConstantState getConstantState() {
      return zanu;
   }
}
