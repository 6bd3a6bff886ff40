/*
 * Shows the user's withdrawal records as a paged list, with a link to the operator rebate screen.
 * onCreate creates a main-thread Handler before initView, so the handler exists before any request
 * can answer. The list's load-more footer bumps the shared page counter and calls initData. The
 * service callback then sends the response rows as JSON to the handler, which reads page to choose
 * between replacing rows, showing the empty view, appending, or ending paging.
 */
package com.zenvefen.taoxiaole.myselft.extract.jifenbao.tixian;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvefen.base.ImageUtils;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.adapter.TiXianDetaileAdapter;
import com.zenvefen.taoxiaole.base.BaseActivity;
import com.zenvefen.taoxiaole.base.RecyclerViewNoBugLinearLayoutManager;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ExtractcashDetailed_tx_Activity extends BaseActivity {

    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.listView)
    public RecyclerView listView;
    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;
    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;
    private TiXianDetaileAdapter adapter;
    private ArrayList<HashMap<String,String>> list = new ArrayList<>();
    /**
     * Saved by onLoadMore; the handler and fail() both use it, so both rely on a load having
     * already started.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Created in initHandler on the thread running onCreate, so messages sent from service
     * callbacks are handled on the main thread, where views can be changed.
     */
    private Handler handler;
    /**
     * Holds 0 before the first load. The footer pre-increments it, so the first request is for
     * page 1, and a failed request steps it back by one.
     */
    private int page = 0;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extractcashdetailed_tx_activity_layout);
        unbinder = ButterKnife.bind(this);//初始化butterKnife
        try {
            initHandler();
        } catch (Exception e) {

        }
        initView();
    }

    private void initView() {
        initErrorView();
        setTitleName("提现明细");
        right_text.setTextColor(Color.parseColor("#FF666666"));

        // The stored user info is a JSON object whose "lv" value decides whether the right-hand
        // text is shown.
        String userInfo = String.valueOf(SharedPreferencesUtils.get(ExtractcashDetailed_tx_Activity.this,"USERINFO",""));
        try {
            // Any failure here, such as unparsable JSON or a null map, lands in the catch and
            // hides the text.
            HashMap userMsgHashMap = new Gson().fromJson(userInfo, HashMap.class);
            // A missing "lv" becomes the text "null" through String.valueOf, which fails the check
            // below and hides the text.
            String lv = String.valueOf(userMsgHashMap.get("lv"));

            if (lv.contains("运营商")){
                right_text.setVisibility(View.VISIBLE);
                right_text.setText("运营商返佣");
            }else {
                right_text.setVisibility(View.GONE);
            }
        }catch (Exception e){
            right_text.setVisibility(View.GONE);
        }
        // The layout is shown in every case. Only its text depends on the level, and a click on
        // the layout opens the rebate screen.
        right_text_layout.setVisibility(View.VISIBLE);


        initListView();
    }

    /**
     * 初始化没数据时候界面
     */
    private void initErrorView(){
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(ExtractcashDetailed_tx_Activity.this, R.mipmap.no_msg_bg));
        // The app-wide no-data text replaces the layout's default only when it is non-empty and
        // not the literal "null".
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT)&&!"null".equals(AppApplication.NODATA_TEXT)){
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }

    private void initHandler() throws Exception {

        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                switch (msg.what){
                    case 0:

                        // msg.obj is the JSON text built in initData's success callback. It is
                        // parsed back into rows of string maps.
                        String data = (String) msg.obj;
                        ArrayList<HashMap<String ,String >> data_list = new Gson().fromJson(data, new TypeToken<ArrayList<HashMap<String ,String >>>(){}.getType());
                        // Page 1 drops the old rows. An empty first page switches to the no-data
                        // view and returns before any adapter call.
                        if (page == 1){
                            list.clear();
                            if (data_list.size() == 0){
                                nomessage_layout.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                                return false;
                            }else {
                                nomessage_layout.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            }
                        }
                        // An empty later page ends paging: load-more turns off, the no-more row is
                        // enabled, and the slot after the last row is refreshed. For example, with
                        // 20 rows loaded and an empty page 3, position 20 is refreshed.
                        if (data_list.size() == 0 && page != 1){
                            loadMoreEnabled.setLoadMoreEnabled(false);
                            loadMoreAdapter.setShowNoMoreEnabled(true);
                            adapter.notifyItemChanged(list.size());
                            return  false;
                        }else {
                            // Appends the rows and reports only the new range. With 20 rows and 10
                            // new ones, positions 20 to 29 are inserted.
                            int startPosition = list.size();
                            list.addAll(data_list);
                            adapter.notifyItemRangeInserted(startPosition,data_list.size());
                        }

                        break;
                }
                return false;
            }
        });

    }

    /**
     * page is stored before the request so the handler can tell a first page from later ones.
     * fail() steps page back and shows the load-failed footer, whose tap asks for the page again.
     */
    private void initData(final int page){
        Log.i("=page==",page+"");
        this.page = page;
        MySelfService.getInstance(this)
                .withdrawList_userMoney(page,
                        new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                            @Override
                            public void success(HashMap data) {
                                Message message = new Message();
                                message.what = 0;
                                // Only the "data" entry is forwarded, turned into JSON text so the
                                // handler can parse it with a typed TypeToken.
                                message.obj = new Gson().toJson(data.get("data"));
                                handler.sendMessage(message);
                            }

                            @Override
                            public void fail(HashMap data) {
                                // The value comes from the parameter, so the counter returns to
                                // one less than this request's page.
                                ExtractcashDetailed_tx_Activity.this.page = page - 1;
                                // loadMoreEnabled was set in onLoadMore before this request began,
                                // so it is non-null here.
                                loadMoreEnabled.setLoadFailed(true);
                            }
                        },this));
    }

    private void initListView(){
        adapter = new TiXianDetaileAdapter(ExtractcashDetailed_tx_Activity.this,list);
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(ExtractcashDetailed_tx_Activity.this));
        listView.setAdapter(adapter);
        loadMoreAdapter = LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // The footer's animated image comes from a stored loading file when
                        // ImageUtils returns one, and from the bundled drawable otherwise.
                        GifImageView img = loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                        File loading_file = ImageUtils.getLoading_img(ExtractcashDetailed_tx_Activity.this);
                        if (loading_file!=null){
                            Glide.with(ExtractcashDetailed_tx_Activity.this)
                                    .load(loading_file)
                                    .into(img);
                        }else {
                            Glide.with(ExtractcashDetailed_tx_Activity.this)
                                    .load(R.drawable.loading_dialog)
                                    .into(img);
                        }
                        if (img!=null){
                            img.startAnimation();
                        }
                        // Kept so the handler and fail() can later end or fail this load.
                        loadMoreEnabled = enabled;

                        // This is a pre-increment. From 0 it requests page 1; after a failure on
                        // page 2 stepped the counter back to 1, it requests page 2 again.
                        initData(++page);
                    }
                })
                .into(listView);

    }



    @Override
    public void onClick(View v) {
    }

    /**
     * Bound to the right-hand layout through the binding class; it opens the operator rebate list
     * in FanyongActivity.
     */
    @OnClick({R.id.right_text_layout})
    public void right_text_layout(){
        Intent intent = new Intent(this,FanyongActivity.class);
        startActivity(intent);

    }
}
