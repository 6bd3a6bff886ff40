/*
 * Fragment that lists recommended goods for an item in a ListView. initData asks GoodService for
 * items related to an item id, and a successful reply with a non-null "data" entry is sent as
 * message 0 to a Handler. The handler builds a new adapter from that list and sets it on the list
 * view. The handler is created in onCreateView, so initData must not run before the view has been
 * created.
 */
package com.zenvefen.taoxiaole.shopinfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.adapter.SearchRsultGrideAdapter;
import com.zenvefen.taoxiaole.base.BaseFragment;
import com.zenvefen.taoxiaole.service.GoodService;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopTuijianFrafment extends BaseFragment {
    @BindView(R.id.shop_tuijian_listview)
    public ListView shop_tuijian_listview;
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and bound with ButterKnife; the unbinder goes into the
        // inherited field.
        mView = inflater.inflate(R.layout.shoptuijianfrafment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        super.onCreateView(inflater, container, savedInstanceState);
        initHandler();
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initHandler() {
        // A Handler built without a Looper uses the looper of the thread creating it, here the one
        // running onCreateView, so updateData runs on that thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    try {
                        // A wrong type in the message or any failure while updating is swallowed,
                        // leaving the previous list on screen.
                        ArrayList data = (ArrayList) msg.obj;
                        updateData(data);
                    } catch (Exception e) {
                    }
                }
                // Returning false also passes the message to the handler's own handleMessage.
                return false;
            }
        });
    }

    public void initData(String itemId) {
        // The result listener is wrapped together with this fragment before being handed to the
        // service.
        GoodService.getInstance(getContext()).getGuessLikeFromId(itemId, new OnLoadLifefulListener<HashMap>(
                new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap data) {
                        Log.i("a", data + "");
                        // Only a present "data" entry is forwarded, and an empty list still is; a
                        // missing entry and the fail callback change nothing.
                        if (data.get("data") != null) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = data.get("data");
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void fail(HashMap data) {

                    }
                }, this));
    }

    private void updateData(ArrayList data) {
        // Each update builds a fresh adapter, replacing whatever list was shown before.
        SearchRsultGrideAdapter adapter = new SearchRsultGrideAdapter(getActivity(), data);
        shop_tuijian_listview.setAdapter(adapter);
        setListViewHeightBasedOnChildren(shop_tuijian_listview);
    }
}
