/*
 * Stand-in for the support library's Fragment (not the library): arouter-compiler 1.5.2 looks this type up by name
 * while it writes the route classes and fails when the class path lacks it. The app uses AndroidX, so nothing
 * extends or creates it; it is on the compile class path only for the annotation processor.
 */
package android.support.v4.app;

public class Fragment {
}
