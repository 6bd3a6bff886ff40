/*
 * Shows a search screen with a tutorial text built from HTML, a shop selector and a keyword box,
 * plus a child fragment of suggested keywords that fill the box and start a search. The HTML comes
 * from AppApplication.SUPERSEARCH_DATA when present, otherwise from ConfigService, whose result
 * reaches setTextData through a what=0 message on the handler. Images inside the HTML first appear
 * as a placeholder LevelListDrawable. When the real image arrives it replaces the placeholder, and
 * a what=1 message re-sets the text so the TextView lays out again. The chosen shop is kept in
 * type and sent with the keyword to HomeMainSearchActivity.
 */
package com.zenvefen.taoxiaole.superSearch;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvefen.base.ScreenTools;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.base.view.MyScrollView;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseFragment;
import com.zenvefen.taoxiaole.home.search.HomeMainSearchActivity;
import com.zenvefen.taoxiaole.service.ConfigService;

import java.util.HashMap;

public class SuperSearchFragment extends BaseFragment implements MyScrollView.OnScrollListener {

    @BindView(R.id.myScrollView)
    public MyScrollView myScrollView;

    @BindView(R.id.superTitleLayout1)
    public LinearLayout superTitleLayout1;
    @BindView(R.id.superTitleLayout2)
    public LinearLayout superTitleLayout2;

    @BindView(R.id.rlayout)
    public RelativeLayout rlayout;

    @BindView(R.id.jiaocheng)
    public TextView jiaocheng;

    @BindView(R.id.taobao_select)
    public ImageView taobao_select;

    @BindView(R.id.pingduoduo_select)
    public ImageView pingduoduo_select;

    @BindView(R.id.jingdong_select)
    public ImageView jingdong_select;

    @BindView(R.id.search_edit)
    public EditText search_edit;

    @BindView(R.id.searchBtn)
    public Button searchBtn;

    private Handler handler;

    /**
     * Changed only by onFromShopClick and sent as the "type" extra when searching.
     */
    private int type=0;//类型：0淘宝，1京东，2拼多多

