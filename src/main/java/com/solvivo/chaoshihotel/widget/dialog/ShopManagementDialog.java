/*
 * Builds a right-side filter drawer where the user picks a period type from a three-column grid
 * and a start and end date, then reports the choice through OnConfirmClickListener. The
 * constructor inflates the layout, fills the grid from the third top-level entry of the
 * SearchJson.json asset, pre-fills a 30-day range ending today, and wires every click handler;
 * show() attaches the view and sizes the window. The handlers share timeType, the two selection
 * flags and the two millisecond values. Choosing a grid item sets timeType and clears the range,
 * the start picker must be used before the end picker, and the check button validates everything
 * before calling onSubmitConfirm. Until any control is touched, isFirst stays true and check
 * submits the pre-filled dates without validation.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvivo.chaoshihotel.MyApplication;
import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.bean.SearchBean;
import com.solvivo.chaoshihotel.utils.AlertUtils;
import com.solvivo.chaoshihotel.utils.GsonUtil;
import com.solvivo.chaoshihotel.utils.ReadAssetsFileUtil;
import com.solvivo.chaoshihotel.utils.SizeUtils;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.utils.TimeUtils;
import com.solvivo.chaoshihotel.utils.ToastUtils;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.chaoshihotel.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshihotel.widget.pickerview.data.Type;
import com.solvivo.chaoshihotel.widget.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShopManagementDialog extends AppCompatDialog {

    private View contentView;

    TextView startTime, endTime;

    ImageView status;

    RecyclerViewFinal statusRv;

    ImageView typeTime;

    OnConfirmClickListener listener;

    LinearLayout timeLayout;

    TextView reset, check;

    private Context mContext;

    /**
     * One formatter per period type: sdf1 shows only the year for type "3", sdf2 year and month
     * for type "2", sdf3 the full date for type "1" and for the pre-filled range.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Set true only by the start picker's callback, and cleared by reset and by tapping a grid
     * item; check refuses to submit while it is false.
     */
    boolean isSelectStartTime = false;

    /**
     * Set true only when the end picker accepts a date; check refuses to submit while it is false.
     */
    boolean isSelectEndTime = false;

    /**
     * Milliseconds of the picked start; 0 means nothing is picked, which both the end picker and
     * check treat as missing.
     */
    long startMillSeconds = 0;

    /**
     * Milliseconds of the last end date the end picker accepted; check measures it against
     * startMillSeconds again before submitting.
     */
    long endMillSeconds = 0;

    /**
     * Period code taken from the tapped grid item's status: "1", "2" and "3" select day, month and
     * year granularity, and an empty value, as left by reset, blocks both pickers and check. It
     * starts at "1" to match the pre-filled day range.
     */
    String timeType = "1";


    /**
     * onConfirm is called after reset clears the filter; onSubmitConfirm receives the period code
     * and the two date strings exactly as the text views show them.
     */
    public interface OnConfirmClickListener {
        public void onConfirm();

        public void onSubmitConfirm(String timeType, String startTime, String endTime);
    }

    /**
     * mContext is assigned here, after delegating, so it stays null when the three-argument
     * constructor is called directly.
     */
    public ShopManagementDialog(Context context, FragmentManager manager) {
        this(context, R.style.TabDialog, manager);
        mContext = context;
    }


    /**
     * manager is used only inside the two time-field handlers, to show the TimePickerDialog
     * fragments.
     */
    public ShopManagementDialog(Context context, int theme, FragmentManager manager) {
        super(context, theme);


        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_shop_management, null);

        startTime = contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = contentView.findViewById(R.id.home_order_dialog_end_time);

        status = contentView.findViewById(R.id.home_order_dialog_status);
        statusRv = contentView.findViewById(R.id.home_order_dialog_status_rv);

        typeTime = contentView.findViewById(R.id.home_order_dialog_status_time);

        timeLayout = contentView.findViewById(R.id.layout_time);

        reset = contentView.findViewById(R.id.home_order_dialog_reset);
        check = contentView.findViewById(R.id.home_order_dialog_check);

        // The asset is read and parsed each time a dialog is built; the grid uses the children of
        // index 2, so the file needs at least three top-level entries.
        String json = ReadAssetsFileUtil.getJson(context, "SearchJson.json");

        SearchBean bean = GsonUtil.getBean(json, SearchBean.class);

        GridLayoutManager layoutManager = new GridLayoutManager(MyApplication.getContext(), 3);
        statusRv.setLayoutManager(layoutManager);

        ShopManagementDialogAdapter adapter = new ShopManagementDialogAdapter(context, bean.getTopList().get(2).getChildren());

        statusRv.setAdapter(adapter);

        // Both values are passed to both time pickers as their allowed range.
        long endDay = TimeUtils.getTimeSpanByNow("2099-12-31 23:59:59", 86400000);

        long startDay = TimeUtils.getTimeSpanByNow("2000-01-01 00:00:01", 86400000);

        // Pre-fills an inclusive 30-day range: today and 29 days earlier (29 × 86400000 ms),
        // matching the default period "1".
        endTime.setText(sdf3.format(new Date(System.currentTimeMillis())));
        startTime.setText(sdf3.format(new Date(System.currentTimeMillis() - 86400000L * 29)));

        // Each arrow toggles the visibility of its section and swaps its own icon to match.
        status.setOnClickListener(v -> {
            if (statusRv.getVisibility() == View.VISIBLE) {
                statusRv.setVisibility(View.GONE);
                status.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                statusRv.setVisibility(View.VISIBLE);
                status.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });

        typeTime.setOnClickListener(v -> {
            if (timeLayout.getVisibility() == View.VISIBLE) {
                timeLayout.setVisibility(View.GONE);
                typeTime.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                timeLayout.setVisibility(View.VISIBLE);
                typeTime.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });

        // Clears every selection, including timeType, so check and both pickers do nothing until a
        // grid item is tapped again. The listener is then told through onConfirm, so it must be
        // set before this runs.
        reset.setOnClickListener(v -> {
            isFirst = false;
            for (SearchBean.TopListBean.ChildrenBean bean1 : adapter.getData()) {
                bean1.setIs_select(0);
            }
            adapter.notifyDataSetChanged();
            startTime.setHint("开始时间");
            endTime.setHint("结束时间");
            startTime.setText("");
            endTime.setText("");
            isSelectStartTime = false;
            isSelectEndTime = false;
            startMillSeconds = 0;
            timeType = "";
            listener.onConfirm();
        });

        // Each failed test below returns silently and leaves the dialog open; only the
        // start-after-end case shows a message.
        check.setOnClickListener(v -> {
            String startDate = "";
            String endDate = "";
            // Untouched dialog: the pre-filled dates are sent as they are, with timeType "1", and
            // no test below runs.
            if (isFirst) {
                startDate = startTime.getText().toString().trim();
                endDate = endTime.getText().toString().trim();
            } else {
                if (StringUtils.isEmptyOrNull(timeType)) {
                    return;
                }
                if (!isSelectStartTime) {
                    return;
                }
                if (!isSelectEndTime) {
                    return;
                }
                if (endMillSeconds == 0 || startMillSeconds == 0) {
                    return;
                }
                if (endMillSeconds < startMillSeconds) {
                    ToastUtils.showLong("开始时间不得晚于结束时间");
                    return;
                }
                // These range caps repeat the end picker's: 30 days for "1", 365 for "2", 3650 for
                // "3". With a start of 0 ms, an end 31 days later (2678400000 ms) exceeds
                // 2592000000 ms and is refused.
                if (timeType.equals("1") && endMillSeconds > (startMillSeconds + 86400000L * 30)) {
                    return;
                }

                if (timeType.equals("2") && endMillSeconds > (startMillSeconds + 86400000L * 365)) {
                    return;
                }

                if (timeType.equals("3") && endMillSeconds > (startMillSeconds + 86400000L * 365 * 10)) {
                    return;
                }

                if (isSelectStartTime) {
                    startDate = startTime.getText().toString().trim();
                }
                if (isSelectEndTime) {
                    endDate = endTime.getText().toString().trim();
                }
                // The hint comparison catches text that equals the hint string; after a clear the
                // text is empty, which the empty test catches instead.
                if (startDate.equals("开始时间") || StringUtils.isEmptyOrNull(startDate)) {
                    return;
                }
                if (endDate.equals("结束时间") || StringUtils.isEmptyOrNull(endDate)) {
                    return;
                }
            }

            listener.onSubmitConfirm(timeType, startDate, endDate);

        });

        // Single selection: every item is cleared, the tapped one is marked, and its status
        // becomes timeType. The range is wiped, so a new start and end must be picked at the new
        // period's granularity.
        statusRv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {

                isFirst = false;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setIs_select(0);
                }
                adapter.getData().get(position).setIs_select(1);

                adapter.notifyDataSetChanged();

                timeType = adapter.getData().get(position).getStatus();

                isSelectStartTime = false;
                isSelectEndTime = false;
                startMillSeconds = 0;
                startTime.setHint("开始时间");
                startTime.setText("");
                endTime.setHint("结束时间");
                endTime.setText("");
            }
        });

        // The period code picks the picker's granularity; an unknown code opens nothing.
        startTime.setOnClickListener(v -> {
            isFirst = false;
            if (StringUtils.isEmptyOrNull(timeType)) {
                ToastUtils.showLong("请选择周期");
                return;
            }

            Type type = null;
            if (timeType.equals("1")) {
                type = Type.YEAR_MONTH_DAY;
            } else if (timeType.equals("2")) {
                type = Type.YEAR_MONTH;
            } else if (timeType.equals("3")) {
                type = Type.YEAR;
            }
            if (type == null) {
                return;
            }

            TimePickerDialog mDialogAll = AlertUtils.timePicker5("取消", "确定",
                    "请选择开始时间", type, context, startDay, endDay, new OnDateSetListener() {

                        @Override
                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            // The raw picked time is stored before formatting; the end picker and
                            // check both measure against this value.
                            startMillSeconds = millseconds;
                            if (timeType.equals("1")) {
                                startTime.setText(sdf3.format(new Date(millseconds)));
                            } else if (timeType.equals("2")) {
                                startTime.setText(sdf2.format(new Date(millseconds)));
                            } else if (timeType.equals("3")) {
                                startTime.setText(sdf1.format(new Date(millseconds)));
                            }
                            isSelectStartTime = true;
                        }
                    });
            mDialogAll.show(manager, "all");
        });

        endTime.setOnClickListener(v -> {
            isFirst = false;

            if (StringUtils.isEmptyOrNull(timeType)) {
                ToastUtils.showLong("请选择周期");
                return;
            }

            Type type = null;
            if (timeType.equals("1")) {
                type = Type.YEAR_MONTH_DAY;
            } else if (timeType.equals("2")) {
                type = Type.YEAR_MONTH;
            } else if (timeType.equals("3")) {
                type = Type.YEAR;
            }
            if (type == null) {
                return;
            }
            // The end picker needs a stored start, because every limit it applies is measured from
            // startMillSeconds.
            if (startMillSeconds == 0) {
                /*未选开始时间*/
                ToastUtils.showLong("请先选择开始时间");
                return;
            }

            TimePickerDialog mDialogAll = AlertUtils.timePicker5("取消", "确定",
                    "请选择结束时间", type, context, startDay, endDay, new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            // A rejected date keeps the previous end value and text; only an
                            // accepted date updates endMillSeconds, the text and isSelectEndTime.
                            if (millseconds < startMillSeconds) {
                                ToastUtils.showLong("开始时间不得晚于结束时间");
                                return;
                            }
                            // Same caps as in check, applied here with a message naming the limit.
                            if (timeType.equals("1") && millseconds > (startMillSeconds + 86400000L * 30)) {
                                ToastUtils.showLong("最多可选择30天");
                                return;
                            }
                            if (timeType.equals("2") && millseconds > (startMillSeconds + 86400000L * 365)) {
                                ToastUtils.showLong("最多可选择12月");
                                return;
                            }
                            if (timeType.equals("3") && millseconds > (startMillSeconds + 86400000L * 365 * 10)) {
                                ToastUtils.showLong("最多可选择 10 年");
                                return;
                            }

                            endMillSeconds = millseconds;
                            if (timeType.equals("1")) {
                                endTime.setText(sdf3.format(new Date(millseconds)));
                            } else if (timeType.equals("2")) {
                                endTime.setText(sdf2.format(new Date(millseconds)));
                            } else if (timeType.equals("3")) {
                                endTime.setText(sdf1.format(new Date(millseconds)));
                            }
                            isSelectEndTime = true;
                        }
                    });
            mDialogAll.show(manager, "all");
        });
    }


    /**
     * Same effect as setListener; one of the two must run before reset or check is tapped, since
     * both call the listener without a null test.
     */
    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * Although declared after the constructors, it is initialised before the constructor body
     * runs. It stays true until reset, a grid tap or either time field is touched.
     */
    private boolean isFirst = true;

    /**
     * The content view is attached after super.show(); the window is then sized to 300 dp wide and
     * full height, and pinned to the right edge.
     */
    public void show() {
        super.show();
        setContentView(contentView);

        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);
        setCanceledOnTouchOutside(true);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }
}
