package com.zenvefen.taoxiaole.myselft.myorder;

/** The orders of the user's team, paged; a day or a keyword narrows them. */
public class MyTeamOrderFragment extends MyOrderFragment {
    @Override
    protected int orderType() {
        return 2;
    }
}
