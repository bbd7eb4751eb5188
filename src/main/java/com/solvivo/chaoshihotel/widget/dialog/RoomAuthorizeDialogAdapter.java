/*
 * Each RoomManageBean is bound to an item_authorize_diaolog row that shows its guest-room name.
 * The row whose name equals the name given at construction gets the highlight color and a visible
 * check image; every other row gets the default color and a hidden image.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.RoomManageBean;

import java.util.ArrayList;
import java.util.List;

public class RoomAuthorizeDialogAdapter extends SuperBaseAdapter<RoomManageBean> {
    /**
     * The constructor replaces this empty list with the caller's list reference.
     */
    List<RoomManageBean> mData = new ArrayList<>();
    Context mContext;
    private String roomName;

    public RoomAuthorizeDialogAdapter(Context context, List<RoomManageBean> data, String name) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
        this.roomName = name;
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomManageBean item, int position) {
        TextView title = holder.getView(R.id.title_info);
        ImageView imageView= holder.getView(R.id.title_gou);
       title.setText(item.getGuestRoomName());
        // The highlight depends only on an exact, case-sensitive name match, not on the bean's
        // select flag.
        if (roomName.equals(item.getGuestRoomName())){
            title.setTextColor(Color.parseColor("#0188FE"));
            imageView.setVisibility(View.VISIBLE);
        }else{
            // Rows are recycled, so both branches set the color and the visibility to clear any
            // state left by an earlier binding.
            title.setTextColor(Color.parseColor("#222222"));
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, RoomManageBean item) {
        return R.layout.item_authorize_diaolog;
    }
}
