// Stand-in for RePlugin of the RePlugin plugin framework (com.qihoo360.replugin), which no registry serves: no
// plugin can be loaded here, so none reads as installed, an install fails and the application hooks do nothing.
package com.qihoo360.replugin;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

public class RePlugin {

    /** Always fails: returns false, as no plugin can be installed here. */
    public static boolean install(String path) {
        return false;
    }

    public static boolean isPluginInstalled(String pluginName) {
        return false;
    }

    public static ComponentName createComponentName(String pluginName, String className) {
        return new ComponentName(pluginName, className);
    }

    /**
     * This does nothing here, while in RePlugin it maps the source class name onto the plugin
     * component so that starting that class opens the plugin's one.
     */
    public static void registerHookingClass(String source, ComponentName target, Class defClass) {
    }

    /** Null: no plugin is installed. */
    public static ClassLoader fetchClassLoader(String pluginName) {
        return null;
    }

    /** Null: no plugin is installed. */
    public static Context fetchContext(String pluginName) {
        return null;
    }

    public static class App {

        public static void attachBaseContext(Application app) {
        }

        public static void onCreate() {
        }
    }
}
