/*
 * Sets up the invitation screen: after the base setup it inflates the invitation layout, and its
 * click handler does nothing.
 */
package com.zenvefen.taoxiaole.myselft.invitation;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;

public class InvitationActivity extends BaseActivity{
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invitationactivity_layout);
    }

    @Override
    public void onClick(View view) {

    }
}
