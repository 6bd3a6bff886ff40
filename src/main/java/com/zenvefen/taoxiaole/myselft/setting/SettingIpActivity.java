/*
 * Lets the user choose the server the app talks to, one of two fixed addresses or a typed custom
 * one, and set the H5 base URL. Three check boxes act like a radio group and record the choice in
 * service_url and IPSTATE (1, 2 or 3). The last saved choice and URLs are read back from
 * SharedPreferences when the screen opens. Nothing changes for the rest of the app until submit,
 * which writes the chosen URLs into the shared Url instance, saves them, and then calls its
 * setAttributeValue.
 */
package com.zenvefen.taoxiaole.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvefen.base.ClickUtils;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.Url;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;

/**
 * 设置服务IP地址与H5 URL
 */
public class SettingIpActivity extends BaseActivity {
    @BindView(R.id.zhengshi)
    public CheckBox zhengshi;
    @BindView(R.id.ceshi)
    public CheckBox ceshi;
    @BindView(R.id.zidingyi)
    public CheckBox zidingyi;
    @BindView(R.id.zidingyi_layout)
    public LinearLayout zidingyi_layout;
    @BindView(R.id.h5Url)
    public EditText h5Url;
    @BindView(R.id.serviceUrl)
    public EditText serviceUrl;
    /**
     * Start from the Url instance's current values; they stay in effect if the restore below
     * checks no box.
     */
    private String service_url = Url.getInstance().BASEURL;
    private String h5_url = Url.getInstance().BASE_HTML_URL;
    /**
     * 1, 2 or 3 for the first, second or custom box; saved under "ip_state" on submit and read
     * back in initView.
     */
    private int IPSTATE = 2;//当前服务器ip状态
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingipactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleName("服务IP设置");
        // The three boxes act as a radio group: checking one unchecks the others. Unchecking alone
        // changes nothing, so service_url and IPSTATE keep the last checked choice.
        zhengshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    service_url = "http://prod.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE=1;
                    ceshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        ceshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    service_url = "http://test.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE=2;
                    zhengshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        zidingyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    zidingyi_layout.setVisibility(View.VISIBLE);
                    // Checking custom refills the edit box from the last saved custom address, or
                    // a fixed default, so any unsaved text there is replaced.
                    String myzdy_url=String.valueOf(SharedPreferencesUtils.get(SettingIpActivity.this, "ip_zdy_url", "http://test.example"));
                    serviceUrl.setText(myzdy_url);
                    service_url =myzdy_url;
                    IPSTATE = 3;
                    zhengshi.setChecked(false);
                    ceshi.setChecked(false);
                }
            }
        });
        // The H5 field shows the saved H5 URL, or a fixed default when none has been saved yet.
        String myh5_url=String.valueOf(SharedPreferencesUtils.get(this,"ip_h5_url","http://test.example/dist/#"));
        h5Url.setText(myh5_url);
        // Restored after the listeners are set, so the setChecked calls below fire them and set
        // service_url to match. A stored value other than 1 to 3 checks no box and keeps the Url
        // default.
        IPSTATE=(int)SharedPreferencesUtils.get(this,"ip_state",2);
        switch (IPSTATE){
            case 1:
                zhengshi.setChecked(true);
                ceshi.setChecked(false);
                zidingyi.setChecked(false);
                break;
            case 2:
                zhengshi.setChecked(false);
                ceshi.setChecked(true);
                zidingyi.setChecked(false);
                break;
            case 3:
                zhengshi.setChecked(false);
                ceshi.setChecked(false);
                zidingyi.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }


    @OnClick(R.id.submit)
    public void onSubmitClick(){
        // Nothing is applied or saved unless ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) return;
        Url.getInstance().BASEURL =service_url ;
        // The H5 URL always comes from the text field, whichever box is checked; adding "" turns
        // the Editable into a String.
        Url.getInstance().BASE_HTML_URL=h5Url.getText()+"";
        SharedPreferencesUtils.put(this,"ip_state",IPSTATE);//设置当前ip类型
        SharedPreferencesUtils.put(this,"ip_h5_url",Url.getInstance().BASE_HTML_URL);//设置h5的url
        // In custom mode the typed service address overrides service_url, so edits made after
        // checking zidingyi still take effect.
        if(IPSTATE==3){
            Url.getInstance().BASEURL=serviceUrl.getText()+"";
            SharedPreferencesUtils.put(this,"ip_zdy_url",Url.getInstance().BASEURL);//设置自定义的url
        }
        // Called last, once BASEURL and BASE_HTML_URL hold their final values, including the
        // custom override.
        Url.getInstance().setAttributeValue();
        Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
    }
}
