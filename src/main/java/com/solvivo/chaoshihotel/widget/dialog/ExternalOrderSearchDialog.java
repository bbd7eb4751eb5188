/*
 * A right-side filter panel for external orders. It inflates its layout once, fills an
 * order-status grid from a bundled JSON asset and a channel grid from Constant.platformBeans, and
 * takes room products for a tag list through setDialog. Header arrows fold each section open or
 * shut, and two date fields open a picker through AlertUtils. The check button joins the
 * selections into comma-terminated strings and passes them to onSubmitConfirm. Reset clears them
 * and reports Constant.HOME_CLEAR_SEARCH through onConfirm, so setDialog or setListener must run
 * before either button is pressed.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivo.chaoshihotel.MyApplication;
import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.bean.PlatformBean;
import com.solvivo.chaoshihotel.bean.RoomProductBean;
import com.solvivo.chaoshihotel.bean.SearchBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.utils.AlertUtils;
import com.solvivo.chaoshihotel.utils.GsonUtil;
import com.solvivo.chaoshihotel.utils.ReadAssetsFileUtil;
import com.solvivo.chaoshihotel.utils.SizeUtils;
import com.solvivo.chaoshihotel.utils.TimeUtils;
import com.solvivo.chaoshihotel.widget.flowlayout.FlowLayout;
import com.solvivo.chaoshihotel.widget.flowlayout.TagAdapter;
import com.solvivo.chaoshihotel.widget.flowlayout.TagFlowLayout;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.chaoshihotel.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshihotel.widget.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 外部订单搜索dialog
 */
public class ExternalOrderSearchDialog extends AppCompatDialog {
    /**
     * Receives both the submit and the clear events.
     */
    OnConfirmClickListener listener;
    /**
     * Room products behind the type tags; a selected tag position i maps to mList.get(i).
     */
    List<RoomProductBean> mList;
    //日期转换
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    //验证是否选择时间
    boolean isSelectStartTime = false;
    boolean isSelectEndTime = false;
    private View contentView;
    TextView startTime;
    TextView endTime;
    ImageView status;
    RecyclerViewFinal statusRv;
    ImageView type;
    TagFlowLayout typeRv;
    ImageView channel;
    RecyclerViewFinal channelRv;
    TextView reset;
    TextView check;
    /**
     * Assigned only in the two-argument constructor, after the main constructor has run, and used
     * to inflate each type tag.
     */
    private Context mContext;

