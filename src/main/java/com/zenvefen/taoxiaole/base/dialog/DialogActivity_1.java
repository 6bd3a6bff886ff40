/*
 * An Activity styled as a dialog. In onCreate it fills the title, the content and the button label
 * from the intent's string extras, and the button finishes it.
 */
package com.zenvefen.taoxiaole.base.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvefen.taoxiaole.R;

/** An explanation shown as a dialog: extras "title", "content" and the button's "confirm"; the button closes it. */
public class DialogActivity_1 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogactivity_1_layout);
        ((TextView) findViewById(R.id.dialog_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.dialog_content)).setText(getIntent().getStringExtra("content"));
        TextView confirm = findViewById(R.id.dialog_confirm);
        // A missing extra yields null, and the TextView then shows an empty label.
        confirm.setText(getIntent().getStringExtra("confirm"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
