// Stands in for the B4A runtime's LayoutValues class, which the designer scripts only pass on.
package anywheresoftware.b4a.keywords;

/**
 * Empty here, while the runtime's LayoutValues holds the screen's width, height and scale.
 */
public class LayoutValues {
}
