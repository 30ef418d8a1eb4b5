/*
 * Fits this layout to the device by scaling every view in props with a fixed rate of 0.3.
 */
package de.taltario.bestcarsounds.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layout_carsound {

public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map Designer, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
			// The order matters: scaleAll resizes with the rate set here, so swapping these lines
			// would use an earlier rate.
			LayoutBuilder.setScaleRate(0.3);
			LayoutBuilder.scaleAll(props);
}
}
