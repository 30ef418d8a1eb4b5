/*
 * Runs the designer scripts directly on a 1230x2673 px screen at density 3 and checks the views'
 * frames against FACTOR, an auto-scale factor worked out independently. Each test registers views
 * in the shared props map through view(), which lays each one out 40 px high and wraps it. run()
 * then calls the script's single declared method through a method handle, so an exception it
 * throws arrives unwrapped. The main layout must scale and centre its four panels, the other
 * layouts must scale every view and text size, and a missing panel must fail.
 */
package de.taltario.bestcarsounds.designerscripts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.keywords.LayoutValues;
import java.lang.invoke.MethodHandles;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The scripts as the runtime calls them, on a 410x891 dip xxhdpi screen (1230x2673 px). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w410dp-h891dp-xxhdpi")
public class LayoutScriptsTest {
    /**
     * 1230 + 2673 px at density 3 is 410 + 891 = 1301 dip, so the factor is 1 + 0.3 * (1301 / 750
     * - 1), about 1.2204.
     */
    private static final double FACTOR = 1 + 0.3 * ((410 + 891) / 750.0 - 1);
    private static final String[] PANELS = {"panel_menu_header", "panel_main_1", "panel_main_2", "panel_main_3"};

    private final Context context = RuntimeEnvironment.getApplication();
    private final Map<String, ViewWrapperAndAnchor> props = new HashMap<>();

    private <V extends View> V view(String name, V view, int left, int top, int width) {
        view.layout(left, top, left + width, top + 40);
        props.put(name, new ViewWrapperAndAnchor(view));
        return view;
    }

    private void run(Class<?> script) throws Throwable {
        // These pixel sizes must match the @Config qualifiers, because the scaling reads the
        // view's own display metrics rather than these arguments.
        MethodHandles.lookup().unreflect(script.getDeclaredMethods()[0])
                .invokeWithArguments(new BA(), null, new LayoutValues(), new HashMap<>(), props, 1230, 2673, 3f);
    }

    @Test
    public void mainScalesEachPanelThenCentresItOnItsScaledWidth() throws Throwable {
        View[] panels = new View[PANELS.length];
        for (int i = 0; i < PANELS.length; i++) {
            // A width of 409 px scales to the odd 499: its half truncates to 249, and left is 615 - 249.
            panels[i] = view(PANELS[i], new View(context), 7, 100 * i, 409 - i);
        }
        run(LS_layout_main.class);
        for (int i = 0; i < PANELS.length; i++) {
            int scaledWidth = (int) ((409 - i) * FACTOR);
            assertEquals(PANELS[i], scaledWidth, panels[i].getWidth());
            // 615 is half the 1230 px width; centring subtracts half the scaled width, truncated
            // by integer division.
            assertEquals(PANELS[i], 615 - scaledWidth / 2, panels[i].getLeft());
        }
    }

    @Test
    public void eachOtherLayoutScalesEveryViewByTheRate() throws Throwable {
        for (Class<?> script : new Class<?>[] {LS_layout_about.class, LS_layout_about_text.class,
                LS_layout_carsound.class, LS_layout_data_protection.class, LS_layout_data_protection_text.class,
                LS_layout_language.class, LS_layout_listview_cars.class, LS_layout_selectcars.class}) {
            // Each pass replaces the same two keys in props, so every script sees only this panel
            // and label.
            View panel = view("panel", new View(context), 10, 20, 201);
            TextView label = view("label", new TextView(context), 0, 50, 100);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
            run(script);
            String name = script.getSimpleName();
            assertEquals(name, (int) (10 * FACTOR), panel.getLeft());
            assertEquals(name, (int) (20 * FACTOR), panel.getTop());
            assertEquals(name, (int) (201 * FACTOR), panel.getWidth());
            // A 40 px text size scales to (int) (40 * 1.2204) = 48.
            assertEquals(name, (int) (40 * FACTOR), label.getTextSize(), 0);
        }
    }

    @Test
    public void mainWithAPanelMissingThrows() {
        for (int i = 0; i < 3; i++) {
            view(PANELS[i], new View(context), 0, 0, 100);
        }
        // panel_main_3 is never put into props.
        assertThrows(NullPointerException.class, () -> run(LS_layout_main.class));
    }
}
