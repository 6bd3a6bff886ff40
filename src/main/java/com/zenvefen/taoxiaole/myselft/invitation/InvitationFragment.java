/*
 * Loads invitation data from MySelfService, fills a banner of images and a rules text, and lets
 * the user share either the current image or a download link through ShareActivityOfInvitation.
 * The service callback does not touch views; it posts the response to a Handler built in
 * onViewCreated, whose callback runs initBanner on the thread that created it. initBanner writes
 * the shared fields (bannerImages, shareImageUrl and the link and text fields) that shareClick,
 * setFullScreen and down_img later read. Tapping a banner image toggles a full-screen view, and in
 * that view a download button saves the current image on a background thread.
 */
package com.zenvefen.taoxiaole.myselft.invitation;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenvefen.base.ClickUtils;
import com.zenvefen.base.ColorUtil;
import com.zenvefen.base.ScreenTools;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseFragment;
import com.zenvefen.taoxiaole.base.ShareActivityOfInvitation;
import com.zenvefen.taoxiaole.base.ShareMessage;
import com.zenvefen.taoxiaole.base.dialog.LoadingDialog;
import com.zenvefen.taoxiaole.base.gallery.views.AutoHeightBannerViewPager;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;
import com.zenvefen.taoxiaole.service.MySelfService;
import com.xu.my_library.Tools;

import java.util.ArrayList;
import java.util.HashMap;

public class InvitationFragment extends BaseFragment {


    @BindView(R.id.banner)
    public AutoHeightBannerViewPager banner;
    private ArrayList<String> bannerImages = new ArrayList<String>();
    @BindView(R.id.tishi_content)
    public TextView tishi_content;

    @BindView(R.id.invisible_content)
    public RelativeLayout invisible_content;
    @BindView(R.id.bottom_layout)
    public LinearLayout bottom_layout;
    @BindView(R.id.titlebar_layout)
    public LinearLayout titlebar_layout;
    @BindView(R.id.down_share_layout)
    public LinearLayout down_share_layout;

