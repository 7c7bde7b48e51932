package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentManager, which Glide 3.8.0 names in its support-library
 * path; the app (AndroidX) never takes that path, so this name only has to exist.
 */
public abstract class FragmentManager {
}
