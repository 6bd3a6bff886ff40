/*
 * Shows hot search keywords from GoodService.getSearchHot as tappable chips in a WarpLinearLayout,
 * and reports taps to a listener set by the parent. The request's success callback posts to a
 * Handler made on the main thread in initView, so chips are added on that thread. Each chip
 * carries its keyword as the tag of the clicked view. onClick forwards a tap only if more than one
 * second has passed since the last forwarded tap.
 */
package com.zenvefen.taoxiaole.superSearch;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvefen.base.ScreenTools;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseFragment;
import com.zenvefen.taoxiaole.base.WarpLinearLayout;
import com.zenvefen.taoxiaole.service.GoodService;

import java.util.ArrayList;
import java.util.HashMap;

public class YouLoveRecommendfragment extends BaseFragment implements View.OnClickListener {
    /**
     * Time in milliseconds of the last forwarded click; 0 lets the first click through.
     */
    private long mLastClickTime = 0;

    private WarpLinearLayout hot_content_layout;

    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView=inflater.inflate(R.layout.youloverecommendfragment_layout, null);
        // initView must run first, because the request callback in initData uses handler and
        // hot_content_layout.
        initView();
        initData();
        return mView;
    }

    private void initView(){
        hot_content_layout=mView.findViewById(R.id.hot_content_layout);
        // A Handler with no Looper argument binds to the current thread, here the main thread
        // running onCreateView.
        handler=new Handler();
    }

    private void initData(){
        GoodService.getInstance(getContext()).getSearchHot(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // "data" is read as a list of maps with a "keyword" entry; a null or
                            // empty list adds nothing, and a wrong type is caught and logged.
                            ArrayList<HashMap> datas=(ArrayList<HashMap>)msg.get("data");
                            if(datas!=null&&datas.size()>0){
                                // Chips are appended in list order, and nothing already in the
                                // layout is removed first.
                                for (int i=0;i<datas.size();i++){
                                    HashMap<String, Object> map=datas.get(i);
                                    addHotContent(hot_content_layout,String.valueOf(map.get("keyword")));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            @Override
            public void fail(HashMap msg) {

            }
        },this));
    }

    private void addHotContent(WarpLinearLayout mWarpLinearLayout, String keyword) {
        try {
            LinearLayout itemLayout = new LinearLayout(getActivity());
            // The outer padding is in raw pixels, while the text padding below is converted from
            // dp.
            itemLayout.setPadding(10, 10, 10, 20);
            TextView textView = new TextView(getActivity());
            textView.setText(keyword);
            textView.setBackgroundResource(R.drawable.youlove_text);
            textView.setPadding(ScreenTools.instance(getContext()).dip2px(12), ScreenTools.instance(getContext()).dip2px(5), ScreenTools.instance(getContext()).dip2px(12), ScreenTools.instance(getContext()).dip2px(5));
            itemLayout.addView(textView);
            // The tag goes on the clickable wrapper, since that is the view passed to onClick and
            // then to the parent's listener.
            itemLayout.setTag(keyword);
            itemLayout.setOnClickListener(this);
            mWarpLinearLayout.addView(itemLayout);
        }catch (Exception ex){
            Log.e("HotRecommendfragment","========Error===========",ex);
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v){
        long nowTime = System.currentTimeMillis();
        // With the last forwarded click at 5000 ms, a tap at 5800 gives 800, not above 1000, and
        // is ignored; a tap at 6100 passes and becomes the new last time.
        if(nowTime - mLastClickTime > 1000) {
            mLastClickTime = nowTime;
            // Without a listener the tap is dropped, though it still counts toward the one-second
            // guard.
            if(listener!=null){
                listener.onClick(v);
            }
        }
    }

    //////////-----Listener-----
    private View.OnClickListener listener;
    public void setListener(View.OnClickListener listener){
        this.listener=listener;
    }
}
