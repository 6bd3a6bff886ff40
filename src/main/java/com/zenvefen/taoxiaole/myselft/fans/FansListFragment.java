/*
 * Shows a team member list with seven count buttons, a search box and a referrer card, loaded page
 * by page from MySelfService. A count button click, a search, or the load-more footer goes through
 * initData, which records page and type and sends the request. When a reply still matches the
 * current page and type, it is posted through handler to initDataView on the main thread.
 * initDataView fills the referrer card and counts, replaces or extends list, which FansAdapter
 * shares, and drives the footer through loadMoreEnabled. page and type are shared by all these
 * paths, and handler must exist before any reply returns.
 */
package com.zenvefen.taoxiaole.myselft.fans;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.felipecsl.gifimageview.library.GifImageView;
import com.zenvefen.base.ClickUtils;
import com.zenvefen.base.ImageUtils;
import com.zenvefen.base.ScreenTools;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.MainTabAcitivity;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.adapter.FansAdapter;
import com.zenvefen.taoxiaole.base.BaseFragment;
import com.zenvefen.taoxiaole.base.CenterCropRoundCornerTransform;
import com.zenvefen.taoxiaole.base.RecyclerViewNoBugLinearLayoutManager;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as its own TextWatcher for the search box and its own click listener for the back, search
 * and clear buttons; ButterKnife routes the count buttons and the two copy rows.
 */
public class FansListFragment extends BaseFragment implements TextWatcher,View.OnClickListener{
    @BindView(R.id.search_edit)
    public EditText search_edit;
    @BindView(R.id.edit_content_del)
    public LinearLayout edit_content_del;
    @BindView(R.id.search_quxiao_btn)
    public LinearLayout search_quxiao_btn;
    @BindView(R.id.titleBar_back)
    public LinearLayout titleBar_back;
    @BindView(R.id.search_submit_text)
    public TextView search_submit_text;

    @BindView(R.id.fans_jinri)
    public RadioButton fans_jinri;
    @BindView(R.id.fans_zuitian)
    public RadioButton fans_zuitian;
    @BindView(R.id.fans_zhidai)
    public RadioButton fans_zhidai;
    @BindView(R.id.fans_zhidai_xiaji)
    public RadioButton fans_zhidai_xiaji;
    @BindView(R.id.zongrenshu)
    public RadioButton zongrenshu;
    @BindView(R.id.zhijiedaili)
    public RadioButton zhijiedaili;
    @BindView(R.id.liebianrenshu)
    public RadioButton liebianrenshu;
    @BindView(R.id.user_logo)
    public ImageView user_logo;
    @BindView(R.id.user_yqm)
    public TextView user_yqm;
    @BindView(R.id.tjy_lv)
    public TextView tjy_lv;
    @BindView(R.id.rl_tjr)
    public RelativeLayout rl_tjr;
    @BindView(R.id.tjr_weixin)
    public TextView tjr_weixin;
    @BindView(R.id.tjr_phone)
    public TextView tjr_phone;
    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;
    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;
    @BindView(R.id.fans_list)
    public RecyclerView fans_list;

