/*
 * A card view for one guest review. The constructors inflate the comment layout into this
 * FrameLayout and cache its seven text views. setData copies a CommentBean into them, adding a
 * star suffix to the score and a label to the reply.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.bean.CommentBean;

/**
 * description:评价详情
 */
public class CommentCardView extends FrameLayout {

    //评价人
    TextView nickName;
    //评分
    TextView starClass;
    //房型
    TextView roomTypeName;
    //评价时间
    TextView createTime;
    //评价内容
    TextView content;
    //管家回复
    TextView comment;
    //回复时间
    TextView replyTime;

    public CommentCardView(@NonNull Context context) {
        // For creation in code; it passes null attributes to the constructor used for XML.
        this(context, null);
    }

    public CommentCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the views are found on this card itself.
        LayoutInflater.from(context).inflate(R.layout.card_view_comment, this, true);
        this.nickName = findViewById(R.id.card_comment_nick_name);
        this.starClass = findViewById(R.id.card_comment_star_class);
        this.roomTypeName = findViewById(R.id.card_comment_room_type);
        this.createTime = findViewById(R.id.card_comment_create_time);
        this.content = findViewById(R.id.card_comment_content);
        this.comment = findViewById(R.id.card_comment_reply);
        this.replyTime = findViewById(R.id.card_comment_reply_time);
    }

    public void setData(CommentBean item) {
        nickName.setText(item.getNickName());
        // The score gets the 星 suffix by string concatenation: 4, for example, shows "4星".
        starClass.setText(item.getStarClass() + "星");
        roomTypeName.setText(item.getRoomTypeName());
        createTime.setText(item.getCreateTime());
        content.setText(item.getContent());
        // The reply always carries the label prefix, whatever the bean returns.
        comment.setText("管家回复：" + item.getComment());
        replyTime.setText(item.getReplyTime());
    }
}
