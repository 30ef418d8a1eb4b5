// Stands in for the B4A runtime's BA class, which the designer scripts only pass on.
package anywheresoftware.b4a;

/**
 * Empty here, while the runtime's BA carries the app's context and event handling.
 */
public class BA {
}
