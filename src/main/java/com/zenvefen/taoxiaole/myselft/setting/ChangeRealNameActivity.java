/*
 * Lets the user edit their real name by reading the saved USERINFO JSON from shared preferences,
 * prefilling the EditText, and sending only the new name to MySelfService on submit. A successful
 * call sends a message to the Handler, which updates and re-saves USERINFO, records the name and
 * finishes. finish() always sets result code 3 with a realname extra, and that extra stays an
 * empty string unless an update succeeded.
 */
package com.zenvefen.taoxiaole.myselft.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.HashMap;

public class ChangeRealNameActivity extends BaseActivity {
    @BindView(R.id.userRealName)
    public EditText userRealName;
    private Handler handler;
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;

    private JsonObject USERINFO = null;
    /**
     * Returned to the caller by finish(). It is set only in the success handler, so leaving any
     * other way returns the empty string.
     */
    private String backRealName = "";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changerealnameactivity_layout);
        unbinder = ButterKnife.bind(this);

        String userInfo = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        // If parsing throws, onCreate returns at once and leaves initView and the handler unset.
        try {
            USERINFO = new Gson().fromJson(userInfo, JsonObject.class);
        } catch (Exception e) {
            return;
        }
        initView();
        // Created in onCreate, so its messages run on the main thread. The message number is
        // ignored.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ToastUtils.showCenter(ChangeRealNameActivity.this, "修改成功");

                // Replaces realname with the trimmed text and saves the whole object back under
                // USERINFO.
                USERINFO.remove("realname");
                USERINFO.addProperty("realname", userRealName.getText().toString().trim());
                SharedPreferencesUtils.put(ChangeRealNameActivity.this, "USERINFO", new Gson().toJson(USERINFO));
                // Must be set before finish(), which reads it into the result intent. This copy is
                // not trimmed.
                backRealName = userRealName.getText().toString();
                finish();
                return false;
            }
        });
    }


    private void initView() {

        setTitleName("真实姓名");

        //获取用户信息
        String realname = String.valueOf(USERINFO.get("realname")).replaceAll("\"", "");
        if (!TextUtils.isEmpty(realname) && !"null".equals(realname)) {
            userRealName.setText(realname);
        } else {
            userRealName.setText("");
        }

        // The watcher is added after the prefill, so the clear button's first visibility comes
        // from the layout, not from this callback.
        userRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    clearEdit.setVisibility(View.VISIBLE);
                } else {
                    clearEdit.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public void onClick(View v) {

    }




    @OnClick(R.id.clearEdit)
    public void clearEdit() {

        userRealName.setText("");

    }


    @OnClick(R.id.submit)
    public void submit() {

        String realname = userRealName.getText().toString().trim();

        // Only the real-name argument is filled, and the other five are empty strings. The fail
        // callback does nothing, so the screen stays open.
        MySelfService.getInstance(this).changeUserInfo("", "", realname, "", "", "", new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(HashMap error) {

            }
        }, this));


    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("realname",backRealName);
        setResult(3, intent);
        super.finish();
    }
}
