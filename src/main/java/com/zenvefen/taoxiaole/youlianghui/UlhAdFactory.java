/*
 * Wraps the com.qq.e ad SDK behind one shared instance that loads and shows four kinds of ad:
 * rewarded video, interstitial, banner and content feed. Most load methods build a fresh SDK ad
 * object with an anonymous listener. That listener logs each event and forwards the ones the
 * caller needs to an OnUlhListener as a numeric state, the caller's callBackId and a message. The
 * current ad of each kind lives in a field, so a new request replaces the previous one; banner and
 * interstitial ads are also torn down. Rewarded video is split into preLoadVideoAd followed later
 * by showVideoAd, which relies on the adLoaded flag set by the load callback. Interstitials show
 * themselves as soon as they arrive, while banner and content ads add their views to the
 * FrameLayout passed in.
 */
package com.zenvefen.taoxiaole.youlianghui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.contentad.ContentAD;
import com.qq.e.ads.contentad.ContentAdData;
import com.qq.e.ads.contentad.ContentData;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;

import java.util.List;

/**
 * One object holds all ad state, so every screen that uses it shares and replaces the same banner,
 * interstitial, reward video and content ad.
 */
public class UlhAdFactory {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static UlhAdFactory ulhAdFactory = null;

    /**
     * The null check and assignment are not synchronized; the first call creates the instance and
     * later calls return that same object.
     */
    public static UlhAdFactory getInstance(){

        if (ulhAdFactory == null){
            ulhAdFactory = new UlhAdFactory();
        }
        return ulhAdFactory;
    }
    ///////////////// banner广告

    private UnifiedBannerView bannerView = null;
    ///////////////// 插屏广告
    private UnifiedInterstitialAD interstitialAd = null;

    ///////////////// 激励视频广告
    private RewardVideoAD rewardVideoAD = null;
    /**
     * adLoaded is set by onADLoad and is the gate that showVideoAd checks; videoCached is set by
     * onVideoCached. preLoadVideoAd resets both to false for each new ad.
     */
    private boolean adLoaded, videoCached;

    /**
     * Reused by showContentAD as long as it is called with the same container as contentContainer.
     */
    private ContentAD contentAD = null ;
    /** The container that contentAD's listener fills. */
    private FrameLayout contentContainer = null;

    /**
     * ->callBack广告类型：1：广告点击反馈  2：广告展示反馈  3：广告关闭反馈  4:广告成功加载回调   8：广告加载失败   11：播放视频关闭回调   12:播放视频完成回调
     */
    public interface OnUlhListener {
        /**
         * state is a ConstantsAdCode constant or one of the literals 8 and 3 used below;
         * callBackId is passed back unchanged from the call that started the ad, and msg is a
         * readable description.
         */
        void onUlhAdChanged(int state, String callBackId,String msg);
    }

    private OnUlhListener onUlhListener = null;

