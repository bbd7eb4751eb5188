/*
 * Runs the business-analysis screen: four summary figures, a list of per-row statistics, and a
 * line chart showing one of four series picked from a popup. On start it sets the range to the
 * last 30 days, configures the chart once, and asks the presenter for data. The presenter answers
 * through upDate, which fills the figures and list, stores the response in bean and draws series
 * "1". The filter dialog replaces yearType, timeStart and timeEnd and requests again, while the
 * popup only redraws from the stored bean. One Handler carries a delayed highlight of the chart's
 * highest point, and it is cleared before each redraw and on destroy.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.bean.ManagementAnalsisBean;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.ShopManagementContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.ShopManagementPresenter;
import com.solvivo.chaoshihotel.ui.adapter.ShopManageAdapter;
import com.solvivo.chaoshihotel.utils.Logger;
import com.solvivo.chaoshihotel.utils.PopupWindowUtil;
import com.solvivo.chaoshihotel.utils.StatusBarUtil;
import com.solvivo.chaoshihotel.widget.charting.charts.MyLineChart;
import com.solvivo.chaoshihotel.widget.charting.components.Legend;
import com.solvivo.chaoshihotel.widget.charting.components.XAxis;
import com.solvivo.chaoshihotel.widget.charting.components.YAxis;
import com.solvivo.chaoshihotel.widget.charting.data.Entry;
import com.solvivo.chaoshihotel.widget.charting.data.LineData;
import com.solvivo.chaoshihotel.widget.charting.data.LineDataSet;
import com.solvivo.chaoshihotel.widget.charting.formatter.IFillFormatter;
import com.solvivo.chaoshihotel.widget.charting.highlight.Highlight;
import com.solvivo.chaoshihotel.widget.charting.interfaces.dataprovider.LineDataProvider;
import com.solvivo.chaoshihotel.widget.charting.interfaces.datasets.ILineDataSet;
import com.solvivo.chaoshihotel.widget.charting.listener.OnChartValueSelectedListener;
import com.solvivo.chaoshihotel.widget.charting.markerView.MyMarkerView;
import com.solvivo.chaoshihotel.widget.charting.markerView.RoundMarker;
import com.solvivo.chaoshihotel.widget.charting.utils.MPPointD;
import com.solvivo.chaoshihotel.widget.charting.utils.Transformer;
import com.solvivo.chaoshihotel.widget.charting.utils.Utils;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.dialog.ShopManagementDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 描述：店铺管理 经营分析
 */

