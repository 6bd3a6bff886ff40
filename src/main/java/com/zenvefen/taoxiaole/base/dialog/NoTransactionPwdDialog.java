/*
 * A themed dialog that reuses DialogActivity_1's layout with the title hidden, showing the
 * caller's message and the caller's button text. Its single button dismisses the dialog and then
 * notifies the optional listener.
 */
package com.zenvefen.taoxiaole.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvefen.taoxiaole.R;

/** A message with one button; the button tells the listener (confirm true) and closes the dialog. */
public class NoTransactionPwdDialog extends Dialog {
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final String message;
    private final String button;
    private final OnCloseListener listener;

    public NoTransactionPwdDialog(Context context, int themeResId, String message, String button, OnCloseListener listener) {
        super(context, themeResId);
        this.message = message;
        this.button = button;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogactivity_1_layout);
        // The shared layout's title view is hidden, so only the message and the button remain.
        findViewById(R.id.dialog_title).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.dialog_content)).setText(message);
        TextView confirm = findViewById(R.id.dialog_confirm);
        confirm.setText(button);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed when the listener runs. Because there is only
                // one button, confirm is always true.
                dismiss();
                if (listener != null) listener.onClick(NoTransactionPwdDialog.this, true);
            }
        });
    }
}
