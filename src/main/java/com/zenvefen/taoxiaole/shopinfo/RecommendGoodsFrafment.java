/*
 * Fetches goods that GoodService recommends for a platform and a title and shows them in a list on
 * the product page. onCreateView must run before initData, because the success callback writes to
 * the list it looks up. Each successful load sets a new adapter over the response's data list, so
 * earlier results are replaced rather than added to.
 */
package com.zenvefen.taoxiaole.shopinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.adapter.SearchRsultGrideAdapter;
import com.zenvefen.taoxiaole.base.BaseFragment;
import com.zenvefen.taoxiaole.service.GoodService;

import java.util.ArrayList;
import java.util.HashMap;

/** The goods a product page recommends beside its own; each initData replaces them. */
public class RecommendGoodsFrafment extends BaseFragment {
    private ListView list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.recommendgoodsfrafment_layout, container, false);
        // initData's callback fills this list, so it stays null until this line has run.
        list = mView.findViewById(R.id.recommend_list);
        return mView;
    }

    /** Loads goods of the platform ("21" JD, "31" Pinduoduo, ...) like the title. */
    public void initData(String platform, String title) {
        // The callbacks are wrapped together with this fragment in an OnLoadLifefulListener before
        // they go to GoodService.
        GoodService.getInstance(getContext()).getRecommendGoods(platform, title, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                // The "data" entry is cast to a raw ArrayList and goes to the adapter as the
                // response delivered it.
                list.setAdapter(new SearchRsultGrideAdapter(getContext(), (ArrayList) msg.get("data")));
                // This runs after setAdapter, so the BaseFragment helper works from the new rows.
                setListViewHeightBasedOnChildren(list);
            }

            // A failed load changes nothing, and whatever list was shown before stays.
            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }
}
