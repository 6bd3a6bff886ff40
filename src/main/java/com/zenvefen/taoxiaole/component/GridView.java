/*
 * Paged icon grid: a horizontal ViewPager whose pages are each an android GridView, filled from
 * either a JSON-style map or a GridViewModel. Both updateView overloads fill listDatas and set
 * mPageSize, then call initView. initView computes the page count, builds one grid page per page
 * with its own adapter, and adds a hidden row of indicator dots. Page changes come back through
 * onPageSelected to move the selected dot. Both listeners are read at click time, so they may be
 * set before or after updateView.
 */
package com.zenvefen.taoxiaole.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.internal.LinkedTreeMap;
import com.zenvefen.base.ColorUtil;
import com.zenvefen.base.ScreenTools;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.adapter.MyGridViewAdapter;
import com.zenvefen.taoxiaole.adapter.MyViewPagerAdapter;
import com.zenvefen.taoxiaole.component.model.GridViewModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class GridView extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener{

    private ViewPager viewPager;
    /*每页显示5个元素*/
    private int mPageSize = 5;
    /*总页数*/
    private int totalPage;
    /*当前展示第几页 左右滑动的时候，修改值*/
    private int currentPage;
    /**
     * One android GridView per page, handed to MyViewPagerAdapter; initView rebuilds this list.
     */
    private List<View> viewPagerList;
    /**
     * Full item list shared by every page's adapter; each adapter also gets its page index and the
     * page size.
     */
    private List<GridViewModel.GridMode> listDatas;
    /*存放圆点*/
    private ImageView[] ivPoints;
    /*父布局*/
    private ViewGroup points;
    /**
     * Receives clicks forwarded by onClick; the overridden setOnClickListener stores the listener
     * here instead of registering it on the view.
     */
    private View.OnClickListener clickListener;
    /**
     * Called from each page adapter's item click callback, if set.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Items per row; also the one-row page size that both updateView overloads start from.
     */
    private int NumColumns = 5;
    /*设置图片的宽高*/
    private int itemImageWH = 0;

    public GridView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.gridview_layout, this);
    }

    public GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.gridview_layout, this);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.gridview_layout, this);

    }

    public GridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.gridview_layout, this);
    }

    /**
     * 设置gridview点击
     * @param onClickListener
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener){
        // super is not called, so this listener is reached only through onClick.
        clickListener = onClickListener;

    }

    /**
     * 设置gridview点击事件
     * @param onItemClickListener
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置一页多排
     * @param rows
     */
    public void setRows(int rows){
        // Multiplies the page size of one row, which updateView sets first. With 5 a row, 2 rows
        // give 10.
        mPageSize = rows * mPageSize;
    }

    /**
     * 设置子view图片大小
     * 防止过大或过小
     * @param w_h
     */
    public void setItemImageWH(int w_h){
        itemImageWH = w_h;
    }

    public RelativeLayout gridview_layout;
    /**
     * Each entry of "items" is a map with text, img, color and an optional link; String.valueOf
     * turns an absent text, img or color into the string "null".
     */
    public void updateView(LinkedTreeMap treeMap){
        gridview_layout = findViewById(R.id.gridview_layout);
        gridview_layout.setBackgroundColor(ColorUtil.formtColor(String.valueOf(treeMap.get("bgColor"))));
        LinkedTreeMap items = (LinkedTreeMap) treeMap.get("items");

        listDatas = new ArrayList<>();
        for(Object o : items.keySet()){
            LinkedTreeMap itemMap = (LinkedTreeMap) items.get(o);
            GridViewModel.GridMode gridMode = new GridViewModel.GridMode();
            LinkedTreeMap link = (LinkedTreeMap) itemMap.get("link");
            if(link != null){
                gridMode.setLink(link);
            }
            gridMode.setName(String.valueOf(itemMap.get("text")));
            gridMode.setImage(String.valueOf(itemMap.get("img")));
            gridMode.setColor(String.valueOf(itemMap.get("color")));
            listDatas.add(gridMode);
        }

        // A page holds one row: 5 items normally, or all of them when there are fewer, so 3 items
        // give a page size of 3. With no items the size is 0, and initView then builds no pages.
        mPageSize = NumColumns;
        if(listDatas.size() < NumColumns){
            mPageSize = listDatas.size();
        }
        initView();

    }

    /**
     * 首页、横向滑动gridview、
     * @param gridViewModel
     */
    public void updateView(GridViewModel gridViewModel){
        RelativeLayout gridview_layout = findViewById(R.id.gridview_layout);
        // Height is 75 dp per row, so 2 rows give 150 dp.
        gridview_layout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenTools.instance(getContext()).dip2px(gridViewModel.getRows()*75)));
        gridview_layout.setBackgroundColor(gridViewModel.getBgColor());
        listDatas = new ArrayList<>();
        // One row's page size is set first so setRows below can multiply it: 12 items and 2 rows
        // give 5 then 10, hence 2 pages; 3 items and 2 rows give 3 then 6.
        mPageSize = NumColumns;
        if(gridViewModel.getImgs().size() < NumColumns){
            mPageSize = gridViewModel.getImgs().size();
        }
        for (int i = 0; i<gridViewModel.getImgs().size(); i++){
            GridViewModel.GridMode gridMode = gridViewModel.getImgs().get(i);
            listDatas.add(gridMode);
        }
        setRows(gridViewModel.getRows());
        initView();
    }

    private void initView(){
        viewPager        = findViewById(R.id.viewPager);
        points        = findViewById(R.id.points);
        // The dot indicators are built below but kept hidden.
        points.setVisibility(GONE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Pages round up: 12 items at 10 a page give ceil(1.2) = 2. With no items, 0 / 0.0 is NaN
        // and the int cast yields 0, so the loop builds no page.
        totalPage = (int) Math.ceil(listDatas.size() * 1.0 / mPageSize);
        viewPagerList = new ArrayList<View>();
        for (int i = 0; i < totalPage; i++) {
            final android.widget.GridView gridView = (android.widget.GridView)inflater.inflate(R.layout.horizontal_grid_layout, viewPager,false);
            // With fewer than 5 items the grid uses one column per item, so a single row spans
            // them.
            if(listDatas.size() < NumColumns){
                gridView.setNumColumns(listDatas.size());
            }
            // Each adapter gets the whole list plus its page index and the page size.
            final MyGridViewAdapter adapter = new MyGridViewAdapter(getContext(), listDatas, i, mPageSize);
            adapter.setOnClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Checked at click time, so a listener set after updateView still fires.
                    if(onItemClickListener != null)
                        onItemClickListener.onItemClick(adapterView, view, i, l);
                }
            });
            // The size is passed on only when one was set; 0 means none.
            if(itemImageWH != 0)
                adapter.setItemIamgeWH(itemImageWH);
            gridView.setAdapter(adapter);
            viewPagerList.add(gridView);
        }
        viewPager.setAdapter(new MyViewPagerAdapter(viewPagerList));
        ivPoints = new ImageView[totalPage];
        for (int i = 0; i < ivPoints.length; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            if (i == 0) {
                //默认选中第一张图片
                imageView.setBackgroundResource(R.mipmap.page__selected_indicator);
            } else {

                // Resource 0 clears the background, leaving unselected dots without a drawable.
                imageView.setBackgroundResource(0);
            }
            ivPoints[i] = imageView;
            //设置每个小圆点距离左边的间距
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            points.addView(imageView, layoutParams);
        }
        // Registered so that onPageSelected moves the selected dot.
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Gives the dot at selectItems the indicator drawable and clears the rest; selectItems is a
     * page index below ivPoints.length.
     */
    private void setImageBackground(int selectItems) {

        for (int i = 0; i < ivPoints.length; i++) {
            if (i == selectItems) {
                ivPoints[i].setBackgroundResource(R.mipmap.page__selected_indicator);
            } else {
                ivPoints[i].setBackgroundResource(0);
            }
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onClick(View view) {
        if(clickListener != null)
            clickListener.onClick(view);
    }

    @Override
    public void onPageSelected(int position) {
        setImageBackground(position);
        // Records the page now shown.
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
