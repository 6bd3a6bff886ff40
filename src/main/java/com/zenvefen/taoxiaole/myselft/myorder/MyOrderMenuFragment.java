/*
 * Shows a menu of order categories built from a list of maps passed in, revealing one row per
 * recognized type and opening the matching screen on tap. initView, run from onViewCreated, reads
 * each entry's type, url and text keys, makes the matching row visible, sets its label and stores
 * the url as the row's tag. onItemClickLister reads that tag back to build the launch intent. The
 * first row is the exception: it opens MyOrderMainActivity instead of a url.
 */
package com.zenvefen.taoxiaole.myselft.myorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvefen.base.ClickUtils;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseFragment;
import com.zenvefen.taoxiaole.webview.AutoWebViewActivity1;

import java.util.ArrayList;
import java.util.HashMap;

public class MyOrderMenuFragment extends BaseFragment {

    /**
     * Raw list whose items initView casts to HashMap; an item of any other type throws
     * ClassCastException there.
     */
    private ArrayList menuList = new ArrayList();
    @BindView(R.id.taoke_layout)
    public RelativeLayout taoke_layout;
    @BindView(R.id.shangcheng_layout)
    public RelativeLayout shangcheng_layout;
    @BindView(R.id.oto_layout)
    public RelativeLayout oto_layout;
    @BindView(R.id.xingyongka_layout)
    public RelativeLayout xingyongka_layout;
    @BindView(R.id.otoName)
    public TextView otoName;
    @BindView(R.id.taokeName)
    public TextView taokeName;
    @BindView(R.id.shangchengName)
    public TextView shangchengName;

    /**
     * With this constructor menuList stays empty, so initView changes no row.
     */
    public MyOrderMenuFragment() {
    }
    /**
     * The system recreates fragments through the no-argument constructor, so this list reaches
     * only instances built with this constructor directly.
     */
    @SuppressLint("ValidFragment")
    public MyOrderMenuFragment(ArrayList menuList) {
        this.menuList = menuList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myordermenufragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        setTitleName("订单类型");
        for (int i = 0; i < menuList.size(); i++) {
            // String.valueOf turns a missing key into the text "null", which matches no type, so
            // such an entry has no effect.
            String type = String.valueOf(((HashMap) menuList.get(i)).get("type"));
            String menuUrl = String.valueOf(((HashMap) menuList.get(i)).get("url"));
            String menuText = String.valueOf(((HashMap) menuList.get(i)).get("text"));
            // Entries with an unknown type are skipped; if two entries share a type, the later
            // one's url and text win.
            if ("amoy".equals(type)){
                taoke_layout.setVisibility(View.VISIBLE);
                taoke_layout.setTag(menuUrl);
                taokeName.setText(menuText);
            }else if ("bbc".equals(type)) {
                shangcheng_layout.setVisibility(View.VISIBLE);
                shangcheng_layout.setTag(menuUrl);
                shangchengName.setText(menuText);
            }else if ("oto".equals(type)) {
                oto_layout.setVisibility(View.VISIBLE);
                oto_layout.setTag(menuUrl);
                otoName.setText(menuText);
            }
        }
    }

    @OnClick({R.id.taoke_layout, R.id.shangcheng_layout, R.id.oto_layout, R.id.xingyongka_layout})
    public void onItemClickLister(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.taoke_layout:
                // Each branch fills in the intent only when ClickUtils.isFastClick returns true;
                // otherwise the intent keeps no target component.
                if (ClickUtils.isFastClick()){
                    // This row ignores its tag url and opens MyOrderMainActivity with notmenu set
                    // to true.
                    intent.setClass(getActivity(), MyOrderMainActivity.class);
                    intent.putExtra("notmenu", true);
                }
                break;
            case R.id.shangcheng_layout:
                if (ClickUtils.isFastClick()){
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    // The url comes back from the tag set in initView; a row whose tag was never
                    // set yields the text "null".
                    intent.putExtra("url", String.valueOf(shangcheng_layout.getTag()));
                }
                break;
            case R.id.oto_layout:
                if (ClickUtils.isFastClick()){
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    intent.putExtra("url", String.valueOf(oto_layout.getTag()));
                }
                break;
            case R.id.xingyongka_layout:
                if (ClickUtils.isFastClick()){
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    intent.putExtra("url", String.valueOf(xingyongka_layout.getTag()));
                }
                break;
        }

        // Any exception from startActivity is caught and dropped, so a launch that cannot resolve
        // leaves the screen as it is.
        try {
            getContext().startActivity(intent);
        }catch (Exception e){}
    }
}
