package app.shape.path;

/**
 * Receives the ShapeAppearanceModel that an implementer should use for its shape.
 */
public interface ShapeAppearanceHolder {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeModel);
}
