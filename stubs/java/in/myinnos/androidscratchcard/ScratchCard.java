// Stands in for the scratch card view of the androidscratchcard library (in.myinnos.androidscratchcard), which is
// not served: only the members the app calls. It draws the overlay drawable, erases it under the finger and reports
// the scratched share (0..1) to its listener.
package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchCard extends View {
    public interface OnScratchListener {
        void onScratch(ScratchCard scratchCard, float visiblePercent);
    }

    private static final int GRID = 20;
    private final boolean[] scratched = new boolean[GRID * GRID];
    private final Path path = new Path();
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable scratchDrawable;
    private OnScratchListener listener;

    /**
     * This stub hands attrs only to View and never reads the scratchDrawable or scratchWidth
     * attributes that the library reads from layout XML. Here the overlay comes only from
     * setScratchDrawable, and the stroke is fixed at 30 dp.
     */
    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        eraser.setStrokeWidth(stroke());
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setScratchDrawable(Drawable drawable) {
        scratchDrawable = drawable;
        invalidate();
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    private float stroke() {
        return 30 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scratchDrawable == null) {
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        scratchDrawable.setBounds(0, 0, getWidth(), getHeight());
        scratchDrawable.draw(canvas);
        canvas.drawPath(path, eraser);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            default:
                return true;
        }
        markScratched(x, y);
        invalidate();
        if (listener != null) {
            listener.onScratch(this, scratchedShare());
        }
        return true;
    }

    /** Marks the grid cells whose centre lies under the finger's stroke. */
    private void markScratched(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float cellW = getWidth() / (float) GRID, cellH = getHeight() / (float) GRID, r = stroke() / 2;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                float dx = (col + 0.5f) * cellW - x, dy = (row + 0.5f) * cellH - y;
                if (dx * dx + dy * dy <= r * r) {
                    scratched[row * GRID + col] = true;
                }
            }
        }
    }

    private float scratchedShare() {
        int n = 0;
        for (boolean s : scratched) {
            if (s) n++;
        }
        return n / (float) scratched.length;
    }
}
