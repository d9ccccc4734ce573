/*
 * Builds a closed outline Path for a rectangle whose four corners follow a ShapeAppearanceModel,
 * walking clockwise from the top-right corner. Each corner's ShapePath is generated in a local
 * frame and then placed with a matrix that translates it to its bounds corner and rotates it by a
 * multiple of 90 degrees. Each edge is a straight ShapePath laid from one corner's end to the next
 * corner's start. An optional PathListener receives every corner and edge with its matrix as each
 * is emitted. All working paths, points and matrices are reused fields, so one instance must not
 * build two outlines at once.
 */
package app.shape.path;

import app.support.NoticeAdapter;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider.PathListener;
import com.google.android.material.shape.ShapePath;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

public final class ShapeClipper {

    // =========================
    // State
    // =========================
    public final boolean enableInteriorClip = true;

    /**
     * Index order is 0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left, matching the switches
     * below.
     */
    public final ShapePath[] cornerPaths = new ShapePath[4];
    public final Matrix[] cornerMatrices = new Matrix[4];
    public final Matrix[] edgeMatrices = new Matrix[4];

    // Temps
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    public final Path rectPath = new Path();
    public final ShapePath tempEdge = new ShapePath();
    /**
     * A second buffer lets the start and end points of an edge be held at the same time while its
     * length is measured.
     */
    public final float[] pointBuffer = new float[2];
    public final float[] pointBuffer2 = new float[2];
    public final Path tempCornerPath = new Path();
    public final Path tempIntersectPath = new Path();

    public ShapeClipper() {
        for (int i = 0; i < 4; i++) {
            cornerPaths[i] = new ShapePath();
            cornerMatrices[i] = new Matrix();
            edgeMatrices[i] = new Matrix();
        }
    }

