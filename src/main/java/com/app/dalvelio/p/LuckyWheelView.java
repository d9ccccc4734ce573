/*
 * Draws a wheel of labelled wedges. onDraw splits 360 degrees evenly across the labels and draws
 * each wedge in a color taken cyclically from sliceColors. It then writes each label at half the
 * radius along the middle angle of its wedge.
 */
package com.app.dalvelio.p;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LuckyWheelView extends View {
    /**
     * There are ten colors for thirteen labels, so wedges 10, 11 and 12 reuse the first three
     * colors through i % 10.
     */
    public final int[] sliceColors = {
            Color.RED,
            Color.GREEN,
            Color.BLUE,
            Color.YELLOW,
            Color.CYAN,
            Color.MAGENTA,
            Color.GRAY,
            Color.DKGRAY,
            Color.LTGRAY,
            Color.parseColor("#FFA500"), // Orange color
    };

    public final String[] sliceLabels = {"10", "5", "15", "2", "3", "40", "100", "500", "1000", "60", "0","1","25"};

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(20);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getSliceCount() {
        // Equals the label count, which is also the number of wedges onDraw draws (13 here).
        return sliceLabels.length;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int size = Math.min(width, height);
        int radius = size / 2;
        int centerX = width / 2;
        int centerY = height / 2;

        int sliceCount = sliceLabels.length;
        // With 13 labels each wedge spans 360/13, about 27.69 degrees. Wedges start at angle 0,
        // the positive x axis, and advance clockwise on screen because the canvas y axis points
        // down.
        float sliceAngle = 360f / sliceCount;

        for (int i = 0; i < sliceCount; i++) {
            float startAngle = i * sliceAngle;

            // Set the color of the slice
            paint.setColor(sliceColors[i % sliceColors.length]);

            // Draw the slice
            canvas.drawArc(0, 0, width, height, startAngle, sliceAngle, true, paint);

            // Draw the slice label
            paint.setColor(Color.BLACK);
            // Wedges fill the full view bounds, so a non-square view gets an oval wheel, while
            // label placement uses the smaller side. For a 300 by 300 view, radius is 150 and
            // label 0 sits at 13.85 degrees, giving x = 150 + 75 * cos(13.85°), about 222.8.
            float textX = (float) (centerX + (radius / 2) * Math.cos(Math.toRadians((i + 0.5f) * sliceAngle)));
            float textY = (float) (centerY + (radius / 2) * Math.sin(Math.toRadians((i + 0.5f) * sliceAngle)));
            canvas.drawText(sliceLabels[i], textX, textY, paint);
        }
    }
}