    /**
     * Builds every view and handler up front; the content view is only attached to the window in
     * show().
     */
    public ExternalOrderSearchDialog(Context context, int theme, FragmentManager fragmentManager) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_enternal_order_search, null);
        startTime = contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = contentView.findViewById(R.id.home_order_dialog_end_time);
        status = contentView.findViewById(R.id.home_order_dialog_status);
        statusRv = contentView.findViewById(R.id.home_order_dialog_status_rv);
        type = contentView.findViewById(R.id.home_order_dialog_type);
        typeRv = contentView.findViewById(R.id.home_order_dialog_type_rv);
        channel = contentView.findViewById(R.id.home_order_dialog_channel);
        channelRv = contentView.findViewById(R.id.home_order_dialog_channel_rv);
        reset = contentView.findViewById(R.id.home_order_dialog_reset);
        check = contentView.findViewById(R.id.home_order_dialog_check);

        //读取数据
        String jsonData = ReadAssetsFileUtil.getJson(context, "SearchJson.json");
        // The status options are the children of the fourth top-level entry (index 3) of this
        // parsed asset, so the asset must hold at least four entries.
        SearchBean bean = GsonUtil.getBean(jsonData, SearchBean.class);
        //设置订单状态
        GridLayoutManager statusLayoutManager = new GridLayoutManager(MyApplication.getContext(), 3);
        statusRv.setLayoutManager(statusLayoutManager);
        // Multi-select adapter whose taps flip is_select on the beans themselves, which check and
        // reset later read.
        final HomeMultipleDialogAdapter statusAdapter = new HomeMultipleDialogAdapter(context, bean.getTopList().get(3).getChildren());
        statusRv.setAdapter(statusAdapter);
        //设置預定渠道
        GridLayoutManager channelLayoutManager = new GridLayoutManager(MyApplication.getContext(), 3);
        channelRv.setLayoutManager(channelLayoutManager);
        final HomePlatformMultipleDialogAdapter channelAdapter = new HomePlatformMultipleDialogAdapter(context, Constant.platformBeans);
        channelRv.setAdapter(channelAdapter);
        // Computed once and passed, together with 365, to both date pickers.
        long time = TimeUtils.getTimeSpanByNow("2099-12-31 23:59:59", 24 * 60 * 60 * 1000);

        // The three header arrows work alike: tapping hides a visible grid and shows the right
        // arrow, or shows a hidden grid with the down arrow.
        status.setOnClickListener(v -> {
            if (statusRv.getVisibility() == View.VISIBLE) {
                statusRv.setVisibility(View.GONE);
                status.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                statusRv.setVisibility(View.VISIBLE);
                status.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });
        channel.setOnClickListener(v -> {
            if (channelRv.getVisibility() == View.VISIBLE) {
                channelRv.setVisibility(View.GONE);
                channel.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                channelRv.setVisibility(View.VISIBLE);
                channel.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });
        type.setOnClickListener(v -> {
            if (typeRv.getVisibility() == View.VISIBLE) {
                typeRv.setVisibility(View.GONE);
                type.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                typeRv.setVisibility(View.VISIBLE);
                type.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });
        // Clears every status and channel bean, both date fields and both flags, then tells the
        // listener to clear the search instead of submitting empty filters.
        reset.setOnClickListener(v -> {
            for (SearchBean.TopListBean.ChildrenBean bean1 : statusAdapter.getData()) {
                bean1.setIs_select(0);
            }
            // The type tags are refreshed through the layout's own onChanged rather than through
            // bean flags.
            typeRv.onChanged();

            statusAdapter.notifyDataSetChanged();
            for (PlatformBean bean1 : channelAdapter.getData()) {
                bean1.setIs_select(0);
            }
            channelAdapter.notifyDataSetChanged();
            startTime.setHint("开始时间");
            endTime.setHint("结束时间");
            startTime.setText("");
            endTime.setText("");
            // Without resetting the flags, check would still treat the emptied fields as chosen
            // dates.
            isSelectStartTime = false;
            isSelectEndTime = false;
            listener.onConfirm(Constant.HOME_CLEAR_SEARCH);
        });
        // Each filter becomes a string that is empty when nothing is chosen and otherwise lists
        // values each followed by a comma. For example, two selected statuses with values a and b
        // give "a,b,".
        check.setOnClickListener(v -> {
            String startDate = "";
            String endDate = "";
            String statuses = "";
            String productIds = "";
            String platformIds = "";
            // Dates are sent only once the picker has set them; otherwise they stay empty.
            if (isSelectStartTime) {
                startDate = startTime.getText().toString().trim();
            }
            if (isSelectEndTime) {
                endDate = endTime.getText().toString().trim();
            }
            for (int i = 0; i < statusAdapter.getData().size(); i++) {
                if (statusAdapter.getData().get(i).getIs_select() == 1) {
                    statuses += statusAdapter.getData().get(i).getStatus() + ",";
                }
            }
            for (int i = 0; i < channelAdapter.getData().size(); i++) {
                if (channelAdapter.getData().get(i).getIs_select() == 1) {
                    platformIds += channelAdapter.getData().get(i).getPlatformId() + ",";
                }
            }
            // getSelectedList yields tag positions, which index into the list stored by setDialog;
            // any position at or beyond mList.size() is skipped.
            for (int i : typeRv.getSelectedList()) {
                if (i < mList.size()) {
                    productIds += mList.get(i).getProductId() + ",";
                }
            }
            listener.onSubmitConfirm(startDate, endDate, statuses, productIds, platformIds);
        });

        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker reports milliseconds, which the handler writes as yyyy-MM-dd in the
                // default time zone before marking the start date as chosen.
                AlertUtils.timePicker2(context, 365, time, new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        startTime.setText(sdf.format(new Date(millseconds)));
                        isSelectStartTime = true;
                    }
                }).show(fragmentManager,"all");
            }
        });

        // Works like the start field, but fills endTime and sets isSelectEndTime.
        endTime.setOnClickListener(v -> {
            AlertUtils.timePicker2(context, 365, time, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    endTime.setText(sdf.format(new Date(millseconds)));
                    isSelectEndTime = true;
                }
            }).show(fragmentManager,"all");
        });

    }

    /**
     * Uses the TabDialog theme and is the only constructor that sets mContext, which the type tags
     * need.
     */
    public ExternalOrderSearchDialog(Context context, FragmentManager fragmentManager) {
        this(context, R.style.TabDialog, fragmentManager);
        this.mContext = context;
    }

    /**
     * Stores the listener on every call, but installs the type tags only while the layout has no
     * adapter or an empty one. For example, after a first call with three products, a second call
     * with five keeps the first three and the first mList.
     */
    public void setDialog(OnConfirmClickListener listener, List<RoomProductBean> list) {
        this.listener = listener;
        if (typeRv.getAdapter() == null || typeRv.getAdapter().getData() == null || typeRv.getAdapter().getData().size() == 0) {
            mList = list;
            typeRv.setAdapter(new TagAdapter<RoomProductBean>(list) {

                @Override
                public View getView(FlowLayout parent, int position, RoomProductBean s) {
                    TextView tv = (TextView) LayoutInflater.from(ExternalOrderSearchDialog.this.mContext).inflate(R.layout.tag_item, null);
                    tv.setText(s.getName());
                    return tv;
                }
            });
        }
    }

    @Override
    public void show() {
        super.show();
        setContentView(contentView);
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);
        setCanceledOnTouchOutside(true);

    }

    /**
     * Replaces only the listener and leaves the type tags untouched.
     */
    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }


    /**
     * onSubmitConfirm carries the filter strings built by check; onConfirm carries a type code,
     * which reset sends as Constant.HOME_CLEAR_SEARCH.
     */
    public interface OnConfirmClickListener {
        void onSubmitConfirm(String checkInTimeStart, String checkInTimeEnd, String status, String productTypeId, String orderPlatform);
        void onConfirm(Integer type);
    }
}
