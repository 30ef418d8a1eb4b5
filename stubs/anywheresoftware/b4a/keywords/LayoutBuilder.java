// Working replacement of the B4A runtime's layout builder, with only what the designer scripts
// call: the scale rate, scaleAll, and the wrapped view's setLeft and getWidth.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import java.util.Map;

public class LayoutBuilder {
    private static double scaleRate;

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** The designer's auto-scale: factor 1 + rate * ((w + h) / (320 + 430) - 1), w and h in dip. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor wrapper : views.values()) {
            View view = wrapper.vw.view;
            DisplayMetrics metrics = view.getResources().getDisplayMetrics();
            double dips = (metrics.widthPixels + metrics.heightPixels) / metrics.density;
            double factor = 1 + scaleRate * (dips / (320 + 430) - 1);
            int left = (int) (view.getLeft() * factor), top = (int) (view.getTop() * factor);
            view.layout(left, top, left + (int) (view.getWidth() * factor), top + (int) (view.getHeight() * factor));
            if (view instanceof TextView text) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (text.getTextSize() * factor));
            }
        }
    }

    /**
     * Wraps a bare View here, while the runtime's class also records the view's horizontal and
     * vertical anchors.
     */
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper vw;

        public ViewWrapperAndAnchor(View view) {
            vw = new ViewWrapper(view);
        }
    }

    public record ViewWrapper(View view) {
        /** Moves the view so that its left edge stands at left; its width stays. */
        public void setLeft(int left) {
            view.offsetLeftAndRight(left - view.getLeft());
        }

        public int getWidth() {
            return view.getWidth();
        }
    }
}
