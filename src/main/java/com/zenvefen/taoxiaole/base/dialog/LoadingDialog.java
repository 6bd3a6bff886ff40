/*
 * A themed dialog showing the loading layout. Neither the back key nor a touch outside cancels it,
 * so whoever shows it must dismiss it.
 */
package com.zenvefen.taoxiaole.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zenvefen.taoxiaole.R;

/** A spinning wait over the screen while something loads. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // Blocks both the back key and touches outside the dialog.
        setCancelable(false);
    }
}
