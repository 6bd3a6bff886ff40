/*
 * Hosts a two-page tab screen for collected items and a browsing footprint, and keeps one shared
 * edit mode across both pages. The view is inflated and bound, then initViewPager builds one child
 * fragment per page. Each child fragment gets a listener that writes the selected count into
 * selectedNum, but only while that page is visible. The text of right_text doubles as the
 * edit-mode flag. The toolbar button, page changes and EventBus messages 73 or 74 switch both
 * child adapters together and show or hide the bottom bar. Select-all and delete reach the child
 * fragments through mycollectionfragment and myfootprintfragment.
 */
package com.zenvefen.taoxiaole.myselft.mycollection;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zenvefen.base.ClickUtils;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.adapter.CollectionAdapter;
import com.zenvefen.taoxiaole.adapter.ViewPagerAdapter;
import com.zenvefen.taoxiaole.base.BaseFragment;
import com.zenvefen.taoxiaole.base.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectionMainFragment extends BaseFragment {

    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;

    @BindView(R.id.right_text)
    public TextView right_text;

    @BindView(R.id.mycollection_top_tablayout)
    public SlidingTabLayout mycollection_top_tablayout;

    @BindView(R.id.mycollection_viewpager)
    public ViewPager mycollection_viewpager;

    @BindView(R.id.collection_bottom_layout)
    public RelativeLayout collection_bottom_layout;

    @BindView(R.id.collectiond_all_checkbox)
    public CheckBox collectiond_all_checkbox;

    @BindView(R.id.selectedNum)
    public TextView selectedNum;

    /**
     * Replaced with new lists on each initViewPager call, so a recreated view never reuses entries
     * from an earlier one.
     */
    private ArrayList fragmentList = new ArrayList();
    private ArrayList list_Title = new ArrayList();

    /**
     * Kept so the edit, select-all and delete handlers can reach each page's adapter and delItems;
     * both are set only in initViewPager, so those handlers depend on it having run.
     */
    private MyCollectionFragment mycollectionfragment;
    private MyFootprintFragment myfootprintfragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent returns the root without attaching it; the fragment manager
        // attaches the returned view itself.
        mView=inflater.inflate(R.layout.mycollectionmainfragment_layout,null);
        // The binding is kept in the inherited unbinder field; its unbind call clears the bound
        // view fields again.
        unbinder= ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        initView();
        initViewPager();
    }

    private void initView(){
        setTitleName("收藏");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text_layout.setVisibility(View.VISIBLE);
    }

    private void initViewPager(){
        fragmentList = new ArrayList();
        list_Title = new ArrayList();
        fragmentList.add(mycollectionfragment=new MyCollectionFragment(new CollectionAdapter.OnSelectedLister() {
            @Override
            public void onselected(int position, int selectAll) {
                // The pager field is nulled when the bindings are cleared, so a late callback from
                // the child list returns here instead of throwing.
                if (mycollection_viewpager == null) return;
                // Only the visible page may write the counter: with page 1 shown, a change on page
                // 0 is ignored, while a selectAll of 3 reported from page 1 shows "3件".
                if (mycollection_viewpager.getCurrentItem() != 0) return;
                selectedNum.setText(selectAll + "件");
            }
        }));
        fragmentList.add(myfootprintfragment=new MyFootprintFragment(new CollectionAdapter.OnSelectedLister() {
            @Override
            public void onselected(int position, int selectAll) {
                if (mycollection_viewpager == null) return;
                if (mycollection_viewpager.getCurrentItem() != 1) return;
                selectedNum.setText(selectAll + "件");
            }
        }));
        // Titles pair with fragmentList by index, so the order of the add calls decides which tab
        // label sits over which page.
        list_Title.add("我的收藏");
        list_Title.add("我的足迹");
        mycollection_viewpager.setOffscreenPageLimit(0);
        mycollection_viewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(),getContext(),fragmentList,list_Title));
        mycollection_top_tablayout.setViewPager(mycollection_viewpager);
        // Only onPageSelected does work; the other two callbacks are required by the interface and
        // left empty.
        mycollection_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A tab change takes both pages out of edit mode together, resetting the label to
                // 编辑 and hiding the bottom bar, so neither page stays in edit mode after
                // switching.
                if(mycollectionfragment.adapter.isEdit()||myfootprintfragment.adapter.isEdit()){
                    right_text.setText("编辑");
                    right_text.setTextColor(Color.parseColor("#FF666666"));
                    collection_bottom_layout.setVisibility(View.GONE);
                    mycollectionfragment.adapter.setIsEdit(false);
                    myfootprintfragment.adapter.setIsEdit(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewEvents(Message msg){
        // Messages 73 and 74 get the same leave-edit-mode handling as a page change, and any other
        // what value is ignored; ThreadMode.MAIN delivers on the main thread, so views can be
        // changed here.
        switch (msg.what){
            case 73:
            case 74:
                if(mycollectionfragment.adapter.isEdit()||myfootprintfragment.adapter.isEdit()){
                    right_text.setText("编辑");
                    right_text.setTextColor(Color.parseColor("#FF666666"));
                    collection_bottom_layout.setVisibility(View.GONE);
                    mycollectionfragment.adapter.setIsEdit(false);
                    myfootprintfragment.adapter.setIsEdit(false);
                }
                break;
        }
    }

    @OnClick(R.id.right_text_layout)
    public void onEditBtnClick(){
        // The label text is the only edit-mode state: 编辑 means not editing, so a click turns edit
        // mode on in both adapters and switches the label to 取消; any other text turns it off.
        if("编辑".equals(right_text.getText().toString()))
        {
            right_text.setText("取消");
            right_text.setTextColor(Color.parseColor("#FF666666"));
            collection_bottom_layout.setVisibility(View.VISIBLE);
            mycollectionfragment.adapter.setIsEdit(true);
            myfootprintfragment.adapter.setIsEdit(true);
        }else{
            right_text.setText("编辑");
            right_text.setTextColor(Color.parseColor("#FF666666"));
            collection_bottom_layout.setVisibility(View.GONE);
            mycollectionfragment.adapter.setIsEdit(false);
            myfootprintfragment.adapter.setIsEdit(false);
        }
    }

    @OnCheckedChanged(R.id.collectiond_all_checkbox)
    public void selectAllChanged(CompoundButton compoundButton, boolean value) {
        // The checkbox state goes to both adapters, not only the visible page's.
        mycollectionfragment.adapter.isSelectAll(value);
        myfootprintfragment.adapter.isSelectAll(value);
    }

    @OnClick(R.id.delButton)
    public void delButton(){
        // Deletion goes ahead only when ClickUtils.isFastClick returns true; otherwise the tap is
        // dropped.
        if (!ClickUtils.isFastClick()) return;
        // Page 0 is the collection fragment and any other index the footprint fragment, matching
        // the order of fragmentList.
        if(mycollection_viewpager.getCurrentItem()==0){
            mycollectionfragment.delItems();
        }else{
            myfootprintfragment.delItems();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
