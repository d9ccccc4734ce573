/*
 * Single-method contract for objects that accept a ShapeAppearanceModel.
 */
package app.shape.path;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeAppearanceHolder {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeModel);
}