    /**
     * Row adapter built over list; every change to list below is followed by a notify call on it.
     */
    private FansAdapter adapter;
    /**
     * Row data for the adapter, one map per member; cleared on each first page and appended to on
     * later pages.
     */
    private ArrayList<HashMap<String,String>> list=new ArrayList<HashMap<String,String>>();
    /**
     * Last requested page, counted from 1; it is 0 until the first load, so the first onLoadMore
     * call requests page 1. initData overwrites it before each request and fail steps it back by
     * one.
     */
    private int page=0;
    /**
     * Team type code sent with every request, set by onTypeChanged; it is 1 until a count button
     * is clicked.
     */
    private int type=1;
    /**
     * Wrapper that adds the loading, no-more and load-failed footers around adapter.
     */
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Handle passed to onLoadMore; it is null until the first load-more call, which is why some
     * uses check it first.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;
    /**
     * Main-thread handler that hands each accepted reply to initDataView.
     */
    private Handler handler;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; ButterKnife.bind then fills every @BindView field and attaches
        // the @OnClick handlers through FansListFragment_ViewBinding, so those fields are null
        // before this call.
        mView = inflater.inflate(R.layout.fanslistfragment_layout, null);
        unbinder=ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // handler is made first so it exists before initListView can start a request; initView and
        // initErrorView only set text and images on the bound views.
        initHandler();
        initView();
        initErrorView();
        initListView();
    }

    /**
     * Sets the empty-state image from ImageUtils. Its message comes from
     * AppApplication.NODATA_TEXT when that is neither empty nor the text null; otherwise the
     * layout's own text stays.
     */
    private void initErrorView() {
        Drawable drawable = ImageUtils.getNodata_img(getContext(), R.mipmap.no_msg_bg);
        nomessage_logo.setImageDrawable(drawable);
        if("null".equals(AppApplication.NODATA_TEXT)||TextUtils.isEmpty(AppApplication.NODATA_TEXT)){

        }else{
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }

    /**
     * 设置view属性
     */
    private void initView() {
        // Each count button shows its label and number on two lines, since Html.fromHtml turns the
        // br tag into a line break; 0 stands until the first reply arrives.
        fans_jinri.setText(Html.fromHtml("今日<br/>0"));
        fans_zuitian.setText(Html.fromHtml("昨日<br/>0"));
        fans_zhidai.setText(Html.fromHtml("直代<br/>0"));
        fans_zhidai_xiaji.setText(Html.fromHtml("直代下级<br/>0"));
        zongrenshu.setText(Html.fromHtml("总人数<br/>0"));
        zhijiedaili.setText(Html.fromHtml("直属代理<br/>0"));
        liebianrenshu.setText(Html.fromHtml("裂变人数<br/>0"));
        search_edit.setHint("请输入昵称或手机号");
        // The fragment listens to its own search box and buttons; see onClick and onTextChanged.
        titleBar_back.setOnClickListener(this);
        search_edit.addTextChangedListener(this);
        search_quxiao_btn.setOnClickListener(this);
        edit_content_del.setOnClickListener(this);
        // When the host is MainTabAcitivity the back button is hidden; INVISIBLE keeps its space
        // in the title bar so nothing shifts.
        if(getActivity() instanceof MainTabAcitivity){
            titleBar_back.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示数据
     */
    private void initDataView(HashMap data) {
        // Runs on the main thread for each accepted reply, with data being the reply's data map;
        // null leaves the screen as it was.
        if(data!=null){
            // Any exception while filling the views is caught and ignored, leaving whatever was
            // already set.
            try {
                // The referrer card is hidden when the referrer entry is missing, empty or the
                // text null; String.valueOf turns a missing value into the text null, so the text
                // checks catch that case too.
                if (TextUtils.isEmpty(String.valueOf(data.get("referrer")))||data.get("referrer")==null||"null".equals(String.valueOf(data.get("referrer")))) {
                    rl_tjr.setVisibility(View.GONE);
                } else {
                    HashMap referrer = new HashMap();
                    // If referrer is not a HashMap the cast fails and an empty map is used, so
                    // every field read below becomes the text null.
                    try {
                        referrer = (HashMap) data.get("referrer");
                    } catch (Exception e) {
                        referrer = new HashMap();
                    }

                    String headimg = String.valueOf(referrer.get("avatar"));
                    RequestOptions options=new RequestOptions();
                    options =  options.bitmapTransform(new RoundedCorners(ScreenTools.instance(getContext()).dip2px(30)))  //设置圆角
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)  //磁盘只缓存解码后的资源
                            .skipMemoryCache(false); //不跳过内存缓存
                    options=options.transform(new CenterCropRoundCornerTransform(ScreenTools.instance(getContext()).dip2px(30))); //设置圆角
                    // glideUrl stays null only for an empty avatar string; Glide then shows the
                    // fallback image, and a failed load shows the error image.
                    GlideUrl glideUrl=null;
                    if(!TextUtils.isEmpty(headimg)){
                        glideUrl= new GlideUrl(headimg, new LazyHeaders.Builder().build()) ;
                    }
                    Glide.with(this).load(glideUrl)
                            .apply(options)
                            .error(R.mipmap.userlogo)
                            .fallback(R.mipmap.userlogo)
                            .into(user_logo);
                    String nick_name = String.valueOf(referrer.get("nickname"));
                    // When the nickname is empty or null, the referrer's mobile number is shown in
                    // its place.
                    nick_name=TextUtils.isEmpty(nick_name)||"null".equals(nick_name)?String.valueOf(referrer.get("mobile")):nick_name;
                    user_yqm.setText(nick_name);
                    String tjy_lv_str = String.valueOf(referrer.get("lv"));
                    // A missing level hides the level badge.
                    if (TextUtils.isEmpty(tjy_lv_str) || "null".equals(tjy_lv_str)) {
                        tjy_lv.setVisibility(View.GONE);
                    } else {
                        tjy_lv.setText(tjy_lv_str);
                    }

                    String wx_number = String.valueOf(referrer.get("wx_number"));
                    // "无" is also the marker copyClick checks to skip copying, so both places must
                    // use the same text.
                    wx_number=TextUtils.isEmpty(wx_number)||"null".equals(wx_number)?"无":wx_number;
                    tjr_weixin.setText(wx_number);
                    String mobile = String.valueOf(referrer.get("mobile"));
                    mobile=TextUtils.isEmpty(mobile)||"null".equals(mobile)?"无":mobile;
                    tjr_phone.setText(mobile);
                    rl_tjr.setVisibility(View.VISIBLE);
                }
                //数据列表
                ArrayList returnList = (ArrayList) data.get("info");
                //统计信息展示
                fans_jinri.setText(Html.fromHtml("今日<br/>"+data.get("numToday")));
                // The counts are refreshed from every reply, later pages included, not only the
                // first.
                fans_zuitian.setText(Html.fromHtml("昨日<br/>"+data.get("numYesterday")));
                fans_zhidai.setText(Html.fromHtml("直代<br/>"+data.get("num1")));
                fans_zhidai_xiaji.setText(Html.fromHtml("直代下级<br/>"+data.get("num2")));
                zongrenshu.setText(Html.fromHtml("总人数<br/>"+data.get("numAll")));
                zhijiedaili.setText(Html.fromHtml("直属代理<br/>"+data.get("num1")));//显示和直代数据一样
                liebianrenshu.setText(Html.fromHtml("裂变人数<br/>"+data.get("num6")));
                // A first page restarts the list: list is cleared, and when the reply has no rows
                // the empty-state layout replaces the RecyclerView and nothing more is done.
                if(page==1){
                    list.clear();
                    if(returnList.size()==0){
                        nomessage_layout.setVisibility(View.VISIBLE);
                        fans_list.setVisibility(View.GONE);
                        return;
                    }else{
                        nomessage_layout.setVisibility(View.GONE);
                        fans_list.setVisibility(View.VISIBLE);
                        // A new query may load more again, though the last one reached its end.
                        if (loadMoreEnabled != null) {
                            loadMoreEnabled.setLoadMoreEnabled(true);
                        }
                    }
                }
                // On a later page an empty reply means the end: load-more is turned off and the
                // no-more footer is shown. notifyItemChanged(list.size()) targets the footer just
                // after the last row, for example position 20 when there are 20 rows.
                if(returnList.size()==0&&page!=1){
                    loadMoreEnabled.setLoadMoreEnabled(false);
                    loadMoreAdapter.setShowNoMoreEnabled(true);
                    adapter.notifyItemChanged(list.size());
                }else{
                    // Otherwise the rows are appended; for example 20 existing rows plus 20 new
                    // ones fill positions 20 to 39.
                    int start = list.size();
                    list.addAll(returnList);
                    // A first page replaces every row; a later one is inserted after them.
                    if (page == 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemRangeInserted(start, returnList.size());
                    }
                }
            }catch (Exception e){

            }
        }
    }

    /**
     * Copies the text shown in tjr_phone or tjr_weixin to the clipboard and confirms with a toast,
     * skipping the 无 placeholder. Each branch goes on only when ClickUtils.isFastClick returns
     * true.
     */
    @OnClick({R.id.phoneNum_layout,R.id.weixin_layout})
    public void copyClick(View view){
        switch (view.getId()){
            case R.id.phoneNum_layout:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                String phone=tjr_phone.getText().toString();
                if(!"无".equals(phone)){
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip carries the shown text under the label text and replaces any
                    // earlier primary clip.
                    cmb.setPrimaryClip(ClipData.newPlainText("text",phone));//需要复制的内容
                    Toast.makeText(getContext(),"复制成功",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.weixin_layout:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                String wx=tjr_weixin.getText().toString();
                if(!"无".equals(wx)){
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("text",wx));//需要复制的内容
                    Toast.makeText(getContext(),"复制成功",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The callback handles only what 0, whose obj is the reply's data map; returning false lets
     * the Handler's own handleMessage run as well.
     */
    private void initHandler() {
        handler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int what=msg.what;
                if(what==0){
                    HashMap data=(HashMap)msg.obj;
                    initDataView(data);
                }
                return false;
            }
        });
    }

    /**
     * 请求团队页面的数据
     * @param page 页数
     * @param teamType 团队类型，1=>总人数，2=>直属代理3=>直代下级,5=>今日，4=>昨日,6=>裂变
     */
    private void initData(final int page, final int teamType) {
        // page is stored before the request, and initDataView reads it when the reply arrives. A
        // reply to an earlier page or type, which a later query replaced, is dropped.
        this.page=page;
        // The keyword is read each time a request is sent, so load-more pages use the box's
        // current text, which may differ from the text used for page 1.
        String kwd = search_edit.getText().toString();
        MySelfService.getInstance(getContext()).userTeamInfo(page,teamType,kwd,new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                // Compares against the fields at reply time. For example, if the user switches
                // type while page 2 is loading, type no longer equals teamType and this reply is
                // dropped.
                if (page != FansListFragment.this.page || teamType != type) return;
                Message msg=new Message();
                msg.what=0;
                // Only the reply's data entry is passed on to initDataView.
                msg.obj=data.get("data");
                handler.sendMessage(msg);
            }

            @Override
            public void fail(HashMap data) {
                if (page != FansListFragment.this.page || teamType != type) return;
                // The page is asked for again from the load-failed footer.
                FansListFragment.this.page = page - 1;
                // For example, a failed page 3 sets page to 2, so the retry's ++page asks for page
                // 3 again. loadMoreEnabled is null before any load-more call, and then the footer
                // is left as it is.
                if (loadMoreEnabled != null) {
                    loadMoreEnabled.setLoadFailed(true);
                }
            }
        },this));
    }

    /**
     * FansAdapter is built over the shared list and wrapped by LoadMoreWrapper, which adds the
     * footers and calls onLoadMore when more rows are wanted.
     */
    private void initListView() {
        adapter=new FansAdapter(getContext(),list);
        fans_list.setNestedScrollingEnabled(false);
        RecyclerViewNoBugLinearLayoutManager layoutManager=new RecyclerViewNoBugLinearLayoutManager(getContext());
        fans_list.setLayoutManager(layoutManager);
        fans_list.setAdapter(adapter);
        loadMoreAdapter = LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // The handle is kept so initDataView and fail can end the footer or mark
                        // it failed later.
                        loadMoreEnabled=enabled;
                        // The footer's GifImageView shows the loading image: a file from
                        // ImageUtils when there is one, and the bundled loading_dialog drawable
                        // otherwise.
                        GifImageView img = loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                        File image = ImageUtils.getLoading_img(getContext());
                        if(image!=null){
                            Glide.with(getContext()).load(image).into(img);
                        }else{
                            Glide.with(getContext()).load(R.drawable.loading_dialog).into(img);
                        }
                        if(img!=null){
                            img.startAnimation();
                        }
                        // page is incremented before the call, so from 0 the first call asks for
                        // page 1, and after page 2 the next asks for page 3; initData then stores
                        // that same value.
                        initData(++page,type);
                    }
                })
                .into(fans_list);
    }

    /**
     * Maps each count button to a team type code from the list on initData; fans_zhidai and
     * zhijiedaili both map to 2. It restarts at page 1, so initDataView clears the list for the
     * new type.
     */
    @OnClick({R.id.zongrenshu,R.id.zhijiedaili,R.id.fans_zhidai,R.id.fans_zhidai_xiaji,R.id.fans_jinri,R.id.fans_zuitian
            ,R.id.liebianrenshu})
    public void onTypeChanged(View view){
        // A rejected click changes neither page nor type.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        page=1;
        switch (view.getId()){
            case R.id.fans_jinri:
                type=5;
                break;
            case R.id.fans_zuitian:
                type=4;
                break;
            case R.id.fans_zhidai:
                type=2;
                break;
            case R.id.fans_zhidai_xiaji:
                type=3;
                break;
            case R.id.zongrenshu:
                type=1;
                break;
            case R.id.zhijiedaili:
                type=2;
                break;
            case R.id.liebianrenshu:
                type=6;
                break;
        }
        initData(1,type);
    }

    /**
     * Handles the search toggle, the clear button, and the back button, which finishes the host
     * activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_quxiao_btn:
                changeSubmitText();
                break;
            case R.id.edit_content_del:
                // Clearing the box also sets the toggle back to 搜索, so the next tap on it searches
                // again; setText fires onTextChanged, which hides this button.
                search_edit.setText("");
                search_submit_text.setText("搜索");
                break;
            case R.id.titleBar_back:
                Activity activity = this.getActivity();
                activity.finish();
                break;
        }
    }

    /**
     * The toggle's label holds its state. With 搜索 it requests page 1 for the current keyword and
     * type and switches to 取消. With 取消 it resets the label and empties the box without sending a
     * request.
     */
    private void changeSubmitText(){
        //搜索
        String submit_text = search_submit_text.getText().toString();
        if("搜索".equals(submit_text)){
            page = 1;
            initData(page,type);
            search_submit_text.setText("取消");
        }else{
            search_submit_text.setText("搜索");
            search_edit.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Shows the clear button only while the box has text; this runs for typing and for setText
     * alike.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = s.toString();
        if(content.length()>0){
            edit_content_del.setVisibility(View.VISIBLE);
        }else{
            edit_content_del.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