    //猜你喜欢
    private YouLoveRecommendfragment youLoveRecommendfragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.supersearchfragment_layout,null);
        // Binding fills every @BindView field, so it must come before init, which uses
        // myScrollView, search_edit and searchBtn.
        unbinder= ButterKnife.bind(SuperSearchFragment.this,view);
        init(view);
        // The handler must exist before initData, because both the config callback and the image
        // loader in setTextData post to it; an exception here is swallowed and would leave handler
        // null.
        try {
            this.initHandler();
        }catch (Exception ex){

        }
        initData();
        return view;
    }

    private void init(View view){
        myScrollView.setOnScrollListener(this);
        // The child fragment comes from this layout by id, so it exists once the view is inflated.
        youLoveRecommendfragment=(YouLoveRecommendfragment)getChildFragmentManager().findFragmentById(R.id.hotrecommendfragment_layout);
        youLoveRecommendfragment.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped chip's tag holds its keyword; a null tag would become the text
                // "null".
                String search=v.getTag()+"";
                search_edit.setText(search);
                // Clicking the button reuses the normal search path, including the empty check and
                // the current type.
                searchBtn.performClick();
            }
        });
    }

    private void initHandler() throws  Exception{
        // Created with no Looper argument on the thread running onCreateView, so every message
        // below is handled on the main thread where views may be touched.
        handler=new Handler(new Handler.Callback() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    // obj is the "data" map from the config request; its "content" value is the
                    // HTML, and any failure reading it leaves the text unchanged.
                    case 0:
                        try {
                            String value=String.valueOf(((HashMap)msg.obj).get("content"));
                            setTextData(value);
                        }catch (Exception ex){
                        }
                        break;
                    // Sent after an image finished loading; setting the same text again makes the
                    // TextView measure the new drawable bounds.
                    case 1:
                        CharSequence charSequence = jiaocheng.getText();
                        jiaocheng.setText(charSequence);
                        jiaocheng.invalidate();
                        break;
                }
                // Returning false lets Handler.handleMessage run as well after the callback.
                return false;
            }
        });
    }

    /**
     * Html.fromHtml calls the ImageGetter once per image tag and needs a Drawable at once, so each
     * call returns an empty container that is filled later.
     */
    private void setTextData(String content){
        jiaocheng.setText(Html.fromHtml(content, new Html.ImageGetter() {
            @Override
            public android.graphics.drawable.Drawable getDrawable(final String source) {
                // Level 0 holds the logo placeholder and level 1 the downloaded image; the
                // container shows whichever level is set.
                final LevelListDrawable mDrawable = new LevelListDrawable();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mDrawable.addLevel(0, 0, getResources().getDrawable(R.mipmap.logo));
                        mDrawable.setBounds(0, 0, 200, 200);
                        Glide.with(getContext()).load(source).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // The image is scaled to screen width minus 40dp, keeping its
                                // aspect ratio: on a 1080px screen at density 3 that is
                                // 1080-120=960, and a 600x400 image gets height 960*400/600=640.
                                int widthSrc = ScreenTools.instance(getContext()).getScreenWidth() - ScreenTools.instance(getContext()).dip2px(40);
                                int height = (widthSrc * resource.getIntrinsicHeight()) / resource.getIntrinsicWidth();
                                resource.setBounds(0, 0, widthSrc, height);
                                mDrawable.addLevel(1, 1, resource);
                                // The container is given full screen width and the scaled height
                                // so the text reserves that space; setLevel(1) then swaps the
                                // placeholder for the image.
                                mDrawable.setBounds(0, 0, ScreenTools.instance(getContext()).getScreenWidth(), height);
                                mDrawable.setLevel(1);
                                // Tells the main-thread handler to refresh the text now that the
                                // size has changed.
                                Message message=handler.obtainMessage();
                                message.what=1;
                                handler.sendMessage(message);
                            }
                        });
                    }
                }).start();
                return mDrawable;
            }
        }, null));
    }

    private void initData(){
        // Cached guide data is used first, and the return skips the network request; if reading it
        // throws, the code falls through to the request.
        if(AppApplication.SUPERSEARCH_DATA!=null){
            HashMap hashMap=(HashMap)AppApplication.SUPERSEARCH_DATA;
            try {
                String value=String.valueOf(hashMap.get("content"));
                setTextData(value);
                return;
            }catch (Exception ex){
            }
        }
        // Only a success that carries "data" updates the text; a failure or missing data leaves
        // the tutorial empty.
        ConfigService.getInstance(getContext()).get_search_guide_info(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                if(msg.get("data")!=null){
                    Message message=new Message();
                    message.what=0;
                    message.obj=msg.get("data");
                    handler.sendMessage(message);
                }
            }
            @Override
            public void fail(HashMap msg) {
            }
        },this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }



    /**
     * Scroll events registered in init arrive here and are ignored.
     */
    @Override
    public void onScroll(int scrollY) {
    }

    /**
     * Each shop button shows only its own check mark and sets type to its index; searchBtn checks
     * the keyword and opens the search screen.
     */
    @OnClick({R.id.taobao, R.id.jingdong, R.id.pingduoduo, R.id.searchBtn})
    public void onFromShopClick(View v) {
        switch (v.getId()) {
            case R.id.taobao:
                taobao_select.setVisibility(View.VISIBLE);
                jingdong_select.setVisibility(View.GONE);
                pingduoduo_select.setVisibility(View.GONE);
                type = 0;
                break;
            case R.id.jingdong:
                taobao_select.setVisibility(View.GONE);
                jingdong_select.setVisibility(View.VISIBLE);
                pingduoduo_select.setVisibility(View.GONE);
                type = 1;
                break;
            case R.id.pingduoduo:
                taobao_select.setVisibility(View.GONE);
                jingdong_select.setVisibility(View.GONE);
                pingduoduo_select.setVisibility(View.VISIBLE);
                type = 2;
                break;
            case R.id.searchBtn://搜索
                String key=search_edit.getText().toString();

                // An empty box only shows a toast and does not navigate.
                if(TextUtils.isEmpty(key)){
                    Toast.makeText(getContext(),"搜索内容不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent=new Intent(getContext(), HomeMainSearchActivity.class);
                // The receiving activity must read the keyword under "keywork" and the shop under
                // "type".
                intent.putExtra("keywork",key);
                intent.putExtra("type",type);
                getContext().startActivity(intent);
                break;
        }
    }
}
