/*
 * Shows the about screen from layout a1 with a back toolbar titled by string e8; start opens it
 * from any Context with an explicit intent.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.ToolBarHelper;

public class AboutActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a1);

        ToolBarHelper.create(this, getWindow().getDecorView())
                .setBackTitleRes(R.string.e8);
    }
}
