package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment, which Glide 3.8.0 (served, built on the support
 * library) names in its overloads. The app's fragments are AndroidX ones, so this name only has to exist.
 */
public class Fragment {
}