public class ShopManagementAct extends BaseActivity<ShopManagementPresenter> implements ShopManagementContract.View, OnChartValueSelectedListener {
    @BindView(R.id.shop_management_order_number)
    TextView orderNumber;//有效订单
    @BindView(R.id.shop_management_order_night)
    TextView orderNight;
    @BindView(R.id.shop_management_order_money)
    TextView orderMoney;
    @BindView(R.id.shop_management_order_price)
    TextView orderPrice;
    @BindView(R.id.shop_management_select)
    TextView select;
    @BindView(R.id.shop_management_time_start)
    TextView startTime;//开始时间
    @BindView(R.id.shop_management_time_end)
    TextView endTime;//结束时间
    @BindView(R.id.shop_management_charting)
    MyLineChart chart;
    @BindView(R.id.shop_management_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView sv;
    @BindView(R.id.needsx)
    TextView needsx;//筛选
    /**
     * Created on the first upDate and reused afterwards, with only its data swapped.
     */
    private ShopManageAdapter adapter;
    private PopupWindow mPopupWindow;
    /**
     * Last response from the presenter; the popup items redraw the chart from it without a new
     * request.
     */
    ManagementAnalsisBean bean;
    ShopManagementDialog dialog;

    /**
     * Sent as the first argument of every data request; starts as "1" and is replaced by the type
     * the filter dialog returns.
     */
    private String yearType = "1";
    private String timeStart = "";//筛选的开始时间
    private String timeEnd = "";//筛选的结束时间
    MyMarkerView markerView;
    RoundMarker roundMarker;
    /**
     * One formatter serves both the dates shown in startTime/endTime and the dates sent to the
     * presenter.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shop_management;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("经营分析", R.color.white);
        // setCompoundDrawables uses the drawable's bounds as they are, so they are set to the
        // intrinsic minimum size first, or the icon would not show.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_search_filter);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        needsx.setCompoundDrawables(null, null, drawable, null);
        dialog = new ShopManagementDialog(this, getSupportFragmentManager());
        // Both markers must exist before setCharting, which attaches them to the chart.
        markerView = new MyMarkerView(this, R.layout.charting_marker_view);
        markerView.setType("1");
        roundMarker = new RoundMarker(this);
        setCharting();
        //  获取当前时间
        Calendar c = Calendar.getInstance();
        // Going back 29 days makes the range 30 days including today; if today is the 30th of a
        // month, the start is the 1st.
        c.add(Calendar.DAY_OF_MONTH, -29);
        timeStart = df.format(c.getTimeInMillis());
        timeEnd = df.format(new Date());
        startTime.setText(timeStart);
        endTime.setText(timeEnd);
        rv.setLayoutManager(new LinearLayoutManager(ShopManagementAct.this));
        rv.setItemAnimator(new DefaultItemAnimator());
        // throttleFirst keeps the first tap and drops any others within one second, so a double
        // tap opens one popup; the subscription's lifetime goes through the base class's
        // bindAutoDispose.
        RxView.clicks(select)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> {
                    showPopupWindow(select);
                });
        RxView.clicks(needsx)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> {
                    showDialog();
                });
        // First request; the result arrives later through upDate.
        mPresenter.getManagementData(yearType, timeStart, timeEnd);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * The listener is set again before every show. Only onSubmitConfirm acts: it stores the new
     * filter, requests fresh data, updates the date labels and closes the dialog.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new ShopManagementDialog(ShopManagementAct.this, getSupportFragmentManager());
        }
        dialog.setDialog(new ShopManagementDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onSubmitConfirm(String type, String createTimeStart, String createTimeEnd) {
                yearType = type;
                timeStart = createTimeStart;
                timeEnd = createTimeEnd;
                mPresenter.getManagementData(yearType, timeStart, timeEnd);
                startTime.setText(createTimeStart);
                endTime.setText(createTimeEnd);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.e("++++++++++++");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onDestroy() {
        // Drops a highlight runnable still waiting from setChartingData so it cannot touch the
        // chart after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showLoading(int load_type) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int load_type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected ShopManagementPresenter createPresenter() {
        return new ShopManagementPresenter(this);
    }

    /**
     * Fills the four summary TextViews straight from the response strings, refreshes the list, and
     * always resets the chart to series "1" with its selector label.
     */
    @Override
    public void upDate(ManagementAnalsisBean managementAnalsisBean) {
        bean = managementAnalsisBean;
        orderNumber.setText(managementAnalsisBean.getSummaryStatistics().getValidOrderCount());
        orderNight.setText(managementAnalsisBean.getSummaryStatistics().getTotalDayNum());
        orderMoney.setText(managementAnalsisBean.getSummaryStatistics().getTotalSaleCost());
        orderPrice.setText(managementAnalsisBean.getSummaryStatistics().getAveragePrice());
        if (adapter == null) {
            adapter = new ShopManageAdapter(ShopManagementAct.this, managementAnalsisBean.getSummaryStatisticsList());
            rv.setAdapter(adapter);
        } else {
            adapter.setDatas(managementAnalsisBean.getSummaryStatisticsList());
            adapter.notifyDataSetChanged();
        }
        // A new response, including one from the filter dialog, always brings the selector back to
        // the first series, matching the redraw below.
        select.setText("有效订单");
        markerView.setType("1");
        setChartingData(bean.getDataAnalysis(), "1");
        // The scroll content becomes visible once data has arrived.
        sv.setVisibility(View.VISIBLE);
    }

    /**
     * One-time chart setup, so markerView must already exist. The X axis is hidden. The left axis
     * starts at 0, and setChartingData later sets its top. Dragging stays on while scaling and
     * pinch zoom are off.
     */
    private void setCharting() {
        chart.setBackgroundColor(Color.WHITE);
        chart.getDescription().setEnabled(false);

        // enable touch gestures
        chart.setTouchEnabled(true);

        chart.setOnChartValueSelectedListener(this);
        chart.setDrawGridBackground(false);

        markerView.setChartView(chart); // For bounds control
        chart.setDetailsMarkerView(markerView);
        chart.setRoundMarker(roundMarker);
        chart.setDrawMarkers(true);

        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        XAxis x = chart.getXAxis();
        x.setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#999999"));
        leftAxis.setDrawGridLines(true);//显示内网线
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setAxisMinimum(0f);
        // Left to auto here; every redraw replaces it with a fixed rounded maximum.
        leftAxis.resetAxisMaximum();

        // With force set to true, exactly 6 labels are spread evenly from 0 to the maximum; a
        // maximum of 400 gives 0, 80, 160, 240, 320, 400.
        leftAxis.setLabelCount(6, true);//内网线条目个数


        YAxis rightAxis = chart.getAxisRight();
        // A fully transparent colour for labels and axis line keeps the right axis in the layout
        // but invisible.
        rightAxis.setTextColor(Color.parseColor("#00000000"));
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        rightAxis.setDrawGridLines(false);//不显示内网线
        rightAxis.setAxisLineColor(Color.parseColor("#00000000"));
        Legend l = chart.getLegend();
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.EMPTY);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        highlightsOld[0] = h;
        chart.highlightValues(highlightsOld);
    }

