/*
 * Shows the result of looking up one order id, passed in as the "orderid" extra. onCreate binds
 * the views, builds a main-thread Handler, fills the empty-state view and shows it, then calls
 * searchOrder. A successful lookup posts "data" as message 0, which hides the empty state, shows
 * the order layout and fills the fields. getOrderBtn sends user_search_order for the stored
 * orderid, and its success posts message 1, which shows a toast. reGetOrder repeats the lookup
 * using the intent extra.
 */
package com.zenvefen.taoxiaole.myselft.myorder;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenvefen.base.ClickUtils;
import com.zenvefen.base.DateUtils;
import com.zenvefen.base.ImageUtils;
import com.zenvefen.base.ScreenTools;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;
import com.zenvefen.taoxiaole.base.CenterCropRoundCornerTransform;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.HashMap;

public class FindOrderResultActivity extends BaseActivity {
    @BindView(R.id.nomessage_layout_result)
    public LinearLayout nomessage_layout_result;

    @BindView(R.id.order_info_layout)
    public LinearLayout order_info_layout;

    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;

    /**
     * Package-private rather than private, so the binder class in this package can assign it.
     */
    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;

    @BindView(R.id.order_id_txt)
    public TextView order_id_txt;

    @BindView(R.id.order_state)
    public TextView order_state;

    @BindView(R.id.jiage)
    public TextView jiage;

    @BindView(R.id.yujishouyi)
    public TextView yujishouyi;

    @BindView(R.id.create_time)
    public TextView create_time;

    @BindView(R.id.goodName)
    public TextView goodName;

    @BindView(R.id.goodImg)
    public ImageView goodImg;


    /**
     * Created in initHandler on the main thread; both service callbacks post to it so that view
     * changes run on that thread.
     */
    private Handler handler;

    /**
     * Set by searchOrder, which onCreate calls; getOrderBtn reads it. It holds null if the extra
     * is absent.
     */
    private String orderid = "";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.findorderresultactivity_layout);
        // Binding has to happen before initErrorView and initView, because both use bound views.
        unbinder = ButterKnife.bind(this);
        // The try is needed because initHandler declares throws Exception.
        try {
            initHandler();
        } catch (Exception e) {
        }
        initErrorView();
        initView();
        Intent intent = getIntent();
        String order_id = intent.getStringExtra("orderid");
        searchOrder(order_id);
    }

    private void initView() {
        setTitleName("订单找回");
        // The empty state stays visible until message 0 arrives, so a failed lookup or one with no
        // data leaves it showing.
        nomessage_layout_result.setVisibility(View.VISIBLE);
        order_info_layout.setVisibility(View.GONE);
    }

    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // 0 carries the order map from searchOrder; 1 signals that getOrderBtn's request
                // succeeded.
                switch (msg.what) {
                    case 0:
                        nomessage_layout_result.setVisibility(View.GONE);
                        order_info_layout.setVisibility(View.VISIBLE);
                        HashMap hashMap = (HashMap) msg.obj;
                        initViewData(hashMap);
                        break;
                    case 1:
                        Toast toast = Toast.makeText(FindOrderResultActivity.this, "绑定成功", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private void initErrorView() {
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(this, R.mipmap.no_msg_bg));
        // The configured no-data text is used only when it is non-empty and not the literal text
        // "null"; otherwise the layout's text stays.
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }

    /**
     * Reads trade_id, order_status, title, estimated_revenue, created_at, product_price and
     * picUrl. A missing key shows as the text "null", except in the time and image handling below.
     */
    private void initViewData(HashMap data) {
        if (null != data) {
            try {
                String order_id = String.valueOf(data.get("trade_id"));
                order_id_txt.setText(order_id);
                String state = String.valueOf(data.get("order_status"));
                order_state.setText(state);
                // The status text is set but the view is then hidden.
                order_state.setVisibility(View.GONE);
                String goodname = String.valueOf(data.get("title"));
                goodName.setText(goodname);
                String yujishouyi_str = String.valueOf(data.get("estimated_revenue"));
                yujishouyi.setText("预估收益：" + yujishouyi_str);
                String created_at_str = String.valueOf(data.get("created_at"));
                // A missing created_at becomes "null", Long.valueOf throws, and the value stays 0,
                // so the time row is hidden.
                Long created_at = 0l;
                try{
                    created_at = Long.valueOf(created_at_str);
                }catch (Exception e) {
                    
                }
                if(created_at == 0) {
                    create_time.setVisibility(View.GONE);
                } else {
                    create_time.setText("创建时间：" + DateUtils.longToString(created_at, "yyyy-MM-dd HH:mm:ss"));
                }
                String jiage_str = String.valueOf(data.get("product_price"));
                jiage.setText(jiage_str);

                String imgUrl = String.valueOf(data.get("picUrl"));
                // The image is requested at 200x200 with 3dp rounded corners, cached on disk as
                // the transformed resource, and kept out of the memory cache.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(this).dip2px(3)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(true)
                        .override(200, 200)
                        .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(this).dip2px(3)));

                // String.valueOf gives "null" for a missing picUrl, so that text is skipped along
                // with empty strings.
                if (!TextUtils.isEmpty(imgUrl) && !"null".equals(imgUrl)) {
                    // The header builder is empty, so no extra request headers are added.
                    GlideUrl glideUrl = new GlideUrl(imgUrl,
                            new LazyHeaders.Builder()
                                    .build());
                    Glide.with(this)
                            .load(glideUrl)
                            .apply(options)
                            .into(goodImg);
                }
            } catch (Exception e) {
            }
        }
    }

    private void searchOrder(String order_id) {
        // The id is stored before the request, so getOrderBtn acts on the most recently searched
        // id.
        orderid = order_id;
        MySelfService.getInstance(this).user_see_order(order_id, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // Only a non-null "data" is posted; otherwise nothing changes on screen.
                if (null != result.get("data")) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = result.get("data");
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap error) {

            }
        }, this));
    }

    @OnClick(R.id.getOrderBtn)
    public void getOrderBtn() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Any success posts message 1 without reading the result; fail takes no action.
        MySelfService.getInstance(this).user_search_order(orderid, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void fail(HashMap error) {

            }
        }, this));
    }

    @OnClick(R.id.reGetOrder)
    public void reGetOrder() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // This reads the extra again rather than orderid; both hold the same value, because
        // searchOrder stored it.
        Intent intent = getIntent();
        String order_id = intent.getStringExtra("orderid");
        searchOrder(order_id);
    }

    @Override
    public void onClick(View v) {

    }
}
