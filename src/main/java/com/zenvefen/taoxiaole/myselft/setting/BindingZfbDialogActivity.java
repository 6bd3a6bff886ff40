package com.zenvefen.taoxiaole.myselft.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import com.zenvefen.taoxiaole.model.UserInfoUtils;
import com.zenvefen.taoxiaole.myselft.extract.jifenbao.AddAccountNumberActivity;

import java.util.HashMap;

/**
 * Binds an Alipay payout account, as AddAccountNumberActivity does, with the SMS code sent to the
 * saved phone (shown here), answering RESULT_OK once the account is bound.
 */
public class BindingZfbDialogActivity extends AddAccountNumberActivity {
    public EditText userPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPhone.setText(UserInfoUtils.getInstance(this).getMobile());
        userPhone.setEnabled(false);
    }

    public void submit() {
        onSubmitClick();
    }

    @Override
    public void finish() {
        HashMap user = MySettingMainActivity.savedUser(this);
        String account = zfb_number.getText().toString();
        if (!account.isEmpty() && account.equals(user.get("withdraw_to"))) setResult(RESULT_OK);
        super.finish();
    }
}
