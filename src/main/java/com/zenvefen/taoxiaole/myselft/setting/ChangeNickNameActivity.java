/*
 * Lets the user edit their nickname. onCreate reads the cached user JSON stored under the
 * SharedPreferences key USERINFO, pre-fills the field and builds a handler. submit sends the field
 * text to MySelfService.changeUserInfo. On success it posts to the handler, which shows a toast,
 * writes the new nickname back into the cached JSON, records it in backNickName and finishes.
 * finish returns result code 1 with a nickname extra, which stays empty unless a change succeeded.
 */
package com.zenvefen.taoxiaole.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.HashMap;

public class ChangeNickNameActivity extends BaseActivity {

    /**
     * Built on the main thread in onCreate, so messages sent from the service callback are handled
     * on the main looper.
     */
    private Handler handler;


    /**
     * Parsed copy of the cached user. It is edited in place and written back to preferences after
     * a successful change.
     */
    private JsonObject USERINFO = null;

    @BindView(R.id.userNickName)
    public EditText userNickName;

    /**
     * Empties the field; the TextWatcher then hides the clear button because the length drops to
     * 0.
     */
    @OnClick(R.id.clearEdit)
    public void clearEdit() {
        userNickName.setText("");
    }

    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;

    @Override
    @RequiresApi(api = 21)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.changenicknameactivity_layout);
        unbinder = ButterKnife.bind(this);

        String userInfo = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        // On a parse failure, or with no user cached (empty text parses to null), onCreate returns
        // here, so initView never runs and handler stays null.
        try {
            USERINFO = new Gson().fromJson(userInfo, JsonObject.class);
        } catch (Exception e) {
            return;
        }
        if (USERINFO == null) {
            return;
        }

        initView();
        //初始化Handle
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // msg is not inspected, so every message this handler receives is treated as a
                // successful change.
                Toast toast = Toast.makeText(ChangeNickNameActivity.this, "昵称修改成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // The trimmed text goes into the cached object, while backNickName below takes the
                // untrimmed text.
                USERINFO.remove("nickname");
                USERINFO.addProperty("nickname", userNickName.getText().toString().trim());
                // Persists the whole user object under the same key it was read from in onCreate.
                SharedPreferencesUtils.put(ChangeNickNameActivity.this, "USERINFO", new Gson().toJson(USERINFO));
                backNickName = userNickName.getText().toString();
                // The overridden finish below returns backNickName, so it must be assigned before
                // this call.
                ChangeNickNameActivity.this.finish();
                return false;
            }
        });
    }

    /**
     * Stays empty unless a change succeeded in this session; finish sends it back as the result
     * extra.
     */
    private String backNickName = "";

    private void initView() {

        setTitleName("昵称");

        // A JsonElement's string form keeps its JSON quotes, so {"nickname":"Tom"} yields
        // "\"Tom\"", which becomes Tom. A missing key makes String.valueOf return the text null,
        // and a JSON null prints the same way; the check below turns both into an empty field.
        String nickname = String.valueOf(USERINFO.get("nickname")).replaceAll("\"", "");
        if (!TextUtils.isEmpty(nickname) && !"null".equals(nickname)) {
            userNickName.setText(nickname);
        } else {
            userNickName.setText("");
        }


        userNickName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the field holds at least one character.
                int i = s.length();
                if (i > 0) {
                    clearEdit.setVisibility(View.VISIBLE);
                } else {
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {


            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

    }

    @OnClick(R.id.submit)
    public void submit() {
        // Only the nickname argument carries user input; the other five arguments are passed as
        // empty strings.
        String nickName = userNickName.getText().toString();


        MySelfService.getInstance(this).changeUserInfo("", nickName, "", "", "", "",
                new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap data) {
                        // Success is handed to the handler, so the toast, cache update and finish
                        // run on the looper it was created on.
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void fail(HashMap error) {

                    }
                }, this));


    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Back navigation ends in finish by default, so every exit returns result code 1. The nickname
     * extra is empty unless the handler set backNickName first.
     */
    @Override
    public void finish() {

        Intent intent = new Intent();
        intent.putExtra("nickname", backNickName);
        setResult(1, intent);
        super.finish();
    }
}
