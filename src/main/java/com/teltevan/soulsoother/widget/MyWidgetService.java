/*
 * Supplies the widget's list view with a WidgetListFactory built from the application context and
 * the binding intent.
 */
package com.teltevan.soulsoother.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class MyWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetListFactory(getApplicationContext(), intent);
    }
}
