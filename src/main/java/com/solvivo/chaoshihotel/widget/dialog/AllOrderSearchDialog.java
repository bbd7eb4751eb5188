/*
 * Holds a right-side filter panel for orders: start and end date pickers, a multi-select grid of
 * order statuses loaded from the SearchJson.json asset, and a tag layout of room types supplied
 * later through setDialog. The constructor inflates the view and wires every handler, but the
 * listener and the room list arrive only through setDialog. The confirm button reads the picked
 * dates, the status flags and the selected tag positions, and passes them to onSubmitConfirm as
 * strings. The reset button clears the same state and reports HOME_CLEAR_SEARCH through onConfirm.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

public class AllOrderSearchDialog extends AppCompatDialog {
    private View contentView;
    OnConfirmClickListener listener;
    TextView startTime;
    TextView endTime;
    ImageView status;
    RecyclerViewFinal statusRv;
    ImageView type;
    TagFlowLayout typeRv;
    TextView reset;
    TextView check;
    /**
     * Room products behind the type tags. Only the setDialog call that builds the tag adapter
     * assigns this list, and the confirm handler indexes it by the selected tag positions.
     */
    List<RoomProductBean> mList;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * These flags are set only when a picker returns a date and are cleared by reset. Confirm
     * therefore sends a date only after the user has picked one in the picker.
     */
    boolean isSelectStartTime = false;
    boolean isSelectEndTime = false;
    private Context mContext;

    public AllOrderSearchDialog(Context context, FragmentManager fragmentManager) {
        this(context, R.style.TabDialog,fragmentManager);
    }

    public AllOrderSearchDialog(Context context, int theme, FragmentManager manager) {
        super(context, theme);
        // The room-type tags in setDialog inflate from mContext.
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_home_order_search, null);
        startTime = contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = contentView.findViewById(R.id.home_order_dialog_end_time);
        status = contentView.findViewById(R.id.home_order_dialog_status);
        statusRv = contentView.findViewById(R.id.home_order_dialog_status_rv);
        type = contentView.findViewById(R.id.home_order_dialog_type);
        typeRv = contentView.findViewById(R.id.home_order_dialog_type_rv);
        reset = contentView.findViewById(R.id.home_order_dialog_reset);
        check = contentView.findViewById(R.id.home_order_dialog_check);
        //订单状态
        String shopOrder = ReadAssetsFileUtil.getJson(context, "SearchJson.json");
        SearchBean json = GsonUtil.getBean(shopOrder, SearchBean.class);
        //设置状态列表
        GridLayoutManager layoutManager1 = new GridLayoutManager(MyApplication.getContext(), 3);
        statusRv.setLayoutManager(layoutManager1);
        // Status options are the children of the second topList entry (index 1). A child counts as
        // selected when is_select is 1, and both reset and confirm read or write those flags
        // directly in adapter1's data.
        HomeMultipleDialogAdapter adapter1 = new HomeMultipleDialogAdapter(context, json.getTopList().get(1).getChildren());
        // 距 2099-12-31 的天数，作为时间选择器可选的未来范围
        long day = TimeUtils.getTimeSpanByNow("2099-12-31 23:59:59", 86400000);
        statusRv.setAdapter(adapter1);
        // Each arrow collapses or expands its section and swaps the icon to match: a right arrow
        // when the section is hidden, a down arrow when it is shown.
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
        // Reset clears the status flags, refreshes the tag layout, empties both dates and drops
        // the date flags, then notifies the listener. The listener must already be set through
        // setDialog or setListener.
        reset.setOnClickListener(v -> {
            for (SearchBean.TopListBean.ChildrenBean childrenBean : adapter1.getData()) {
                childrenBean.setIs_select(0);
            }
            // Type selection lives in typeRv (see getSelectedList in confirm), not in adapter1, so
            // the tag layout is refreshed separately from the status grid.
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
        // The values are built as comma-joined lists with a trailing comma. For example, if the
        // statuses "2" and "5" are selected, statusS becomes "2,5,". Product ids are collected
        // into mType the same way.
        check.setOnClickListener(v -> {
            String mStartTime = "";
            String mEndTime = "";
            String statusS = "";
            String mType = "";//房型code
            if (isSelectStartTime) {
                mStartTime = startTime.getText().toString().trim();
            }
            if (isSelectEndTime) {
                mEndTime = endTime.getText().toString().trim();
            }
            for (int i = 0; i < adapter1.getData().size(); i++) {
                if (adapter1.getData().get(i).getIs_select() == 1) {
                    statusS += adapter1.getData().get(i).getStatus() + ",";
                }
            }
            // getSelectedList yields tag positions. A position is turned into a product id only
            // when it is smaller than mList's size, so positions beyond the list given to
            // setDialog are skipped.
            for (Integer aSet : typeRv.getSelectedList()) {
                if(aSet < mList.size()){
                    mType += mList.get(aSet).getProductId() + ",";
                }
            }
            listener.onSubmitConfirm(mStartTime, mEndTime, statusS, mType);
        });
        // Both pickers are shown with the same fragment tag "all" on the FragmentManager passed to
        // the constructor. The picked time in milliseconds is formatted with sdf as yyyy-MM-dd
        // before it is displayed.
        startTime.setOnClickListener(v -> {
            AlertUtils.timePicker2(context, 365, day, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    startTime.setText(sdf.format(new Date(millseconds)));
                    isSelectStartTime = true;
                }
            }).show(manager, "all");
        });
        endTime.setOnClickListener(v -> {
            AlertUtils.timePicker2(context, 365, day, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    endTime.setText(sdf.format(new Date(millseconds)));
                    isSelectEndTime = true;
                }
            }).show(manager, "all");
        });
    }


    /**
     * 设置房型列表
     * @param listener
     * @param list
     */
    public void setDialog(OnConfirmClickListener listener, List<RoomProductBean> list) {
        this.listener = listener;

        // The tag adapter is built only when none exists or it holds no data. Later calls replace
        // the listener but keep the first room list and the tags built from it.
        if(typeRv.getAdapter() == null || typeRv.getAdapter().getData() == null || typeRv.getAdapter().getData().size() == 0){
            mList = list;
            typeRv.setAdapter(new TagAdapter<RoomProductBean>(list) {
                @Override
                public View getView(FlowLayout parent, int position, RoomProductBean s) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_item, null);
                    tv.setText(s.getName());
                    return tv;
                }
            });
        }
    }

    @Override
    public void show() {
        // The content view is attached after super.show(). The window is then set to 300dp wide
        // and full height (-1 is MATCH_PARENT) and anchored to the right edge.
        super.show();
        setContentView(contentView);
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), -1);
        getWindow().setGravity(Gravity.RIGHT);
        setCanceledOnTouchOutside(true);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * onSubmitConfirm receives the four filter strings from the confirm button, and onConfirm
     * receives HOME_CLEAR_SEARCH from reset.
     */
    public interface OnConfirmClickListener {
        void onSubmitConfirm(String startTime, String endTime, String reservationStatus, String type);

        void onConfirm(Integer type);
    }
}