    @BindView(R.id.down_img)
    public ImageView down_img;
    @BindView(R.id.right_text)
    public TextView rightText;
    @BindView(R.id.right_text_layout)
    public LinearLayout rightTextLayout;
    /**
     * Tracks which branch setFullScreen takes next; false means the normal layout with title bar
     * and share controls visible.
     */
    private boolean isFull=false;
    private HashMap USERINFO = null;
    private Handler handler;
    /**
     * Set to 1 for an image share or 2 for a link share just before the ShareMessage is built.
     */
    private int shareType=1;//分享类型  1 分享图片

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.invitationfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        loadingDialog = new LoadingDialog(getContext(), R.style.common_dialog);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title-bar right slot becomes a refresh button, so its text is cleared and an icon is
        // used as background.
        setTitleName("邀请");
        rightText.setText("");
        rightText.setBackgroundResource(R.mipmap.reflash);
        rightTextLayout.setVisibility(View.VISIBLE);
        rightTextLayout.setOnClickListener(v -> {
            // The reload runs only when ClickUtils.isFastClick returns true; otherwise the tap is
            // ignored.
            if(!ClickUtils.isFastClick()){
                return;
            }
            // isUpdate 1 makes initBanner only swap the banner images, without configuring the
            // banner or adding listeners again.
            initData(1);
        });
        // The handler must exist before initData runs, because the success callback posts to it.
        initHandler();
        String info = String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", ""));
        // If the stored user info is not valid JSON, the method returns here, and the first load
        // (initData(0)) never starts.
        try {
            USERINFO = new Gson().fromJson(info, HashMap.class);
        }catch (Exception e){
            return;
        }
        initData(0);
    }

    /**
     * isUpdate travels in the message's arg1 to initBanner: 0 for the first load, 1 for a refresh.
     */
    private void initData(int isUpdate) {
        MySelfService.getInstance(getContext()).getInvitationInfo(new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap response) {
                // If the response's "data" entry is not a HashMap, the cast throws, the catch
                // swallows it, and nothing is posted.
                try{
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = isUpdate;
                    message.obj = ((HashMap) response.get("data"));
                    handler.sendMessage(message);
                }catch (Exception ex){

                }
            }

            @Override
            public void fail(HashMap response) {

            }
        },this));
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Message codes: 0 carries the response data with the refresh flag, 1 reports a
                // saved image, and 2 dismisses the loading dialog.
                switch (msg.what) {
                    case 0:
                        try{
                            HashMap data=((HashMap) msg.obj);
                            initBanner(data,msg.arg1);
                        }catch (Exception ex){

                        }
                        break;
                    case 1:
                        try{
                            ToastUtils.showCenter(getContext(), "图片下载成功");
                        }catch (Exception ex){

                        }
                        break;
                    case 2:
                        try{
                            if(loadingDialog!=null){
                                loadingDialog.dismiss();
                            }
                        }catch (Exception ex){

                        }
                        break;
                }
                // Returning false lets Handler.handleMessage run after this callback as well.
                return false;
            }
        });
    }

    /**
     * If "img" is missing, this throws before any view changes. The handler's catch absorbs it.
     */
    private void initBanner(HashMap data,int isUpdate) {
        // Clearing first makes a refresh replace the list rather than append to it; the page
        // listeners read this same list object.
        bannerImages.clear();
        ArrayList imgs = (ArrayList) data.get("img");
        for (int i = 0; i < imgs.size(); i++) {
            String url=String.valueOf(imgs.get(i));
            bannerImages.add(url);
        }
        // String.valueOf turns a missing key into the text "null", not a null reference, so these
        // fields are never null after this runs.
        shareUrl = String.valueOf(data.get("downloadUrl"));
        iconUrl = String.valueOf(data.get("appDownLogo"));
        appDownDesc = String.valueOf(data.get("appDownDesc"));
        appDownTitle = String.valueOf(data.get("appDownTitle"));
        Spanned sp = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Tabs, carriage returns and newlines are stripped, so line breaks come only from
                // the HTML markup. API 24 and up need the mode argument; older releases use the
                // one-argument form.
                sp = Html.fromHtml(String.valueOf(data.get("appDownRules")).replaceAll("\n", "").replaceAll("\r", "").replaceAll("\t", ""), Html.FROM_HTML_MODE_LEGACY);// for 24 api and more
            } else {
                sp = Html.fromHtml(String.valueOf(data.get("appDownRules")).replaceAll("\n", "").replaceAll("\r", "").replaceAll("\t", ""));// or for older api
            }
        }catch (Exception ex){
            // A rules text that fails to parse leaves the text view empty.
            sp=Html.fromHtml("");
        }
        tishi_content.setText(sp);
        // A refresh only swaps the images and returns. The page and click listeners added on the
        // first load stay attached and read the refreshed bannerImages.
        if(isUpdate==1&&banner!=null){
            banner.updateBanner(bannerImages);
            return;
        }
        // This one-time setup runs on the first load; its page-change listener keeps shareImageUrl
        // on the visible page.
        banner.initBanner(bannerImages, true).addPageMargin(0, 50).
        addPoint(3).
        addPointBottom(1).
        addStartTimer(600).
        addRoundCorners(0).
        finishConfig().
        addOnPageChangeLiser(new AutoHeightBannerViewPager.OnPageChangeLiser() {
            @Override
            public void onChanged(int currentPostion) {
               // Bounds check: with 3 images, positions 0 to 2 update shareImageUrl, and a
               // position of 3 or more is ignored.
               if(bannerImages.size()-1>=currentPostion){
                shareImageUrl= bannerImages.get(currentPostion);
               }
            }
        });
        banner.mLineIndicator.setVisibility(View.GONE);
        banner.addBannerListener(new AutoHeightBannerViewPager.OnClickBannerListener() {
            @Override
            public void onBannerClick(int position) {
                // Tapping an image both selects it for sharing or saving and toggles full screen.
                shareImageUrl= bannerImages.get(position);
                setFullScreen();
            }
        });
    }
    /**
     * shareUrl, iconUrl, appDownDesc and appDownTitle are filled by initBanner and read by
     * shareClick.
     */
    private String shareUrl;
    private String iconUrl;
    private String appDownDesc;
    private String appDownTitle;
    /**
     * Stays null until a page change or tap; shareClick falls back to the first banner image,
     * while down_img uses it as it stands.
     */
    private String shareImageUrl;
    /**
     * Created in onCreateView; message 2 dismisses it.
     */
    private LoadingDialog loadingDialog;
    @OnClick({R.id.share_url, R.id.share_image})
    public void shareClick(View view) {
        ArrayList<String> images;
        ShareMessage shareMessage;
        Intent intent;
        switch (view.getId()) {
            case R.id.share_image:
                shareType=1;
                images = new ArrayList<String>();
                // If no page has been selected yet, the first image is used. For example, with 3
                // loaded images the first is shared; with none, the toast below shows.
                if(TextUtils.isEmpty(shareImageUrl)&&bannerImages.size()>0){
                    shareImageUrl=bannerImages.get(0);
                }
                if(TextUtils.isEmpty(shareImageUrl)){
                    ToastUtils.showCenter(getContext(),"获取图片失败,请重试");
                    return;
                }
                images.add(shareImageUrl);
                shareMessage = new ShareMessage();
                shareMessage.setDesc(appDownDesc);
                shareMessage.setImages(images);
                shareMessage.setTitle(appDownTitle);
                // Both branches send ShareMessage under the extra key "obj"; type 1 marks the
                // images list as an image to share.
                shareMessage.setType(shareType);
                 intent =new Intent(getActivity(), ShareActivityOfInvitation.class);
                intent.putExtra("obj",shareMessage);
                getContext().startActivity(intent);
                break;
            case R.id.share_url:
                shareType=2;
                images = new ArrayList<String>();
                // For a link share the images list carries the download URL (type 2) instead of an
                // image URL.
                images.add(shareUrl);
                shareMessage = new ShareMessage();
                shareMessage.setDesc(appDownDesc);
                shareMessage.setImages(images);
                shareMessage.setTitle(appDownTitle);
                shareMessage.setType(shareType);
                intent =new Intent(getActivity(), ShareActivityOfInvitation.class);
                intent.putExtra("obj",shareMessage);
                getContext().startActivity(intent);
                break;
        }
    }

    /**
     * Each call flips between the two layouts and then updates isFull. The new
     * LinearLayout.LayoutParams assume the banner's parent is a LinearLayout.
     */
    private void setFullScreen(){
        if(isFull){
            bottom_layout.setVisibility(View.VISIBLE);
            titlebar_layout.setVisibility(View.VISIBLE);
            down_share_layout.setVisibility(View.VISIBLE);
            banner.addPageMargin(0,50);
            banner.setFullScreen(false);
            LinearLayout.LayoutParams  bannerParams=new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            bannerParams.gravity= Gravity.NO_GRAVITY;
            // The normal layout restores a 10dp top margin and wrap-content height, undoing the
            // full-screen margins.
            bannerParams.setMargins(0, ScreenTools.instance(getContext()).dip2px(10), 0, 0);
            banner.setLayoutParams(bannerParams);
            down_img.setVisibility(View.GONE);
            invisible_content.setBackgroundColor(ColorUtil.formtColor("#FFFFFF"));
            isFull=false;
        }else{
            bottom_layout.setVisibility(View.GONE);
            titlebar_layout.setVisibility(View.GONE);
            down_share_layout.setVisibility(View.GONE);
            down_img.setVisibility(View.VISIBLE);
            banner.addPageMargin(0,0);
            banner.setFullScreen(true);
            LinearLayout.LayoutParams  bannerParams=new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            bannerParams.gravity= Gravity.CENTER;
            // banner.getHeight() is still the pre-full-screen height here, because the new params
            // are not yet applied. For example, a 1920px screen with a 1000px banner gives top and
            // bottom margins of (1920-1000)/4 = 230px.
            if(ScreenTools.instance(getContext()).getScreenHeight()>banner.getHeight()){
                bannerParams.setMargins(0, (ScreenTools.instance(getContext()).getScreenHeight()-banner.getHeight())/4, 0, (ScreenTools.instance(getContext()).getScreenHeight()-banner.getHeight())/4);
            }else{
                bannerParams.setMargins(0, 0, 0, 0);
            }
            banner.setLayoutParams(bannerParams);
            invisible_content.setBackgroundColor(ColorUtil.formtColor("#000000"));
            isFull=true;
        }
    }

    @OnClick(R.id.down_img)
    public void down_img() {
        ToastUtils.showCenter(getContext(),"开始下载");
        // The save runs off the main thread. Success is reported through message 1, so its toast
        // shows on the handler's thread; a null result posts nothing, so only "开始下载" is seen.
        new Thread(){
            @Override
            public void run() {
                super.run();
                if(Tools.saveImageToSdCard(getContext(),shareImageUrl,"")!=null){
                    handler.sendEmptyMessage(1);
                }

            }
        }.start();

    }
}
