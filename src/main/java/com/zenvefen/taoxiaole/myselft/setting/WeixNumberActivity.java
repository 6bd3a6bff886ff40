/*
 * Lets the user edit the WeChat number kept in the cached "USERINFO" JSON preference. onCreate
 * binds views, then initView parses the cache, pre-fills the EditText and shows or hides the clear
 * button as the text changes. submit sends the number through MySelfService.changeUserInfo. On
 * success it posts the number to a Handler, which updates and saves USERINFO, then finishes. The
 * overridden finish returns the saved number to the caller with result code 2.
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
import com.zenvefen.taoxiaole.base.utils.ToastUtils;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.HashMap;

public class WeixNumberActivity extends BaseActivity {
    /**
     * Parsed from the preference in initView, changed in the handler, and written back whole as
     * JSON.
     */
    private JsonObject USERINFO;
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;

    /**
     * Created in onCreate on the main thread, so posted messages are handled there. The message's
     * obj carries the trimmed number.
     */
    private Handler handler;
    @BindView(R.id.weixNumber)
    public EditText weixNumber;

    /**
     * Starts empty, so finishing without a successful save returns "".
     */
    private String backWeiXinNumber = "";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixnumberactivity_layout);
        // Binding comes before initView because initView uses weixNumber and clearEdit.
        unbinder = ButterKnife.bind(this);

        initView();


        // The Handler(Callback) constructor takes the current thread's Looper, so a success
        // callback from any thread is handled on the UI thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Store the WeChat number that was sent (msg.obj, trimmed as the server keeps it) in
                // the cached user info and hand it back to the caller
                ToastUtils.showCenter(WeixNumberActivity.this, "微信号修改成功");
                USERINFO.remove("wx_number");
                USERINFO.addProperty("wx_number", String.valueOf(msg.obj));
                // The whole object is saved back under the same key, replacing the earlier JSON
                // string.
                SharedPreferencesUtils.put(WeixNumberActivity.this, "USERINFO", new Gson().toJson(USERINFO));
                backWeiXinNumber=String.valueOf(msg.obj);
                finish();
                // Returning false lets Handler's own handleMessage run as well.
                return false;
            }
        });
    }

    private void initView() {
        String userInfo = String.valueOf(SharedPreferencesUtils.get(WeixNumberActivity.this, "USERINFO", ""));
        try {
            // If parsing throws, the method returns before the title is set, the field is
            // pre-filled or the watcher is attached.
            USERINFO = new Gson().fromJson(userInfo, JsonObject.class);

        } catch (Exception e) {
            return;
        }
        setTitleName("微信号");
        // String.valueOf gives the JSON text, so {"wx_number":"ab12"} becomes "\"ab12\"", and
        // removing quotes leaves ab12. A missing key or a JSON null both become "null".
        String wxNumber = String.valueOf(USERINFO.get("wx_number")).replace("\"", "");
        // Skips the missing and JSON-null cases above. A stored value that reads exactly null is
        // skipped too.
        if (!"null".equals(wxNumber)) {
            weixNumber.setText(wxNumber);
        }

        // The watcher is attached after the pre-fill, so the pre-filled text does not change
        // clearEdit's visibility. Visibility follows the text only from the next edit.
        weixNumber.addTextChangedListener(new TextWatcher() {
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

    @OnClick(R.id.clearEdit)
    public void clearEdit() {
        // Setting empty text fires onTextChanged with length 0, which hides clearEdit.
        weixNumber.setText("");
    }

    @OnClick(R.id.submit)
    public void submit() {
        // The text is not trimmed. For " ab ", the server gets " ab " while the handler caches
        // "ab". Whitespace-only input passes the empty check.
        final String account = weixNumber.getText().toString();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "微信号不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // The number is passed in the sixth position, with empty strings in the other five.
            MySelfService.getInstance(WeixNumberActivity.this).changeUserInfo("", "", "", "", "", account, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap result) {
                    // Uses what = 0. The handler ignores what and reads only obj.
                    handler.sendMessage(handler.obtainMessage(0, account.trim()));
                }

                // On failure nothing is shown and the screen stays open.
                @Override
                public void fail(HashMap result) {

                }
            }, WeixNumberActivity.this));
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("wx_number",backWeiXinNumber);
        // This runs on every finish, so the caller gets code 2 even when nothing was saved, with
        // an empty "wx_number" extra.
        setResult(2, intent);
        super.finish();
    }

    @Override
    public void onClick(View v) {

    }
}
