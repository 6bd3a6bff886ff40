/*
 * A themed dialog that shows the account's phone number above a password field. Its content is
 * inflated in onCreate. Cancel only dismisses the dialog. Confirm trims the input and, if the
 * result is empty, shows a centred toast. Otherwise it hands the password to the listener and
 * leaves the dialog open.
 */
package com.zenvefen.taoxiaole.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;

/** Asks the password of the account (its phone shown) before it is deleted; cancel closes it. */
public class AccountCancellationDialog extends Dialog {
    private final String mobile;
    private final OnGoCancelListener listener;

    public interface OnGoCancelListener {
        void onGoClick(String pwd);
    }

    public AccountCancellationDialog(Context context, int themeResId, String mobile, OnGoCancelListener listener) {
        super(context, themeResId);
        this.mobile = mobile;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_account_cancellation);
        ((TextView) findViewById(R.id.dialog_mobile)).setText("当前账号：" + mobile);
        // Declared final so that the confirm click listener can read it.
        final EditText password = findViewById(R.id.dialog_password);
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces counts as empty.
                String pwd = password.getText().toString().trim();
                if (pwd.isEmpty()) {
                    ToastUtils.showCenter(getContext(), "请输入登录密码");
                    return;
                }
                // There is no null check on the listener, so a non-null listener must be passed to
                // the constructor. The dialog stays open, so the listener decides when to dismiss
                // it.
                listener.onGoClick(pwd);
            }
        });
    }
}
