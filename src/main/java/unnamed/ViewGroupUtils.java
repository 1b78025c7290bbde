package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.RestrictTo;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View utilities that require {@link ViewGroup} instances.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ViewGroupUtils {
    /**
     * One Matrix and one RectF per thread, reused across calls, so threads never share them.
     */
    private static final ThreadLocal<Matrix> MATRIX = new ThreadLocal<>();
    private static final ThreadLocal<RectF> RECT_F = new ThreadLocal<>();

    /**
     * Maps {@code rect} from the coordinates of {@code child} into those of {@code parent}.
     */
    static void transformRect(ViewGroup parent, View child, Rect rect) {
        Matrix matrix = MATRIX.get();
        if (matrix == null) {
            matrix = new Matrix();
            MATRIX.set(matrix);
        } else {
            // The reset is required because prepareMatrix only pre-multiplies onto what the matrix
            // already holds. The RectF needs no reset, since set(rect) overwrites all four sides.
            matrix.reset();
        }
        prepareMatrix(parent, child, matrix);
        RectF rectF = RECT_F.get();
        if (rectF == null) {
            rectF = new RectF();
            RECT_F.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adding 0.5 and casting rounds halves up for non-negative values: 10.4 -> 10, 10.5 -> 11.
        // The cast truncates toward zero, so -1.7 -> -1.
        rect.set(
                (int) (rectF.left + 0.5f),
                (int) (rectF.top + 0.5f),
                (int) (rectF.right + 0.5f),
                (int) (rectF.bottom + 0.5f));
    }

    /**
     * Returns the bounds of the provided {@code descendant} view relative to the provided
     * {@code parent} view. The result is returned in the provided {@code out} rect.
     */
    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        // Starts from the descendant's own bounds at its origin; transformRect then adds its
        // position.
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        transformRect(parent, descendant, out);
    }

    /**
     * Accumulates into {@code matrix} the transforms of {@code child} and its ancestors
     * below {@code parent}.
     */
    private static void prepareMatrix(ViewParent parent, View child, Matrix matrix) {
        ViewParent p = child.getParent();
        // The walk stops at parent or at a non-View parent. If parent is not an ancestor, it runs
        // to the top of the hierarchy. parent's own scroll is never subtracted.
        if (p instanceof View && p != parent) {
            View view = (View) p;
            // Ancestors are handled first and each step pre-multiplies. A point is therefore
            // mapped by the child's own matrix, then by its left and top, then by each ancestor's
            // scroll and position.
            prepareMatrix(parent, view, matrix);
            matrix.preTranslate(-view.getScrollX(), -view.getScrollY());
        }
        matrix.preTranslate(child.getLeft(), child.getTop());
        Matrix childMatrix = child.getMatrix();
        if (!childMatrix.isIdentity()) {
            matrix.preConcat(childMatrix);
        }
    }

}
