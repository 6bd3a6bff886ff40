/*
 * Hosts the login choice screen as a single fragment in a container layout.
 */
package com.zenvefen.taoxiaole.login;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;

/** The login screen: shows MyLoginSelectFragment. */
public class LoginSelectActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // Only on a fresh start: after a recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new MyLoginSelectFragment()).commit();
        }
    }
}