    @Override
    public void onNothingSelected() {
        chart.highlightValues(highlightsOld);
    }

    /**
     * A one-slot array holding the last highlight; its entry is null until the first selection.
     */
    private Highlight[] highlightsOld = new Highlight[1];
    private Handler handler = new Handler();

    /**
     * Picks the first group whose type matches and plots its counts, with x as the position in the
     * list. It sets the left axis top to a rounded value above the peak, reuses or creates the
     * single dataset, and schedules a highlight of the peak. An empty list leaves the chart as it
     * was.
     */
    private void setChartingData(List<ManagementAnalsisBean.DataAnalysisBean> list, String type) {
        if (list.isEmpty()) return;
        try {
            // A highlight still pending from the last draw belongs to the old data.
            handler.removeCallbacksAndMessages(null);
            List<ManagementAnalsisBean.DataAnalysisBean.DataBean> listData = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Only the first group with a matching type is used; if none matches, listData
                // stays empty.
                if (type.equals(list.get(i).getType())) {
                    listData.addAll(list.get(i).getData());
                    break;
                }
            }
            Float maxCount = 0f;
            ArrayList<Entry> values = new ArrayList<Entry>();
            for (int i = 0; i < listData.size(); i++) {
                // Counts arrive as strings and are parsed with Float.valueOf; the running maximum
                // is tracked in the same pass.
                values.add(new Entry(i, Float.valueOf(listData.get(i).getCount())));
                if (Float.valueOf(listData.get(i).getCount()) > maxCount) {
                    maxCount = Float.valueOf(listData.get(i).getCount());
                }
            }
            markerView.setListData(listData);
            // toPlainString avoids exponent notation, so the digit count below stays correct for
            // large values; 388.0 becomes "388.0", then "388" after the cut.
            String maxValue = BigDecimal.valueOf(maxCount).toPlainString();
            if (maxValue.contains(".")) {//如果包含小数点，就去除小数点后面的数字
                int index = maxValue.indexOf(".");
                maxValue = maxValue.substring(0, index);
            }
            int digitCount = maxValue.length();//获取数字的位数 如：388 --> length = 3 ，74 --> length = 2
            String firstDigit = maxValue.substring(0, 1);//获取数字的首位
            // Rounds the axis top up to the next leading digit: 388 gives (3+1)*100 = 400 and 74
            // gives 80. Since it always steps up, an exact 400 gives 500. Any peak below 10,
            // including an all-zero series, gives 10.
            try {
                if (maxCount >= 10f) {
                    int newValue = 0;
                    // A leading 9 gives 10 raised to the digit count, so 950 gives 1000.
                    if (firstDigit.equals("9")) {
                        newValue = 1;
                        for (int i = 0; i < digitCount; i++) {
                            newValue *= 10;
                        }
                    } else {
                        newValue = Integer.valueOf(firstDigit) + 1;
                        for (int i = 0; i < digitCount - 1; i++) {
                            newValue *= 10;
                        }
                    }
                    chart.getAxisLeft().setAxisMaximum(newValue);
                } else {
                    chart.getAxisLeft().setAxisMaximum(10);
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            LineDataSet set1;
            // Once a dataset exists, only its values are replaced. Each notify call lets the data
            // and the chart recompute their bounds. The old highlight is cleared because it refers
            // to the previous points.
            if (chart.getData() != null &&
                    chart.getData().getDataSetCount() > 0) {
                set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
                set1.setValues(values);
                set1.notifyDataSetChanged();
                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
                chart.highlightValues(null);
            } else {
                // create a dataset and give it a type
                set1 = new LineDataSet(values, "");

                set1.setDrawIcons(false);

                // blue lines and points
                set1.setColor(Color.rgb(1, 136, 254));
                set1.setCircleColor(Color.rgb(1, 136, 254));
                set1.setHighLightColor(Color.rgb(1, 136, 254));
                set1.setDrawHorizontalHighlightIndicator(false);//不画高亮指示线

                // line thickness and point size
                set1.setLineWidth(1f);
                // With circles off, the radius and hole settings only apply if circles are turned
                // on again.
                set1.setDrawCircles(false);//不画圆点
                set1.setCircleRadius(3f);

                // draw points as solid circles
                set1.setDrawCircleHole(false);

                // text size of values
                set1.setValueTextSize(9f);

                // set the filled area
                set1.setDrawFilled(true);
                set1.setFillAlpha(100);
                // The filled area reaches down to the left axis minimum, which setCharting fixed
                // at 0.
                set1.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return chart.getAxisLeft().getAxisMinimum();
                    }
                });

                // set color of filled area
                if (Utils.getSDKInt() >= 18) {
                    // drawables only supported on api level 18 and above
                    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_fade_blue);
                    set1.setFillDrawable(drawable);
                } else {
                    set1.setFillColor(Color.parseColor("#0188FE"));
                }

                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1); // add the data sets

                // create a data object with the data sets
                LineData data = new LineData(dataSets);

                // 不显示顶点的值
                data.setDrawValues(false);
                chart.setData(data);
            }
            // Attaches the markers again if the chart no longer holds them, so the peak highlight
            // below has a marker to draw.
            if (markerView.getChartView() == null) markerView.setChartView(chart);
            if (chart.isDetailsMarkerNull()) chart.setDetailsMarkerView(markerView);
            if (chart.isRoundMarkerNull()) chart.setRoundMarker(new RoundMarker(this));
            chart.setDrawMarkers(true);
            // Reads back the values just placed in dataset 0 to find the peak.
            LineDataSet dataSet = (LineDataSet) chart.getLineData().getDataSetByIndex(0);
            List<Entry> entries = dataSet.getValues();
            ArrayList<Float> arrayList = new ArrayList<>();
            for (int i = 0; i < entries.size(); i++) {
                arrayList.add(entries.get(i).getY());
            }
            float max_y = Collections.max(arrayList);
            Logger.e("max_y------" + max_y + "---------Float.compare(max_y, 0.0f) != 0-----" + (Float.compare(max_y, 0.0f) != 0));
            // A series whose peak is 0 gets no automatic highlight, and any existing one is
            // cleared.
            if (Float.compare(max_y, 0.0f) != 0) {
                // indexOf returns the first position holding the peak, which is also its x value
                // because x was set to the list index.
                int max_x = arrayList.indexOf(max_y);
                // highlight the highest point once the chart has been laid out
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Value coordinates are turned into pixels and looked up as a touch point,
                        // so the highlight is built as a tap would build it. The true flag
                        // notifies the listener, which stores it in highlightsOld.
                        Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
                        MPPointD pointD = trans.getPixelForValues(max_x, max_y);
                        Highlight h = chart.getHighlightByTouchPoint((float) pointD.x, (float) pointD.y);
                        chart.highlightValue(h, true);
                    }
                }, 2000);
            } else {
                chart.highlightValues(null);
            }
            chart.invalidate();
        } catch (Exception e) {

        }
    }

    /**
     * Inflates a new popup on every open. Its four items map to series "1" (open), "2" (binding),
     * "3" (pwd) and "4" (delete), and their texts are set here.
     */
    private void showPopupWindow(View anchorView) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_shop_manage_layout, null);
        // The popup is focusable, and the empty background lets a touch outside it dismiss it.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        TextView bindingText = contentView.findViewById(R.id.item_room_manage_binding);
        TextView deleteText = contentView.findViewById(R.id.item_room_manage_delete);
        TextView pwdText = contentView.findViewById(R.id.item_room_manage_pwd);
        TextView openText = contentView.findViewById(R.id.item_room_manage_open);
        openText.setText("有效订单");
        bindingText.setText("销售房晚");
        pwdText.setText("销售总额");
        deleteText.setText("平均房价");
        // The helper returns x and y in slots 0 and 1 and a flag in slot 2: with 1 the upward
        // triangle shows, with 0 the downward one. x is then moved 20 px to the left.
        int[] location = PopupWindowUtil.calculatePopWindowPos1(anchorView, contentView);
        location[0] = location[0] - 20;
        contentView.findViewById(R.id.item_room_manage_triangle_up).setVisibility(location[2] == 1 ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.item_room_manage_triangle_down).setVisibility(location[2] == 0 ? View.VISIBLE : View.GONE);
        mPopupWindow.showAtLocation(anchorView,
                Gravity.TOP | Gravity.START, location[0], location[1]);

        // Each item closes the popup, updates the selector label, sets the marker type and redraws
        // from the stored bean without a network request.
        openText.setOnClickListener(v -> {
            if (mPopupWindow != null) mPopupWindow.dismiss();
            select.setText("有效订单");
            markerView.setType("1");
            setChartingData(bean.getDataAnalysis(), "1");
        });

        bindingText.setOnClickListener(v -> {
            if (mPopupWindow != null) mPopupWindow.dismiss();
            select.setText("销售房晚");
            markerView.setType("2");
            setChartingData(bean.getDataAnalysis(), "2");
        });

        pwdText.setOnClickListener(v -> {
            if (mPopupWindow != null) mPopupWindow.dismiss();
            select.setText("销售总额");
            markerView.setType("3");
            setChartingData(bean.getDataAnalysis(), "3");
        });

        deleteText.setOnClickListener(v -> {
            if (mPopupWindow != null) mPopupWindow.dismiss();
            select.setText("平均房价");
            markerView.setType("4");
            setChartingData(bean.getDataAnalysis(), "4");
        });
    }
}
