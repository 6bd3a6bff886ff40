/*
 * A themed dialog that, in onCreate, inflates its layout and fills in the title (falling back to
 * "提示" when none is set) and the content. Both buttons route to one onClick, which tells the
 * listener whether confirm was pressed. The dialog never dismisses itself.
 */
package com.zenvefen.taoxiaole.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvefen.taoxiaole.R;

/** A question with cancel and confirm; each tells the listener, which closes the dialog. */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private final String content;
    private final OnCloseListener listener;
    private String title;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * The title is read only in onCreate, so it must be set before the dialog is first shown.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // A touch outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.dialog_title)).setText(title == null ? "提示" : title);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        findViewById(R.id.dialog_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the confirm button is reported as false, meaning cancel.
        if (listener != null) listener.onClick(this, v.getId() == R.id.dialog_confirm);
    }
}
