package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentActivity, which Glide 3.8.0 (served, built on the
 * support library) names in its overloads. The app is on AndroidX, so no activity is of this type:
 * Glide takes its android.app.Activity path, and this name only has to exist.
 */
public class FragmentActivity extends android.app.Activity {
}
