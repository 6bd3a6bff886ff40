package com.zenvefen.taoxiaole.base.dialog;

import android.content.Context;
import android.view.View;

/** The Taobao channel-authorisation question: a CommomDialog that closes itself after either answer. */
public class TaoBaoQuanDaoDialog extends CommomDialog {
    public interface OnCloseListener extends CommomDialog.OnCloseListener {
    }

    public TaoBaoQuanDaoDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId, content, listener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        dismiss();
    }
}
