/*
 * Opens the cash withdrawal screen: onCreate only sets the layout, after BaseActivity's own setup.
 */
package com.zenvefen.taoxiaole.myselft.extract.jifenbao.tixian;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;

/** Cash withdrawal: its layout holds ExtractCash_tx_Fragment. */
public class ExtractCash_tx_Activity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super runs first so BaseActivity's setup happens before the content is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extractcash_tx_activity_layout);
    }
}
