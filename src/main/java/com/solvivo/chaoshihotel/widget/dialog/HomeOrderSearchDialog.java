/*
 * Builds a right-side filter panel for home orders. It offers start and end dates chosen through
 * picker dialogs, a three-column grid of status choices read from the SearchJson.json asset, and
 * product tags supplied later through setDialog. The constructor inflates the view and wires its
 * handlers once, and show() then attaches that view to the window. Selections are stored in the
 * status beans' is_select flags and in the tag layout's selected positions, and check reads them
 * back from there. setDialog must run before reset or check is tapped, since both call the
 * listener and check indexes mList.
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

public class HomeOrderSearchDialog extends AppCompatDialog {
    /**
     * Formats a picked time as year-month-day text, which is shown in the date field and later
     * sent unchanged as start or end.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    TextView startTime, endTime;
    ImageView status;
    RecyclerViewFinal statusRv;
    ImageView type;
    TagFlowLayout typeRv;
    TextView reset, check;
    OnConfirmClickListener listener;
    private View contentView;

    /**
     * Becomes true only once a date is picked for that field. check sends an empty string for any
     * field still false, and reset sets both back to false.
     */
    boolean isSelectStartTime = false, isSelectEndTime = false;
    /**
     * Holds the products behind the type tags. Tag positions from typeRv index into this list, so
     * it must be the same list the tag adapter was built from.
     */
    List<RoomProductBean> mList;

    public HomeOrderSearchDialog(Context context, int theme, FragmentManager mManager) {
        super(context, theme);
        mContext = context;
        // The view is kept in the contentView field so show() can attach it. It is inflated with
        // no parent, and the window is sized later in show().
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_home_order_search, null);
        this.contentView = contentView;
        startTime = contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = contentView.findViewById(R.id.home_order_dialog_end_time);
        status = contentView.findViewById(R.id.home_order_dialog_status);
        statusRv = contentView.findViewById(R.id.home_order_dialog_status_rv);
        type = contentView.findViewById(R.id.home_order_dialog_type);
        typeRv = contentView.findViewById(R.id.home_order_dialog_type_rv);
        reset = contentView.findViewById(R.id.home_order_dialog_reset);
        check = contentView.findViewById(R.id.home_order_dialog_check);

        // Status choices come from a bundled asset, and only the children of the first top-level
        // entry fill the status grid below.
        String json = ReadAssetsFileUtil.getJson(context, "SearchJson.json");
        SearchBean bean = GsonUtil.getBean(json, SearchBean.class);


        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(MyApplication.getContext(), 3);
        statusRv.setLayoutManager(gridLayoutManager1);
        HomeMultipleDialogAdapter adapter1 = new HomeMultipleDialogAdapter(context, bean.getTopList().get(0).getChildren());
        statusRv.setAdapter(adapter1);


        // Computed once here and passed to both date pickers below.
        long day = TimeUtils.getTimeSpanByNow("2099-12-31 23:59:59", 86400000);


        // Each arrow toggles its own section: a visible section is hidden and gets a right arrow,
        // otherwise it is shown and gets a down arrow.
        status.setOnClickListener(v -> {
            if (statusRv.getVisibility() == View.VISIBLE) {
                statusRv.setVisibility(View.GONE);
                status.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                statusRv.setVisibility(View.VISIBLE);
                status.setImageResource(R.mipmap.ic_arrow_bottom);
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
        // Clears every status flag and both dates, and the date fields fall back to their hints.
        // It then reports HOME_CLEAR_SEARCH through onConfirm so the caller can drop its current
        // filter.
        reset.setOnClickListener(v -> {
            List<SearchBean.TopListBean.ChildrenBean> data = adapter1.getData();
            for (SearchBean.TopListBean.ChildrenBean bean1 : data) {
                bean1.setIs_select(0);
            }
            typeRv.onChanged();
            adapter1.notifyDataSetChanged();

            startTime.setHint("开始时间");
            endTime.setHint("结束时间");
            startTime.setText("");
            endTime.setText("");
            isSelectStartTime = false;
            isSelectEndTime = false;

            listener.onConfirm(Constant.HOME_CLEAR_SEARCH);
        });
        check.setOnClickListener(v -> {
            String start = "", end = "", statuses = "", type = "";
            if (isSelectStartTime) {
                start = startTime.getText().toString().trim();
            }
            if (isSelectEndTime) {
                end = endTime.getText().toString().trim();
            }
            // Selected statuses are joined with a trailing comma, so selecting statuses 1 and 3
            // gives "1,3,". With nothing selected the string stays empty.
            for (int i = 0; i < adapter1.getData().size(); i++) {
                if (adapter1.getData().get(i).getIs_select() == 1) {
                    statuses = statuses + adapter1.getData().get(i).getStatus() + ",";
                }
            }

            // Tag positions outside mList are skipped, so position 5 with four products adds
            // nothing. Product ids are joined the same way as the statuses.
            for (Integer integer : typeRv.getSelectedList()) {
                int key = integer;
                if (key < mList.size()) {
                    type = type + mList.get(key).getProductId() + ",";
                }
            }
            //回调筛选条件
            listener.onSubmitConfirm(start, end, statuses, type);
        });
        // Opens a picker through the given FragmentManager. The chosen time is written into the
        // field as text and marks the start date as picked; the end field works the same way.
        startTime.setOnClickListener(v -> {
            OnDateSetListener listener = new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    startTime.setText(sdf.format(new Date(millseconds)));
                    isSelectStartTime = true;
                }
            };
            AlertUtils
                    .timePicker2(context, 365L, day, listener)
                    .show(mManager, "all");
        });

        endTime.setOnClickListener(v -> {
            OnDateSetListener listener = new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    endTime.setText(sdf.format(new Date(millseconds)));
                    isSelectEndTime = true;
                }
            };
            AlertUtils
                    .timePicker2(context, 365L, day, listener)
                    .show(mManager, "all");
        });

    }

    private Context mContext;

    /**
     * Uses the R.style.TabDialog theme.
     */
    public HomeOrderSearchDialog(Context context, FragmentManager mManager) {
        this(context, R.style.TabDialog, mManager);
        mContext = context;
    }

    /**
     * The tag adapter is built only when none exists or its data is empty. Later calls just swap
     * the listener and keep the first product list, because mList is set only in that branch.
     */
    public void setDialog(OnConfirmClickListener listener, List<RoomProductBean> productList) {
        this.listener = listener;
        if (typeRv.getAdapter() == null || typeRv.getAdapter().getData() == null || typeRv.getAdapter().getData().size() == 0) {
            mList = productList;
            typeRv.setAdapter(new TagAdapter<RoomProductBean>(mList) {
                @Override
                public View getView(FlowLayout parent, int position, RoomProductBean s) {
                    TextView tv = (TextView) LayoutInflater.from(HomeOrderSearchDialog.this.mContext).inflate(R.layout.tag_item, null);
                    tv.setText(s.getName());
                    return tv;
                }
            });
        }
    }


    @Override
    public void show() {
        // The content view is attached after super.show() on every call, and the window is sized
        // after that.
        super.show();
        setContentView(contentView);
        //宽度300dp，高度铺满
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.MATCH_PARENT);
        //显示在屏幕右侧
        getWindow().setGravity(Gravity.RIGHT);
        setCanceledOnTouchOutside(true);//外部点击取消
    }

    /**
     * Replaces only the listener. setDialog is still needed to fill mList and the type tags.
     */
    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * onSubmitConfirm receives comma-terminated lists or empty strings. onConfirm receives a tag
     * constant such as HOME_CLEAR_SEARCH.
     */
    public interface OnConfirmClickListener {
        void onSubmitConfirm(String start, String end, String status, String type);

        void onConfirm(Integer tag);
    }

}
