/*
 * Extends line value drawing so that, after the base values are drawn, the highest point of the
 * first data set gets a filled dot and a fixed label on a rounded background. drawValues scans the
 * set's Y values and takes the first index holding the maximum. It converts that entry to pixels
 * through the transformer for the set's axis and draws the circle there. The label box is placed
 * from the offset fields rather than from the point, so it stays at the same canvas spot whatever
 * the data.
 */
package com.solvivo.chaoshihotel.widget.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.solvivo.chaoshihotel.MyApplication;
import com.solvivo.chaoshihotel.utils.Logger;
import com.solvivo.chaoshihotel.utils.SizeUtils;
import com.solvivo.chaoshihotel.widget.charting.animation.ChartAnimator;
import com.solvivo.chaoshihotel.widget.charting.charts.MyLineChart;
import com.solvivo.chaoshihotel.widget.charting.data.Entry;
import com.solvivo.chaoshihotel.widget.charting.data.LineDataSet;
import com.solvivo.chaoshihotel.widget.charting.interfaces.dataprovider.LineDataProvider;
import com.solvivo.chaoshihotel.widget.charting.utils.MPPointD;
import com.solvivo.chaoshihotel.widget.charting.utils.Transformer;
import com.solvivo.chaoshihotel.widget.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyLineChartRenderer extends LineChartRenderer {
    private float offset_x = 100f;
    private float offset_y = 100f;
    private float textOffset = 5f;
    public MyLineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
    @Override
    public void drawValues(Canvas c) {
        super.drawValues(c);
        // The provider given to the constructor must be a MyLineChart, or this cast throws
        // ClassCastException.
        MyLineChart chartInstance = (MyLineChart) mChart;
        LineDataSet dataSet = (LineDataSet) chartInstance.getLineData()
                .getDataSetByIndex(0);
        List<Entry> entries = dataSet.getValues();
        ArrayList<Float> arrayList = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            arrayList.add(entries.get(i).getY());
        }
        // Collections.max throws NoSuchElementException when the first data set has no entries.
        float max_y = Collections.max(arrayList);
        // indexOf returns the first match, so with Y values 3, 7, 7 the dot marks index 1.
        int max_x = arrayList.indexOf(max_y);
        Logger.e("max_y" + max_y);
        Logger.e("max_x" + max_x);
        Logger.e("entries.get(max_x).getX()" + entries.get(max_x).getX());
        Logger.e("entries.get(max_x).getY()" + entries.get(max_x).getY());

        //得到最大值点的坐标位置，根据这个中心坐标点绘制实心圆
        Transformer trans = chartInstance.getTransformer(dataSet.getAxisDependency());
        MPPointD pointD = trans.getPixelForValues(entries.get(max_x).getX(), max_y);
        Paint paintDrawPointFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintDrawPointFill.setStyle(Paint.Style.FILL);
        paintDrawPointFill.setColor(Color.parseColor("#0188FE"));
        c.drawCircle((float) pointD.x, (float) pointD.y, SizeUtils.dp2px(MyApplication.getContext(),3), paintDrawPointFill);
        String textTag = "文字内容";
        Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(SizeUtils.dp2px(MyApplication.getContext(), 12));
        mTextPaint.setColor(Color.parseColor("#0188FE"));
        Rect rect = new Rect();
        //根据文字的长宽算出rectF的大小
        mTextPaint.getTextBounds(textTag, 0, textTag.length(), rect);
        int w = rect.right - rect.left;
        int h = rect.bottom - rect.top;
        // With the defaults 100 and 5 and a text box w by h, the background spans x 95 to 105+w
        // and y 95-h to 105, five pixels of padding per side.
        RectF rectF = new RectF((int) offset_x - textOffset, (int) offset_y - h - textOffset, (int) offset_x + w + textOffset, (int) offset_y + textOffset);
        //绘制圆角背景
        c.drawRoundRect(rectF, 4, 4, mTextPaint);
        // The text goes on top in white, its measured box placed inside the padding.
        mTextPaint.setColor(Color.WHITE);
        // Subtracting rect.left and rect.bottom puts the measured text box at x 100 to 100+w and y
        // 100-h to 100.
        c.drawText(textTag, offset_x - rect.left, offset_y - rect.bottom, mTextPaint);

    }
}
