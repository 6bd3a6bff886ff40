/*
 * Shows operator rebate rows in a paged list. onCreate creates a main-thread Handler and then
 * initView, which attaches the adapter and a load-more wrapper. The wrapper's footer bumps the
 * page counter and calls initData. The service callback parses the response rows and sends the
 * list object itself to the handler, which uses the page counter to choose between replacing rows,
 * showing the empty view, appending, or stopping. A total under ten rows ends paging without the
 * no-more row.
 */
package com.zenvefen.taoxiaole.myselft.extract.jifenbao.tixian;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvefen.base.ImageUtils;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.adapter.FanyongAdtapter;
import com.zenvefen.taoxiaole.base.BaseActivity;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists operator rebate rows page by page. It starts with the no-data view and the list shown;
 * the list's loading footer asks for the first page, whose rows decide which of the two stays.
 */
public class FanyongActivity extends BaseActivity{
    @BindView(R.id.nomessage_layout)
    public LinearLayout no_msg_layout;
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;
    @BindView(R.id.listview)
    public RecyclerView listview;
    private FanyongAdtapter adapter;
    /**
     * Holds 0 until the first footer load, then the page of the latest request. It drops by one
     * when a request fails.
     */
    private int page = 0;
    /**
     * Shared with the adapter; the handler is the only code that changes it.
     */
    private ArrayList<HashMap<String ,String>> list = new ArrayList<>();
    private Handler handler;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * LoadMoreAdapter.Enabled接口回调对象
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fanyongactivity_layout);
        unbinder = ButterKnife.bind(this);//初始化butterKnife
        try {
            initHandler();
        } catch (Exception e) {

        }
        initView();
    }

    /**
     * Left empty; this screen binds no click views of its own.
     */
    @Override
    public void onClick(View view) {

    }
    public void initView(){
        setTitleName("运营商返佣");
        // Initial state before any response. The list stays shown, so its footer requests page 1.
        no_msg_layout.setVisibility(View.VISIBLE);
        nomessage_txt.setVisibility(View.VISIBLE);
        // Draws the list_line drawable between rows, as a divider for a vertical list.
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.list_line));
        listview.addItemDecoration(mDividerItemDecoration);
        adapter = new FanyongAdtapter(list,this);
        listview.setAdapter(adapter);
        // The wrapper's footer calls onLoadMore. The three layouts are the loading, no-more and
        // load-failed rows.
        loadMoreAdapter = LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // Stored first, so the handler and fail() can later stop or fail this
                        // load.
                        loadMoreEnabled = enabled;
                        GifImageView img = loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                        File loading_file = ImageUtils.getLoading_img(FanyongActivity.this);
                        if (loading_file!=null){
                            Glide.with(FanyongActivity.this)
                                    .load(loading_file)
                                    .into(img);
                        }else {
                            Glide.with(FanyongActivity.this)
                                    .load(R.drawable.loading_dialog)
                                    .into(img);
                        }
                        if (img!=null){
                            img.startAnimation();
                        }
                        // This is a pre-increment, so the first call moves from 0 to page 1.
                        initData(++page);
                    }
                })
                .into(listview);
    }
    private void initHandler() throws Exception {

        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                switch (msg.what){
                    case 0:
                        ArrayList<HashMap<String ,String>> list_obj = (ArrayList<HashMap<String ,String>>) msg.obj;
                        // Page 1 replaces the old rows. An empty first page keeps the no-data
                        // view, hides the list, and returns before any adapter call.
                        if (page == 1){
                            list.clear();
                            if (list_obj.size() == 0){
                                no_msg_layout.setVisibility(View.VISIBLE);
                                listview.setVisibility(View.GONE);
                                return false;
                            }else {
                                no_msg_layout.setVisibility(View.GONE);
                                listview.setVisibility(View.VISIBLE);
                            }
                        }
                        // An empty later page ends paging and turns on the no-more row, which is
                        // refreshed at position list.size(), the slot after the last row.
                        if (list_obj.size() == 0 && page != 1){
                            loadMoreEnabled.setLoadMoreEnabled(false);
                            loadMoreAdapter.setShowNoMoreEnabled(true);
                            adapter.notifyItemChanged(list.size());
                        }else {
                            int position = list.size();
                            list.addAll(list_obj);
                            // The check is on the total, not on this page. Page 1 with 7 rows
                            // totals 7, so paging stops with the no-more row off. Page 1 with 10
                            // rows and then page 2 with 3 rows totals 13, so paging continues
                            // until an empty page.
                            if (list.size()<10){
                                loadMoreEnabled.setLoadMoreEnabled(false);
                                loadMoreAdapter.setShowNoMoreEnabled(false);
                                adapter.notifyItemChanged(list.size());
                            }else {
                                // Reports just the new range; 10 rows plus 3 new ones inserts
                                // positions 10 to 12.
                                adapter.notifyItemRangeInserted(position,list_obj.size());
                            }
                        }
                        break;
                }
                return false;
            }
        });

    }
    private void initData(final int page){
        // Stored before the request, so the handler reads the page this response belongs to.
        this.page = page;
        MySelfService.getInstance(this)
                .userRebateInfo(page,new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap data) {
                        // The rows go back to JSON for parsing; an absent "data" key becomes "null",
                        // which parses to null and counts as no rows.
                        String data_Str = new Gson().toJson(data.get("data"));
                        if (!TextUtils.isEmpty(data_Str)){
                            // A parse error is handled as a failed request.
                            try {
                                ArrayList<HashMap<String ,String>> list_obj = new Gson().fromJson(data_Str,new TypeToken<ArrayList<HashMap<String,String>>>(){}.getType());
                                if (list_obj == null) {
                                    list_obj = new ArrayList<>();
                                }
                                Message message = new Message();
                                message.what = 0;
                                message.obj = list_obj;
                                // Sent to the handler created on the main thread, so the views are
                                // changed there.
                                handler.sendMessage(message);
                            } catch (Exception e) {
                                // Calls this listener's own fail(), which steps the page back and
                                // marks the load as failed.
                                fail(data);
                            }
                        }

                    }

                    @Override
                    public void fail(HashMap data) {
                        // The page is asked for again from the load-failed footer.
                        FanyongActivity.this.page = page - 1;
                        // loadMoreEnabled was set in onLoadMore before this request began, so it
                        // is non-null here.
                        loadMoreEnabled.setLoadFailed(true);
                    }
                },this));
    }
}
