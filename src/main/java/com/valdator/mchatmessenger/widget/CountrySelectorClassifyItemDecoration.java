/*
 * Reserves a 32dp band above each of the first classify.length adapter rows and paints that row's
 * header text in it. getItemOffsets and onDraw both go through headerOf, so the space reserved and
 * the bands painted always match. Rows past the array, and views with no adapter position, get
 * neither.
 */
package com.valdator.mchatmessenger.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Section headers of the country list: classify[i] is drawn in a band above row i, for the first
 * classify.length rows (the located country, then the start of all countries).
 */
public class CountrySelectorClassifyItemDecoration extends RecyclerView.ItemDecoration {
    private static final int COLOR_BAND = Color.parseColor("#F2F2F2");
    private static final int COLOR_TEXT = Color.parseColor("#999999");

    /**
     * Index i is the header for adapter position i; a null entry gives that row no band.
     */
    private final String[] mClassify;
    private final Paint mBandPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CountrySelectorClassifyItemDecoration(String[] classify) {
        mClassify = classify;
        mBandPaint.setColor(COLOR_BAND);
        mTextPaint.setColor(COLOR_TEXT);
    }

    private String headerOf(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        // The >= 0 test also covers RecyclerView.NO_POSITION (-1), e.g. for a view being removed.
        return position >= 0 && position < mClassify.length ? mClassify[position] : null;
    }

    private static float density(View view) {
        return view.getResources().getDisplayMetrics().density;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 32dp rounded to pixels, e.g. density 2.75 gives 88px. This must equal bandHeight in
        // onDraw, or the band would overlap the row or leave a gap.
        outRect.set(0, headerOf(parent, view) != null ? Math.round(32 * density(parent)) : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        float density = density(parent);
        int bandHeight = Math.round(32 * density);
        // scaledDensity makes the 13 text size follow the user's font scale, while the band height
        // follows plain density.
        mTextPaint.setTextSize(13 * parent.getResources().getDisplayMetrics().scaledDensity);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String header = headerOf(parent, child);
            if (header == null) {
                continue;
            }
            // The band ends where the child's top margin begins, so it fills the offset added
            // above the margin.
            int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            int top = bottom - bandHeight;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom, mBandPaint);
            // Centres the text vertically in the band; ascent is negative, so subtracting half of
            // ascent + descent lowers the baseline.
            float baseline = top + bandHeight / 2f - (metrics.ascent + metrics.descent) / 2;
            // Text starts 16dp inside the list's left padding.
            c.drawText(header, parent.getPaddingLeft() + 16 * density, baseline, mTextPaint);
        }
    }
}