    // =========================
    // Core build
    // =========================
    public final void buildClipPath(
            ShapeAppearanceModel model,
            float cornerSize,
            RectF bounds,
            PathListener shadowCache,            // nullable
            Path outPath
    ) {
        // The output and scratch paths are rewound first, so the result replaces whatever outPath
        // held; rectPath holds the bounds rectangle that is subtracted during the interior clip.
        outPath.rewind();
        edgePath.rewind();
        rectPath.rewind();
        rectPath.addRect(bounds, Path.Direction.CW);

        // 1) CORNERS: build + transforms
        for (int i = 0; i < 4; i++) {
            // Both helpers use the same index mapping, so the size and the treatment always come
            // from the same corner.
            CornerSize size = getCornerTreatment(model, i);
            CornerTreatment treatment = getCornerSizeTreatment(model, i);

            // Build corner
            ShapePath cornerPath = cornerPaths[i];
            // Every corner is generated with a fixed 90 degree angle, the caller's cornerSize and
            // the model's size resolved against the bounds.
            treatment.getCornerPath(cornerPath, 90f, cornerSize, size.getCornerSize(bounds));

            // Corner transform
            float startAngle = (i + 1) % 4 * 90f;
            // The rotation for corner i is ((i + 1) mod 4) times 90 degrees: 90 for top-right, 180
            // for bottom-right, 270 for bottom-left and 0 for top-left.
            cornerMatrices[i].reset();
            final PointF pt = tempPoint;
            switch (i) {
                case 1: pt.set(bounds.right, bounds.bottom); break;
                case 2: pt.set(bounds.left,  bounds.bottom); break;
                case 3: pt.set(bounds.left,  bounds.top);    break;
                case 0:
                default:pt.set(bounds.right, bounds.top);    break;
            }
            cornerMatrices[i].setTranslate(pt.x, pt.y);
            // With setTranslate followed by preRotate, points are rotated first and then moved, so
            // the corner's local origin lands on its bounds corner.
            cornerMatrices[i].preRotate(startAngle);

            // Map the corner's end point (start of the following edge)
            pointBuffer[0] = cornerPaths[i].endX;
            pointBuffer[1] = cornerPaths[i].endY;
            // The mapped end of corner i becomes the origin of edge i, which shares the corner's
            // rotation.
            cornerMatrices[i].mapPoints(pointBuffer);

            // Edge transform (starts at the corner's end point)
            edgeMatrices[i].reset();
            edgeMatrices[i].setTranslate(pointBuffer[0], pointBuffer[1]);
            edgeMatrices[i].preRotate(startAngle);
        }

        // 2) Walk the rounded rect outline
        for (int i = 0; i < 4; i++) {
            // Map corner anchor to output space
            pointBuffer[0] = cornerPaths[i].startX;
            pointBuffer[1] = cornerPaths[i].startY;
            cornerMatrices[i].mapPoints(pointBuffer);
            // Only corner 0 starts a subpath; each later corner joins the end of the previous edge
            // with a straight line.
            if (i == 0) {
                outPath.moveTo(pointBuffer[0], pointBuffer[1]);
            } else {
                outPath.lineTo(pointBuffer[0], pointBuffer[1]);
            }
            // Draw corner
            cornerPaths[i].applyToPath(cornerMatrices[i], outPath);
            // The listener receives the corner with its placement matrix, so it can rebuild the
            // same geometry.
            if (shadowCache != null) {
                ShapePath cornerShadowPath = cornerPaths[i];
                Matrix cornerMatrix = cornerMatrices[i];
                shadowCache.onCornerPathCreated(cornerShadowPath, cornerMatrix, i);
            }

            // 3) EDGE between corner i and i+1
            final int nextIndex = (i + 1) % 4;

            // compute edge length between corner point i and corner point next
            pointBuffer[0] = cornerPaths[i].endX;
            pointBuffer[1] = cornerPaths[i].endY;
            cornerMatrices[i].mapPoints(pointBuffer);

            pointBuffer2[0] = cornerPaths[nextIndex].startX;
            pointBuffer2[1] = cornerPaths[nextIndex].startY;
            cornerMatrices[nextIndex].mapPoints(pointBuffer2);

            // The edge length is the straight distance from corner i's end to the next corner's
            // start, shortened by 0.001 and floored at 0; ends 80 apart give 79.999, and touching
            // or overlapping corners give 0.
            float interiorDist = Math.max(
                    (float) Math.hypot(pointBuffer[0] - pointBuffer2[0], pointBuffer[1] - pointBuffer2[1]) - 0.001f,
                    0.0f);

            // Distance from the edge start to the center; not used further
            pointBuffer[0] = cornerPaths[i].endX;
            pointBuffer[1] = cornerPaths[i].endY;
            cornerMatrices[i].mapPoints(pointBuffer);

            float insetDist = (i == 1 || i == 3)
                    ? Math.abs(bounds.centerX() - pointBuffer[0])
                    : Math.abs(bounds.centerY() - pointBuffer[1]);

            ShapePath edge = tempEdge;
            // The edge starts at the local origin and runs along the x axis; the last two reset
            // arguments set its shadow angles.
            edge.reset(0f, 0f, 270f, 0f);
            edge.lineTo(interiorDist, 0f);

            // Interior clip if crossing neighbor corners
            tempCornerPath.reset();
            edge.applyToPath(edgeMatrices[i], tempCornerPath);

            // The placed edge is tested against both neighbouring corners; if either intersection
            // counts as non-empty, the edge is drawn into edgePath instead of outPath.
            boolean needsInteriorClip = enableInteriorClip && (
                    intersectsEdge(tempCornerPath, i) || intersectsEdge(tempCornerPath, nextIndex));

            if (needsInteriorClip) {
                tempCornerPath.op(tempCornerPath, rectPath, Path.Op.DIFFERENCE);
                pointBuffer[0] = edge.startX;
                pointBuffer[1] = edge.startY;
                edgeMatrices[i].mapPoints(pointBuffer);
                // A separate moveTo at the mapped edge start keeps the diverted edge as its own
                // subpath, to be merged at the end.
                edgePath.moveTo(pointBuffer[0], pointBuffer[1]);
                edge.applyToPath(edgeMatrices[i], edgePath);
            } else {
                // Otherwise the edge continues the main outline directly from the corner's end.
                edge.applyToPath(edgeMatrices[i], outPath);
            }
            if (shadowCache != null) {
                Matrix edgeMatrix = edgeMatrices[i];
                // The listener receives every edge, whether or not it was diverted.
                shadowCache.onEdgePathCreated(edge, edgeMatrix, i);
            }
        }

        // 4) Close + union edge band
        outPath.close();
        edgePath.close();
        // The union runs only when some edge was diverted, which avoids a path operation when
        // every edge stayed on the main outline.
        if (!edgePath.isEmpty()) {
            outPath.op(edgePath, Path.Op.UNION);
        }
    }

    // =========================
    // Helpers
    // =========================
    private CornerSize getCornerTreatment(ShapeAppearanceModel m, int corner) {
        // Any index other than 1, 2 or 3 falls back to the top-right corner.
        switch (corner) {
            case 1: return m.getBottomRightCornerSize();
            case 2: return m.getBottomLeftCornerSize();
            case 3: return m.getTopLeftCornerSize();
            case 0:
            default:return m.getTopRightCornerSize();
        }
    }

    private CornerTreatment getCornerSizeTreatment(ShapeAppearanceModel m, int corner) {
        switch (corner) {
            case 1: return m.getBottomRightCorner();
            case 2: return m.getBottomLeftCorner();
            case 3: return m.getTopLeftCorner();
            case 0:
            default:return m.getTopRightCorner();
        }
    }

    /**
     * Intersects the passed path with this corner's outline, leaving the caller's path as it was.
     * Returns true when that intersection has non-empty bounds.
     */
    public final boolean intersectsEdge(Path edgePath, int cornerIndex) {
        // The scratch path starts as the placed outline of the corner and is then intersected with
        // the given path. The bounds object is filled three times, and only the last fill, taken
        // after the intersection, decides the result.
        tempIntersectPath.reset();
        cornerPaths[cornerIndex].applyToPath(cornerMatrices[cornerIndex], tempIntersectPath);
        RectF bounds = new RectF();
        edgePath.computeBounds(bounds, true);
        tempIntersectPath.computeBounds(bounds, true);
        tempIntersectPath.op(edgePath, Path.Op.INTERSECT);
        tempIntersectPath.computeBounds(bounds, true);
        return !bounds.isEmpty() || bounds.width() > 1f && bounds.height() > 1f;
    }
}
