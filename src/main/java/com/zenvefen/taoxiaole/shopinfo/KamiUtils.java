package com.zenvefen.taoxiaole.shopinfo;

import android.app.Activity;
import android.content.Intent;

import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;
import com.zenvefen.taoxiaole.myselft.exchange.ExchangeMainActivity;
import com.zenvefen.taoxiaole.service.GoodService;

import java.util.HashMap;

/**
 * The card-code (卡密) check before a purchase: the server answers whether the user may buy the
 * item now (status 0). Otherwise its message is shown and the card-code exchange opens.
 */
public class KamiUtils {
    public interface CheckKamiLister {
        void checkOverLister(int status);
    }

    private final Activity activity;

    public KamiUtils(Activity activity) {
        this.activity = activity;
    }

    /** Checks the item of the platform ("21" JD, "31" Pinduoduo, "11"/"12" Taobao/Tmall) and tells the listener the status. */
    public void changeReduceMonney(String itemId, String platform, final CheckKamiLister lister) {
        GoodService.getInstance(activity).checkKami(itemId, platform, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                lister.checkOverLister(0);
            }

            @Override
            public void fail(HashMap msg) {
                ToastUtils.showCenter(activity, String.valueOf(msg.get("msg")));
                if (msg.get("code") != null) activity.startActivity(new Intent(activity, ExchangeMainActivity.class));
                lister.checkOverLister(1);
            }
        }, activity));
    }
}
