/*
 * Supplies the tab titles and the underline indicator for a MagicIndicator CommonNavigator, one
 * title per string in the constructor's list. Each title inflates its own layout and recolors its
 * text as the pager moves: selection makes it blue and bold, deselection makes it black and
 * normal. During a swipe, the leaving and entering titles swap colors once the scroll passes
 * mChangePercent. Tapping a title reports its index to the listener set through
 * setOnClickTitleViewListeren.
 */
package com.brivofen.kuka.function.setting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.function.setting.Indicator.CustomIndicator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class DeviceNavigatorAdapter extends CommonNavigatorAdapter {


    private final Context mContext;
    /**
     * Not copied; a null list makes getCount report zero titles.
     */
    private final List<String> mTitleList;

    public DeviceNavigatorAdapter(Context context, List<String> titleList) {
        this.mContext = context;
        this.mTitleList = titleList;
    }

    @Override
    public int getCount() {
        return mTitleList == null ? 0 : mTitleList.size();
    }

    // Scroll fraction at which the title color switches between selected and normal
    private final float mChangePercent = 0.45f;
    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // Inflated without a parent, because CommonPagerTitleView receives it through
        // setContentView.
        View titleView = LayoutInflater.from(context).inflate(R.layout.view_title_navigator,null);
        commonPagerTitleView.setContentView(titleView);
        TextView titleText = titleView.findViewById(R.id.title_text);
        titleText.setText(mTitleList.get(index));
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // Settled state once a page is chosen. onLeave and onEnter change only the color,
                // so the bold weight changes only here and in onDeselected.
                titleText.setTextColor(Color.parseColor("#2E8FFF"));
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleText.invalidate();
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                titleText.setTextColor(Color.BLACK);
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleText.invalidate();

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                // The leaving title stays blue until the swipe is 45 percent done: 0.3 keeps it
                // blue, while 0.5 turns it black.
                if(leavePercent >= mChangePercent){
                    titleText.setTextColor(Color.BLACK);
                }else{
                    titleText.setTextColor(Color.parseColor("#2E8FFF"));
                }
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                // Mirror of onLeave: the entering title turns blue at the same 0.45 point, so both
                // titles change color together mid-swipe.
                if(enterPercent >= mChangePercent){
                    titleText.setTextColor(Color.parseColor("#2E8FFF"));
                }else{
                    titleText.setTextColor(Color.BLACK);
                }
            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                // Reports the position this title was created for. With no listener set, the tap
                // is only recorded for tracking.
                if (mOnClickTitleView != null) {
                    mOnClickTitleView.onClickTitle(index);
                }
                ViewClickHookAop.trackViewOnClick(v);
            }
        });

        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        CustomIndicator indicator = new CustomIndicator(context);
        // The indicator line uses the same blue as the selected title text.
        indicator.setLineColor(Color.parseColor("#2E8FFF"));
        return indicator;
    }

    private OnClickTitleView mOnClickTitleView;

    public void setOnClickTitleViewListeren(OnClickTitleView onClickTitleView) {
        this.mOnClickTitleView = onClickTitleView;
    }

    public interface OnClickTitleView {
        void onClickTitle(int position);
    }
}
