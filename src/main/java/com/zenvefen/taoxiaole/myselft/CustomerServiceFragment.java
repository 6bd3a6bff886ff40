/*
 * Shows a dialog with service hours, a WeChat id and a QR image, each read from
 * AppApplication.USER_CONFIG when the view is made. fuzhi copies the shown id to the clipboard;
 * onBtnGoAddClicked copies it too and then opens WeChat when it is installed. The views are bound
 * in onCreateView and released in onDestroyView through the same Unbinder.
 */
package com.zenvefen.taoxiaole.myselft;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.xu.my_library.Tools;
import com.zenvefen.base.ScreenTools;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.RoundImageView;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;

/**
 * The customer-service popup: service hours, the WeChat id and its QR code from the app config;
 * copy the WeChat id, go add it in WeChat, close.
 */
public class CustomerServiceFragment extends DialogFragment {
    /**
     * Package-private so a ButterKnife binding can assign them; they are null before onCreateView
     * and after onDestroyView.
     */
    TextView service_time;
    TextView service_weixin;
    RoundImageView rivImageview;
    ImageView ivCloseWin;
    Button btnGoAdd;
    RelativeLayout rlPartA;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customerservicefragment_layout, container, false);
        // bind fills the fields above from the inflated view; the Unbinder it returns is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        service_time.setText("服务时间：" + config("SERVICE_TIME"));
        service_weixin.setText(config("SERVICE_WEIXIN"));
        // default_img shows while loading and also when the address, "" if the setting is missing,
        // cannot be loaded.
        Glide.with(this).load(config("SERVICE_QRCODE")).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(rivImageview);
        return view;
    }

    /** The popup's window takes its layout's 300dp width, which the dialog's content view loses. */
    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, since the dialog and its window exist by then.
        getDialog().getWindow().setLayout(ScreenTools.instance(getContext()).dip2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A missing config or key gives "", so the texts never show "null".
     */
    private static String config(String key) {
        Object value = AppApplication.USER_CONFIG == null ? null : AppApplication.USER_CONFIG.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    void fuzhi() {
        ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", service_weixin.getText()));
        ToastUtils.showCenter(getContext(), "复制成功");
    }

    void onBtnGoAddClicked() {
        // Copied first, so the id is on the clipboard in both branches.
        fuzhi();
        if (Tools.isAppAvilible(getContext(), "com.tencent.mm")) {
            startActivity(getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
        } else {
            ToastUtils.showCenter(getContext(), "未安装微信，微信号已复制");
        }
    }

    void onIvCloseWinClicked() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound fields once the view is gone; a second unbind would throw.
        unbinder.unbind();
    }
}
