package com.zenvefen.taoxiaole.service;

import android.content.Context;

import com.zenvefen.base.liftful.OnLoadListener;

import java.util.HashMap;

/** The Me area: the user's settings, earnings, team, orders and withdrawals. */
public class MySelfService extends BaseService {
    private static MySelfService instance;

    public static synchronized MySelfService getInstance(Context context) {
        if (instance == null) instance = new MySelfService();
        instance.setContext(context);
        return instance;
    }

    /** After a login: joins the user to the team of the invitation it came with. */
    public void postInvitationData(OnLoadListener<HashMap> listener) {
        post("/user/post_invitation", null, listener);
    }
}
