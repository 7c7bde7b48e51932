/*
 * Declares the callbacks the sign-in pages use to reach their host activity.
 */
package com.teltevan.soulsoother.ui.auth;

/**
 * What the login and register pages ask of the activity that hosts them.
 */
public interface AuthNavigator {

    void openForgetPassword();

    void onLoginSuccess();

    void switchTab(int currentTab);
}