    /**
     * @param appId 优量汇分配的appid
     * @param posId 优量汇分配的广告位id
     * @param callBackId 回调id,当点击或者展现广告时，回返给SDK使用者进行标识，不需要可以传null
     * @param onUlhListener 回调
     */
    public void preLoadVideoAd(Activity activity,String appId,String posId,String callBackId,OnUlhListener onUlhListener){
        // Replacing the field means the listener below, which reads rewardVideoAD for its eCPM
        // log, always refers to the newest ad.
        this.rewardVideoAD = null;
        // Each call captures its own callBackId and onUlhListener in a new anonymous listener, so
        // any events an older, replaced ad still fires go to the listener of the call that created
        // it.
        this.rewardVideoAD = new RewardVideoAD(activity, appId, posId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                adLoaded = true;
                // Reports ONRENDERSUCCESS when the ad data has loaded; onVideoCached reports the
                // same state again once the video material is cached, so a caller may get it twice
                // for one ad.
                Log.i("gdt_ad_mob", "eCPM = " + rewardVideoAD.getECPM() + " , eCPMLevel = " + rewardVideoAD.getECPMLevel());           if (onUlhListener != null){
                    onUlhListener.onUlhAdChanged(ConstantsAdCode.ONRENDERSUCCESS,callBackId,"优量汇激励视频广告加载成功");
                }
            }

            @Override
            public void onVideoCached() {
                videoCached = true;
                Log.i("gdt_ad_mob", "onVideoCached: ");
                if (onUlhListener != null){
                    onUlhListener.onUlhAdChanged(ConstantsAdCode.ONRENDERSUCCESS,callBackId,"优量汇激励视频素材缓存成功");
                }
            }

            @Override
            public void onADShow() {
                Log.i("gdt_ad_mob", "onADShow: ");
                if (onUlhListener != null){
                    onUlhListener.onUlhAdChanged(ConstantsAdCode.ONADSHOW,callBackId,"优量汇激励视频广告页面展示");
                }
            }

            @Override
            public void onADExpose() {
                Log.i("gdt_ad_mob", "onADExpose: ");
            }

            @Override
            public void onReward() {
                Log.i("gdt_ad_mob", "onReward: ");

                // onReward and onVideoComplete both report VIDEOCOMPLETE, so a listener may see
                // that state twice for one playback and should not count each one as a separate
                // reward.
                if (onUlhListener != null){
                    onUlhListener.onUlhAdChanged(ConstantsAdCode.VIDEOCOMPLETE,callBackId,"优量汇激励视频播放完毕");
                }
            }

            @Override
            public void onADClick() {
                Log.i("gdt_ad_mob", "onADClick: ");
            }

            @Override
            public void onVideoComplete() {
                Log.i("gdt_ad_mob", "onVideoComplete: ");
                if (onUlhListener != null){
                    onUlhListener.onUlhAdChanged(ConstantsAdCode.VIDEOCOMPLETE,callBackId,"优量汇激励视频播放完毕");
                }
            }

            @Override
            public void onADClose() {
                Log.i("gdt_ad_mob", "onADClose: ");
                if (onUlhListener != null){
                    onUlhListener.onUlhAdChanged(ConstantsAdCode.CLOSEADS,callBackId,"优量汇激励视频广告被关闭");
                }
            }

            @Override
            public void onError(AdError adError) {
                Log.i("gdt_ad_mob", "onError: ");

                if (onUlhListener != null){
                    // Literal 8 is the load-failure code from the interface comment; the SDK's
                    // error text is appended to the message.
                    onUlhListener.onUlhAdChanged(8,callBackId,"优量汇激励视频广告流程出错:"+adError.getErrorMsg());
                }
            }
        }, true);
        // The flags are reset after the new ad object exists but before loadAD, so a previous ad's
        // loaded state cannot let showVideoAd show an ad that has not finished loading.
        this.adLoaded = false;
        this.videoCached = false;
        this.rewardVideoAD.loadAD();
    }

    /**
     * Needs a preLoadVideoAd whose onADLoad has fired first; every rejected case shows a centered
     * toast instead of throwing.
     */
    public void showVideoAd(Activity activity){
        if (!this.adLoaded || rewardVideoAD == null) {
            ToastUtils.showCenter(activity,"成功加载广告后再进行广告展示！");
            return;
        }
        // hasShown stops the same loaded ad from being shown twice; after one showing,
        // preLoadVideoAd must be called again.
        if (rewardVideoAD != null && !rewardVideoAD.hasShown()) {
            // The ad counts as expired one second early. With an expire timestamp of 50000 ms on
            // the elapsedRealtime clock, a call at 49500 fails 49500 < 49000 and shows the expired
            // toast, while a call at 48000 shows the ad.
            long delta = 1000; //给广告过期时间加个buffer，单位ms
            //广告展示检查1：广告是否有效
            if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
                rewardVideoAD.showAD();
            } else {
                String message = "激励视频广告已过期，请再次请求广告后进行广告展示！";
                ToastUtils.showCenter(activity,message);
            }
        } else {
            String message = "此条广告已经展示过，请再次请求广告后进行广告展示！";
            ToastUtils.showCenter(activity,message);
        }
    }

    /**
     * @param appId 优量汇分配的appid
     * @param posId 优量汇分配的广告位id
     * @param callBackId 回调id,当点击或者展现广告时，回返给SDK使用者进行标识，不需要可以传null
     * @param onUlhListener 回调
     */
    public void showUnifiedInterstitialAd(Activity activity, Handler handler, String appId, String posId, String callBackId,OnUlhListener onUlhListener){

        // Any previous interstitial is closed and destroyed so only one is alive at a time, which
        // also means a second call cancels a first one still loading.
        if (interstitialAd != null){
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }

        // No separate show step is needed here, unlike reward video: the listener shows the ad
        // itself as soon as it is received.
        this.interstitialAd = new UnifiedInterstitialAD(activity, appId,posId,new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Log.i("gdt_ad_mob", "onADReceive");
                if (onUlhListener != null){
                    onUlhListener.onUlhAdChanged(ConstantsAdCode.ONRENDERSUCCESS,callBackId,"优量汇插屏2.0普通广告加载成功回调");
                }
                // The show is posted to the caller's Handler, so it runs on that handler's thread
                // after this callback returns. The runnable reads the interstitialAd field when it
                // runs, so if a newer request has replaced the ad by then, the newer object is the
                // one shown.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null){
                            interstitialAd.show();
                        }
                    }
                });
            }

            @Override
            public void onVideoCached() {
                Log.i("gdt_ad_mob", "onVideoCached");
                if (onUlhListener != null){
                    onUlhListener.onUlhAdChanged(ConstantsAdCode.ONRENDERSUCCESS,callBackId,"优量汇插屏2.0视频广告下载完成回调");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.i("gdt_ad_mob", "onNoAD");
                if (onUlhListener != null){
                    onUlhListener.onUlhAdChanged(8,callBackId,"优量汇插屏2.0广告加载失败:"+adError.getErrorMsg());
                }
            }

            @Override
            public void onADOpened() {
                Log.i("gdt_ad_mob", "onADOpened");
                if (onUlhListener != null){
                    onUlhListener.onUlhAdChanged(ConstantsAdCode.ONADSHOW,callBackId,"优量汇插屏2.0广告展开时回调");
                }
            }

            @Override
            public void onADExposure() {
                Log.i("gdt_ad_mob", "onADExposure");
            }

            @Override
            public void onADClicked() {
                Log.i("gdt_ad_mob", "onADClicked");
                if (onUlhListener != null){
                    onUlhListener.onUlhAdChanged(ConstantsAdCode.ONADCLICKED,callBackId,"当优量汇插屏2.0广告点击时发起的回调");
                }
            }

            @Override
            public void onADLeftApplication() {
                Log.i("gdt_ad_mob", "onADLeftApplication");
            }

            @Override
            public void onADClosed() {
                // Nothing is reported to the listener here, unlike the banner's close callback.
                Log.i("gdt_ad_mob", "onADClosed");
            }
        });
        // setVideoOption works on this.interstitialAd, so it must follow the assignment above. It runs before
        // loadAD so the options are in place for the request.
        setVideoOption(activity);
        interstitialAd.loadAD();
    }

    /**
     * Configures the current interstitialAd with muted autoplay on Wi-Fi only, a muted detail page
     * and a play policy derived from the network state at this moment.
     */
    private void setVideoOption(Activity activity) {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.build();
        VideoOption videoOption = builder.setAutoPlayMuted(true).setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setDetailPageMuted(true).build();
        interstitialAd.setVideoOption(videoOption);
        interstitialAd.setMaxVideoDuration(0);
        // The policy is decided once, at request time, from whether Wi-Fi is connected now; a
        // later change of network does not update it.
        interstitialAd.setVideoPlayPolicy(getVideoPlayPolicy(videoOption.getAutoPlayPolicy(), activity));
        return;
    }

    /**
     * Maps an autoplay policy to a play policy: ALWAYS gives AUTO, NEVER gives MANUAL, and WIFI
     * gives AUTO only while a Wi-Fi network is connected. Any other value returns 0.
     */
    public static int getVideoPlayPolicy(int autoPlayPolicy, Context context) {
        if (autoPlayPolicy == VideoOption.AutoPlayPolicy.ALWAYS) {
            return VideoOption.VideoPlayPolicy.AUTO;
        } else if (autoPlayPolicy == VideoOption.AutoPlayPolicy.WIFI) {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo can return null, and the next check treats that the same as a
            // disconnected Wi-Fi network.
            NetworkInfo info = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info == null || !info.isConnected()) {
                return VideoOption.VideoPlayPolicy.MANUAL;
            } else {
                return VideoOption.VideoPlayPolicy.AUTO;
            }
        } else if (autoPlayPolicy == VideoOption.AutoPlayPolicy.NEVER) {
            return VideoOption.VideoPlayPolicy.MANUAL;
        }
        return 0;
    }

    /**
     * @param appId 优量汇分配的appid
     * @param posId 优量汇分配的广告位id
     * @param callBackId 回调id,当点击或者展现广告时，回返给SDK使用者进行标识，不需要可以传null
     * @param onUlhListener 回调
     */
    public void showBannerAd(Activity activity,FrameLayout container,String appId, String posId, String callBackId,OnUlhListener onUlhListener){

        // The old banner is removed from the container passed in this time, then destroyed; the
        // field is reassigned below.
        if (bannerView != null){
            container.removeView(bannerView);
            bannerView.destroy();
        }

        this.bannerView = new UnifiedBannerView(activity, appId, posId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.i("gdt_ad_mob", "onNoAD");

                if (onUlhListener != null){
                    // 8 is the load-failure code from the interface comment.
                    onUlhListener.onUlhAdChanged(8,callBackId,"优量汇banner广告加载失败:"+adError.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {
                Log.i("gdt_ad_mob", "onADReceive");
                if (onUlhListener != null){
                    onUlhListener.onUlhAdChanged(ConstantsAdCode.ONRENDERSUCCESS,callBackId,"优量汇banner广告加载成功回调");
                }
            }

            @Override
            public void onADExposure() {
                Log.i("gdt_ad_mob", "onADExposure");
                if (onUlhListener != null){
                    onUlhListener.onUlhAdChanged(ConstantsAdCode.ONADSHOW,callBackId,"当优量汇banner广告曝光时发起的回调");
                }
            }

            @Override
            public void onADClosed() {
                Log.i("gdt_ad_mob", "onADClosed");
                if (onUlhListener != null){
                    // 3 is the close code listed in the interface comment.
                    onUlhListener.onUlhAdChanged(3,callBackId,"当优量汇banner广告关闭时调用");
                }
            }

            @Override
            public void onADClicked() {
                Log.i("gdt_ad_mob", "onADClicked");
                if (onUlhListener != null){
                    onUlhListener.onUlhAdChanged(ConstantsAdCode.ONADCLICKED,callBackId,"当优量汇banner广告点击时发起的回调");
                }
            }

            @Override
            public void onADLeftApplication() {
                Log.i("gdt_ad_mob", "onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay() {
                Log.i("gdt_ad_mob", "onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay() {
                Log.i("gdt_ad_mob", "onADCloseOverlay");
            }

        });
        this.bannerView.setRefresh(30);
        // The view is added to the container before loadAD, so it takes its slot at once and fills
        // when the ad arrives.
        container.addView(this.bannerView, getUnifiedBannerLayoutParams(activity));
        bannerView.loadAD();
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity activity) {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Full screen width at a 6.4:1 aspect ratio: on a screen 1080 pixels wide this gives 1080
        // by round(168.75) = 169 pixels. The content ad reuses the same size.
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4F));
    }

    public void showContentAD( Activity activity, FrameLayout flContainer,String appId, String posId, String callBackId,OnUlhListener onUlhListener) {

        // The ContentAD is built again for each new container. Its listener keeps the activity,
        // container, callBackId and listener of that call, so a later call into the same container
        // only starts a new load.
        if (contentAD == null || contentContainer != flContainer){
            contentContainer = flContainer;
            contentAD =  new ContentAD(activity, appId,posId, new ContentAD.ContentADListener() {
                @Override
                public void onContentADLoaded(final List<ContentAdData> list) {
                    Log.i("ULHAD","==========="+"onContentADLoaded"+"===============");
                    // An empty list adds nothing and reports nothing; when several items arrive,
                    // only the first is used.
                    if (list.size()>0) {
                        final ContentAdData data=list.get(0);

                        if (onUlhListener != null){
                            onUlhListener.onUlhAdChanged(ConstantsAdCode.ONRENDERSUCCESS,callBackId,"优量汇信息流广告加载成功回调");
                        }

                        // A LinearLayout wrapper is added for every loaded item. For types other
                        // than INFORMATION it stays empty but still takes a banner-sized slot, and
                        // each load adds a new wrapper without clearing earlier ones.
                        LinearLayout container=new LinearLayout(activity);


                        //textview/vedio
                        if(data.getType()==ContentAdType.INFORMATION) {
                            // The cast relies on INFORMATION items being ContentData, and
                            // getImages() must hold at least one entry, since only the first image
                            // is loaded through Glide into the ImageView.
                            ContentData listData=(ContentData)data;
                            //标题
                            //多点位，展示第一点位
                            final String imageUrl=(String)listData.getImages().get(0);
                            ImageView imageView=new ImageView(activity);
                            Glide.with(activity).load(imageUrl).into(imageView);
                            container.addView(imageView);
                        }
                        flContainer.addView(container,getUnifiedBannerLayoutParams(activity));
                    }



                }

                @Override
                public void onNoContentAD(final int i) {
                    Log.i("ULHAD","==========="+"onNoContentAD"+"===============");
                }

                @Override
                public void onContentADStatusChanged(final ContentAdData data) {
                    Log.i("ULHAD","==========="+"onContentADStatusChanged"+"===============");
                }

                @Override
                public void onContentADError(final ContentAdData data, final int i) {
                    Log.i("ULHAD","==========="+"onContentADError"+"===============");
                }


                @Override
                public void onADVideoLoaded(final ContentAdData data) {
                    Log.i("ULHAD","==========="+"onADVideoLoaded"+"===============");
                }

            });
        }

        // These two values are passed to contentAD.loadAD unchanged on every request.
        int adSize =1;
        int posNum = 105;
        // 请求广告
        contentAD.loadAD(adSize,posNum,true);
        
    }

    /**
     * Removes every child of the container, not only the banner, then destroys the banner and
     * clears its field so that showBannerAd starts fresh.
     */
    public void closeBannerAd(FrameLayout container){
        container.removeAllViews();
        if (bannerView != null){
            bannerView.destroy();
            bannerView = null;
        }
        // The interstitial is only closed, not destroyed or cleared; the next
        // showUnifiedInterstitialAd destroys it.
        if (interstitialAd != null){
            interstitialAd.close();
        }
    }


}
