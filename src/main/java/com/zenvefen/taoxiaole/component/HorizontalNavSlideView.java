/*
 * Horizontal scrolling nav strip: a RecyclerView of items from a GridViewNavModel, with a SeekBar
 * used as a scroll indicator. updateView binds the adapter and a horizontal layout manager. On
 * every scroll it then recomputes the seekbar's max and progress from the RecyclerView's scroll
 * range, extent and offset. dispatchTouchEvent asks an enclosing PageRecyclerView, if there is
 * one, not to intercept touches, so drags here are not taken over by it.
 */
package com.zenvefen.taoxiaole.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.bycc.recyclerpager.PageRecyclerView;
import com.zenvefen.base.ScreenTools;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.adapter.HorizontalNavAdapter;
import com.zenvefen.taoxiaole.base.RecyclerViewNoBugLinearLayoutManager;
import com.zenvefen.taoxiaole.component.model.GridViewNavModel;

/**
 * 横向滑动导航，带滚动指示条
 */

public class HorizontalNavSlideView extends LinearLayout{

    private RecyclerView recyclerview;
    private SeekBar seekbar;
    private GridViewNavModel model;
    /**
     * 是否阻止上级PageRecyclerView拦截触摸事件，防止滑动冲突
     * true拦截，false：不做拦截
     */
    private boolean interceptTouch = true;


    /**
     * The only constructor; it inflates the layout and looks up both child views that updateView
     * relies on.
     */
    public HorizontalNavSlideView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.horizontalnavslideview, this);
        recyclerview = findViewById(R.id.recyclerview);
        seekbar = findViewById(R.id.slide_indicator_point);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (interceptTouch) {
            try {

                // The loop climbs from this view. At the root getParent returns null, the next
                // call on null throws, and the catch ends the search with nothing requested.
                ViewParent parent = this;

                // 向上查找PageRecyclerView，找不到时空指针被下面捕获
                while(!((parent = parent.getParent()) instanceof PageRecyclerView)){

                }

                // Reached only once parent is a PageRecyclerView.
                parent.requestDisallowInterceptTouchEvent(true);

            }catch (Exception e){

            }
        }

        // The event is always dispatched normally; only the parent's interception is affected.
        return super.dispatchTouchEvent(ev);
    }

    public void updateView(GridViewNavModel model){
        recyclerview.setBackgroundColor(model.getBgColor());
        HorizontalNavAdapter adapter = new HorizontalNavAdapter(getContext(), model.getImgs());
        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerViewNoBugLinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        // Rounds up to pages of 5: 12 items give 12/5 = 2 plus 1 = 3 indicators, while 10 items
        // give exactly 2.
        int count = model.getImgs().size()%5 != 0 ? 1:0;
        int indicatorCount = model.getImgs().size()/5 + count;
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int extent = recyclerview.computeHorizontalScrollExtent();//绘制的水平范围内容宽度
                int range = recyclerview.computeHorizontalScrollRange();//水平方向绘制内容的整个宽度
                int offset = recyclerview.computeHorizontalScrollOffset();//当前绘画内容相比总内容滑动的距离
                Log.i("dx------", range+"****"+extent+"****"+offset);
                GradientDrawable thumbDrawable = (GradientDrawable) seekbar.getThumb();
                // The thumb is resized on every scroll to 25 dp wide and 5 px high.
                thumbDrawable.setSize(ScreenTools.instance(getContext()).dip2px(25), 5);
                // Max is twice the scrollable distance, so it is 996 when range - extent is 498.
                seekbar.setMax((range-extent)*2);
                // Using the numbers above with 3 indicators, part is 166, and the progress is the
                // offset plus 249 whichever way it moves. With no items part is 0.
                int part = indicatorCount == 0 ? 0 : ((range - extent) / indicatorCount);//指示点的进度来改变滚动条的进度
                // All three branches set the same progress; dx only changes what is logged.
                if (dx == 0) {
                    seekbar.setProgress(offset+part+(part/2));
                }else if (dx > 0) {
                    Log.i("dx------", "右滑");
                    seekbar.setProgress(offset+part+(part/2));
                }else if (dx < 0) {
                    Log.i("dx------", "左滑");
                    seekbar.setProgress(offset+part+(part/2));
                }

            }
        });

    }


}
