/*
 * Loads one designer layout's script against hand-built views and prints where each view ends up.
 * System properties choose the layout, optional resource qualifiers and the views, each as
 * name:left,top,width,height separated by semicolons. Each entry becomes a View laid out at that
 * frame and wrapped for the script. The script class LS_<layout> is found by reflection and called
 * with the screen's pixel size and density, then each view's new frame is printed in the order the
 * views were given.
 */
package de.taltario.bestcarsounds.designerscripts;

import android.util.DisplayMetrics;
import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.keywords.LayoutValues;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Loads a layout as the B4A runtime does: builds its views, then calls its script's LS_general. */
@RunWith(RobolectricTestRunner.class)
public class LayoutExample {
    @Test
    public void load() throws Exception {
        String layout = System.getProperty("layout", "layout_main");
        String qualifiers = System.getProperty("qualifiers", "");
        if (!qualifiers.isEmpty()) {
            // Must come before the display metrics are read below, or the script would see the
            // default screen.
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        Map<String, ViewWrapperAndAnchor> props = new LinkedHashMap<>();
        for (String entry : System.getProperty("views", "panel_menu_header:0,0,320,60;"
                + "panel_main_1:10,80,301,120;panel_main_2:10,220,300,120;panel_main_3:10,360,300,120").split(";")) {
            // Splitting on colon or comma turns "panel_main_1:10,80,301,120" into the name and
            // four numbers; an entry with fewer parts throws here or in parseInt.
            String[] frame = entry.split("[:,]");
            int left = Integer.parseInt(frame[1]), top = Integer.parseInt(frame[2]);
            View view = new View(RuntimeEnvironment.getApplication());
            view.layout(left, top, left + Integer.parseInt(frame[3]), top + Integer.parseInt(frame[4]));
            props.put(frame[0], new ViewWrapperAndAnchor(view));
        }
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // Takes whichever method reflection lists first, so the script class must declare only
        // one; anything it throws arrives wrapped in InvocationTargetException.
        Class.forName(getClass().getPackageName() + ".LS_" + layout).getDeclaredMethods()[0].invoke(null,
                new BA(), new View(RuntimeEnvironment.getApplication()), new LayoutValues(), new HashMap<>(), props,
                screen.widthPixels, screen.heightPixels, screen.density);
        System.out.println(layout + " on " + screen.widthPixels + "x" + screen.heightPixels + " px:");
        props.forEach((name, wrapper) -> {
            View view = wrapper.vw.view();
            System.out.println(name + " " + view.getLeft() + "," + view.getTop() + "," + view.getWidth() + "," + view.getHeight());
        });
    }
}
