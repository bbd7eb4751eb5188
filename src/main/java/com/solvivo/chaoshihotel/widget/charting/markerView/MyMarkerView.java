package com.solvivo.chaoshihotel.widget.charting.markerView;

import android.content.Context;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.bean.ManagementAnalsisBean;
import com.solvivo.chaoshihotel.widget.charting.charts.MyLineChart;
import com.solvivo.chaoshihotel.widget.charting.components.MarkerView;
import com.solvivo.chaoshihotel.widget.charting.data.Entry;
import com.solvivo.chaoshihotel.widget.charting.highlight.Highlight;
import com.solvivo.chaoshihotel.widget.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The details marker of the business-analysis chart: the date and the series' value of the
 * highlighted day, drawn above its point. The layout must hold the TextViews marker_date and
 * marker_content. An entry's x is its index in the list set by setListData.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvDate;
    private final TextView tvContent;
    private MyLineChart mChart;
    private String mType = "1";
    private List<ManagementAnalsisBean.DataAnalysisBean.DataBean> mListData = new ArrayList<>();

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvDate = findViewById(R.id.marker_date);
        tvContent = findViewById(R.id.marker_content);
    }

    /** The series shown: "1" 有效订单, "2" 销售房晚, "3" 销售总额, "4" 平均房价. */
    public void setType(String type) {
        mType = type;
    }

    /** The days of the series, in the order of the chart's entries. */
    public void setListData(List<ManagementAnalsisBean.DataAnalysisBean.DataBean> listData) {
        mListData = listData;
    }

    /** The chart whose width bounds the marker. */
    public void setChartView(MyLineChart chart) {
        mChart = chart;
    }

    public MyLineChart getChartView() {
        return mChart;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        ManagementAnalsisBean.DataAnalysisBean.DataBean day = mListData.get((int) e.getX());
        tvDate.setText(day.getDate());
        tvContent.setText(typeName() + "：" + day.getCount());
        super.refreshContent(e, highlight);
    }

    private String typeName() {
        switch (mType) {
            case "2":
                return "销售房晚";
            case "3":
                return "销售总额";
            case "4":
                return "平均房价";
            default:
                return "有效订单";
        }
    }

    /**
     * Centred above the point, moved sideways to stay inside the chart, and put below the point
     * when there is no room above.
     */
    @Override
    protected float[] getOffsetForDrawingAtPoint(float posX, float posY) {
        float gap = Utils.convertDpToPixel(8f);
        float offsetX = -getWidth() / 2f;
        float offsetY = -getHeight() - gap;
        if (mChart != null) {
            if (posX + offsetX < 0f) {
                offsetX = -posX;
            } else if (posX + offsetX + getWidth() > mChart.getWidth()) {
                offsetX = mChart.getWidth() - posX - getWidth();
            }
        }
        if (posY + offsetY < 0f) offsetY = gap;
        return new float[]{offsetX, offsetY};
    }
}
