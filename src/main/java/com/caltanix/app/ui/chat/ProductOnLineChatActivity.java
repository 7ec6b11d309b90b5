/*
 * An activity that adds nothing to BaseAppActivity: onCreate only calls the base implementation
 * and sets no content.
 */
package com.caltanix.app.ui.chat;

import android.os.Bundle;

import com.caltanix.app.base.BaseAppActivity;

public class ProductOnLineChatActivity extends BaseAppActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
