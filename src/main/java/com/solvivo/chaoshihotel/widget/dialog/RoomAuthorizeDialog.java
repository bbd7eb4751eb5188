/*
 * A bottom dialog lists RoomManageBean entries in a vertical list. The layout comes from
 * getLayoutId, and init looks up its views in getContentView(). setDialog builds the adapter with
 * the room list and the current room name. Tapping a row makes it the only selected entry, hands
 * that bean to the listener and dismisses the dialog.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.bean.RoomManageBean;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.List;

public class RoomAuthorizeDialog extends BottomBaseDialog {
    RecyclerViewFinal statusRv;
    private TextView title;
    private TextView cancle;
    RoomAuthorizeDialogAdapter adapter;
    public RoomAuthorizeDialog(Context context) {
        super(context);
    }
    OnConfirmClickListener listener;
    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_authorize;
    }
    @Override
    public void init() {
        cancle = getContentView().findViewById(R.id.cancel_title);
        statusRv = getContentView().findViewById(R.id.home_order_dialog_status_rv);
        title = getContentView().findViewById(R.id.title_info);
        statusRv.setLayoutManager(new LinearLayoutManager(getContext()));
         cancle.setOnClickListener(v -> {
            dismiss();
        });
        statusRv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // A tap before setDialog has created the adapter is ignored.
                if (adapter==null){
                    return;
                }
                // Clearing every entry before setting the tapped one keeps exactly one entry
                // flagged, and notifyDataSetChanged then redraws all rows.
                for (int i = 0; i <adapter.getData().size() ; i++) {
                    adapter.getData().get(i).setSelect(false);
                }
                adapter.getData().get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                // The bean is looked up by the tapped position in the adapter's data list.
                listener.onSubmitConfirm(adapter.getData().get(position));
                dismiss();
            }
        });
    }

    /**
     * Only the first call creates the adapter. Later calls keep the first list and name and only
     * call notifyDataSetChanged, though each call still replaces the listener.
     */
    public void setDialog(OnConfirmClickListener listener,List<RoomManageBean> lockBeans,String name){
        this.listener = listener;
        if (adapter==null){
            adapter= new RoomAuthorizeDialogAdapter(getContext(),lockBeans,name);
            statusRv.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }
    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }
    public interface OnConfirmClickListener {
        void onSubmitConfirm(RoomManageBean roomManageBean);
    }
}
