package com.zenvefen.taoxiaole.myselft.myorder;

import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.myselft.extract.jifenbao.YueDetailedFragment;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.HashMap;

/** The user's own orders, paged; a day or a keyword narrows them. */
public class MyOrderFragment extends YueDetailedFragment {
    private String date = "";
    private String keyword = "";

    /** 1 own orders, 2 the team's. */
    protected int orderType() {
        return 1;
    }

    @Override
    protected void load(int page, OnLoadListener<HashMap> answer) {
        MySelfService.getInstance(getContext()).orderList(orderType(), page, date, keyword, answer);
    }

    /** The orders of one day ("yyyy-M-d"). */
    public void searchFromTime(String date) {
        this.date = date;
        reload();
    }

    /** The orders whose title or number holds the keyword. */
    public void search(String keyword) {
        this.keyword = keyword;
        reload();
    }
}
