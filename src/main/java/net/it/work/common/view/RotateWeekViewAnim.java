/*
 * Spins a view one full turn about its vertical axis with a 3D camera, centred on the view.
 * initialize must run first, because it sets the centre and the 3000 ms accelerate-decelerate
 * timing that applyTransformation uses.
 */
package net.it.work.common.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RotateWeekViewAnim extends Animation {

    public Camera camera = new Camera();
    public int pivotX, pivotY;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {

        final Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(360f * interpolatedTime);
        camera.getMatrix(matrix);
        // Moving the origin to the pivot before the camera matrix and back after it turns the view
        // about its centre rather than its top-left corner.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
        camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        pivotX = width / 2;
        pivotY = height / 2;
        setDuration(3000);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }
}
