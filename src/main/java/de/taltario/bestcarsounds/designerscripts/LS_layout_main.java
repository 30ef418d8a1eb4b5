/*
 * Scales all views at rate 0.3, then shifts the header panel and three main panels so that each is
 * centred horizontally within the given width.
 */
package de.taltario.bestcarsounds.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layout_main {

public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map Designer, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
			LayoutBuilder.setScaleRate(0.3);
			// This call must come before the centring below, which reads the panel widths that
			// scaling produces.
			LayoutBuilder.scaleAll(props);
			// center the header and main panels horizontally
			props.get("panel_menu_header").vw.setLeft((int)(0.5*width - props.get("panel_menu_header").vw.getWidth()/2));
			// Left is half the width minus half the panel width, and getWidth()/2 truncates: a
			// width of 720 and a panel of 601 give 360 − 300 = 60.
			props.get("panel_main_1").vw.setLeft((int)(0.5*width - props.get("panel_main_1").vw.getWidth()/2));
			props.get("panel_main_2").vw.setLeft((int)(0.5*width - props.get("panel_main_2").vw.getWidth()/2));
			props.get("panel_main_3").vw.setLeft((int)(0.5*width - props.get("panel_main_3").vw.getWidth()/2));
}
}
