/*
 * Fragment that cycles through a list of recent purchase entries, showing each one's "action" text
 * and avatar with a fade in and fade out. initData fetches the list, a non-empty result goes as
 * message 1 to the Handler, and the handler calls showDanmu. showDanmu starts a background thread
 * that sleeps between steps and posts each view change back to the handler's thread. After the
 * last entry it posts showDanmu again, so the list repeats until stopBoBao, set in onDestroy, is
 * seen at the start of a pass.
 */
package com.zenvefen.taoxiaole.shopinfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseFragment;
import com.zenvefen.taoxiaole.base.RoundImageView;
import com.zenvefen.taoxiaole.service.GoodService;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopbuyDanmuFragment extends BaseFragment {

    @BindView(R.id.show_buy_info_layout)
    RelativeLayout show_buy_info_layout;
    @BindView(R.id.show_content_v)
    TextView show_content_v;
    @BindView(R.id.show_content)
    TextView show_content;
    @BindView(R.id.userlogo)
    RoundImageView userlogo;
    private Handler handler;
    private Thread thread;
    private final String TAG = "ShopbuyDanmuFragment";

    /**
     * Checked once at the start of each pass; a pass already running still goes through all its
     * entries.
     */
    private boolean stopBoBao = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shopbuydanmu_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        // The handler is created before the view is returned, so initData may only follow
        // onCreateView.
        initHandler();
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * One pass takes 12 seconds per entry: 2 s wait, fade in, 5 s shown, fade out, 5 s hidden.
     * With 3 entries, the first shows at 2 s and the next pass starts after 3 × 12 + 2 = 38 s.
     */
    private void showDanmu(final ArrayList arrayList) {

        thread = new Thread() {
            @Override
            public void run() {

                if (stopBoBao) {
                    return;
                }

                // Runs on the background thread, so view changes below are posted to the handler
                // rather than made here.
                for (int i = 0; i < arrayList.size(); i++) {

                    try {
                        sleep(2000);
                    } catch (Exception e) {

                    }
                    final int index = i;
                    //第一步
                    handler.post(new Runnable() {
                        public void run() {
                            try {
                                // Any error in this step, such as an entry that is not a map or a
                                // view that has been cleared, is swallowed and only this entry's
                                // display is skipped.
                                HashMap map = (HashMap) arrayList.get(index);
                                String action = String.valueOf(map.get("action"));
                                // String.valueOf turns a missing or null value into "null", so
                                // that string is rejected along with empty text.
                                if (!TextUtils.isEmpty(action) && !"null".equals(action)) {
                                    //设置内容
                                    show_content_v.setText(action);
                                    show_content.setText(action);
                                    // Glide shows the logo when the avatar URL is null or fails to
                                    // load.
                                    Glide.with(getContext()).load(String.valueOf(map.get("wx_avatar"))).fallback(R.mipmap.logo).error(R.mipmap.logo).into(userlogo);
                                    AlphaAnimation alpha = new AlphaAnimation(0, 1);//从不可见到可见
                                    alpha.setDuration(100);//设置动画时间
                                    alpha.setAnimationListener(new Animation.AnimationListener() {//动画监听
                                        @Override
                                        public void onAnimationStart(Animation animation) {
                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            if (show_buy_info_layout != null) {
                                                // The alpha animation does not change the view's own
                                                // alpha, so it is set to 1 afterwards to keep the
                                                // entry visible.
                                                show_buy_info_layout.setAlpha(1);
                                            }
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {
                                        }
                                    });

                                    // The null checks keep a posted step from failing after the
                                    // layout field has been cleared.
                                    if (show_buy_info_layout != null) {
                                        show_buy_info_layout.startAnimation(alpha); //开始动画
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                    try {
                        sleep(5000);
                    } catch (Exception e) {

                    }
                    //第2步
                    handler.post(new Runnable() {
                        public void run() {
                            AlphaAnimation alpha = new AlphaAnimation(1, 0);//可见度从1→0 由可见到不可见
                            alpha.setDuration(1000);//设置动画执行时间
                            alpha.setAnimationListener(new Animation.AnimationListener() {//动画监听
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    if (show_buy_info_layout != null) {
                                        // Sets alpha 0 so the entry stays hidden once the 1 s fade
                                        // out ends.
                                        show_buy_info_layout.setAlpha(0);
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                            if (show_buy_info_layout != null) {
                                show_buy_info_layout.startAnimation(alpha);//执行动画
                            }
                        }
                    });
                    try {
                        sleep(5000);
                    } catch (Exception e) {

                    }


                    //最后一步
                    if (i == (arrayList.size() - 1)) {
                        try {
                            sleep(2000);
                        } catch (Exception e) {

                        }
                        handler.post(new Runnable() {

                            public void run() {
                                showDanmu(arrayList);
                            }
                        });
                    }
                }

                // Thread's own run does nothing here, since no Runnable was given to this thread.
                super.run();
            }
        };
        thread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // The flag stops the next pass from starting; nulling the field drops the reference to
            // the running thread.
            stopBoBao = true;
            thread = null;
            System.gc();
        } catch (Exception e) {

        }
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only message 1 starts the cycle.
                if (msg.what == 1) {
                    ArrayList data = (ArrayList) msg.obj;
                    showDanmu(data);
                }
                return false;
            }
        });
    }

    public void initData(String itemid) {
        GoodService.getInstance(getContext()).getShopbobao(itemid, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                Log.i(TAG, "==========");
                try {
                    ArrayList arrayList = (ArrayList) data.get("data");
                    // A missing or empty list starts nothing, and a failure to read the reply is
                    // swallowed.
                    if (arrayList != null && arrayList.size() > 0) {
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = arrayList;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void fail(HashMap data) {

            }
        });
    }
}
