/*
 * Shows a shop's profile on a card: name, address, type, introductions, operating company,
 * license, bank account and contact details, all from a ShopDetailsBean. The constructor inflates
 * card_view_shop_details, binds the TextViews and sets a click handler on the license-image label.
 * setData fills in the text and stores the license URL that the handler reads. A tap before
 * setData, or when the URL is empty, null or "/", does nothing; otherwise the single image opens
 * in ImageGalleryActivity.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.bean.ShopDetailsBean;
import com.solvivo.chaoshihotel.tweet.ImageGalleryActivity;
import com.solvivo.chaoshihotel.utils.StringUtils;

/**
 * description:店铺详情
 */
public class ShopDetailsCardView extends FrameLayout {

    //店铺名称
    TextView shopName;
    //店铺地址
    TextView shopAddress;
    //店铺类型
    TextView shopType;
    //店铺简介
    TextView shopIntroduce;
    //店铺简介
    TextView shopIntroduceDetail;
    //公司名称
    TextView companyName;
    //营业执照
    TextView companyNumber;
    //营业执照图片
    TextView companyNumberImage;
    //开户银行
    TextView bank;
    //开户银行账号
    TextView bankNumber;
    //开户人姓名
    TextView bankName;
    //开户账户
    TextView bankAccount;
    //联系人地址
    TextView contactsAddress;
    //联系人电话
    TextView contactsTelephone;
    //联系人姓名
    TextView contactsName;
    //联系人手机号
    TextView contactsPhone;
    /**
     * setData writes this and the license-label click handler reads it at tap time, so a later
     * setData changes what a tap opens.
     */
    private String companyLicenseUrl;
    private ShopDetailsBean detailBean;

    public ShopDetailsCardView(@NonNull Context context) {
        this(context, null);
    }

    public ShopDetailsCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.card_view_shop_details, this, true);
        this.shopName = findViewById(R.id.card_shop_name);
        this.shopAddress = findViewById(R.id.card_shop_address);
        this.shopType = findViewById(R.id.card_shop_type);
        this.shopIntroduce = findViewById(R.id.card_shop_introduce);
        this.shopIntroduceDetail = findViewById(R.id.card_shop_introduce_detail);
        this.companyName = findViewById(R.id.card_shop_company_name);
        this.companyNumber = findViewById(R.id.card_shop_company_number);
        this.companyNumberImage = findViewById(R.id.card_shop_company_number_image);
        this.bank = findViewById(R.id.card_shop_bank);
        this.bankNumber = findViewById(R.id.card_shop_bank_number);
        this.bankName = findViewById(R.id.card_shop_bank_name);
        this.bankAccount = findViewById(R.id.card_shop_bank_account);
        this.contactsAddress = findViewById(R.id.card_shop_contacts_address);
        this.contactsTelephone = findViewById(R.id.card_shop_contacts_telephone);
        this.contactsName = findViewById(R.id.card_shop_contacts_name);
        this.contactsPhone = findViewById(R.id.card_shop_contacts_phone);
        //营业执照图片
        companyNumberImage.setOnClickListener(v -> {
            // Ignores taps when the URL is empty or null, and also when it is the "/" placeholder
            // that setData treats as having no image.
            if (StringUtils.isEmptyOrNull(companyLicenseUrl)||"/".equals(companyLicenseUrl)){
                return;
            }
            // The gallery takes an array of URLs and a start index; here it gets a one-item array
            // opened at index 0.
            String[] picUrls = {companyLicenseUrl};
            ImageGalleryActivity.show(getContext(),picUrls,0);
        });
    }

    /**
     * Text fields are set exactly as given, with no "/" handling; only the license label changes
     * depending on the URL value.
     */
    public void setData(ShopDetailsBean detail){
        this.detailBean = detail;
        this.companyLicenseUrl = detail.getOperatingLicenseUrl();
        shopName.setText(detail.getCorpName());
        shopAddress.setText(detail.getAddress());
        shopType.setText(detail.getTypeNameStr());
        shopIntroduce.setText(detail.getCorpIntro());
        shopIntroduceDetail.setText(detail.getHeadIntroduce());
        companyName.setText(detail.getOperateCorpName());
        companyNumber.setText(detail.getOperatingLicense());
        bank.setText(detail.getOpenBank());
        bankNumber.setText(detail.getOpenBankAcc());
        bankName.setText(detail.getOpenAccount());
        bankAccount.setText(detail.getOpenNumber());
        contactsAddress.setText(detail.getContactAddress());
        contactsTelephone.setText(detail.getTelephone());
        contactsName.setText(detail.getContactUser());
        contactsPhone.setText(detail.getContactPhone());
        //营业执照图片
        if ("/".equals(companyLicenseUrl)){
            companyNumberImage.setText("/");
            companyNumberImage.setTextColor(Color.parseColor("#222222"));
        }else {
            // The underline flag is OR-ed into the paint's existing flags so the other flags are
            // kept.
            companyNumberImage.getPaint().setFlags(companyNumberImage.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            companyNumberImage.setText("点击查看大图");
        }

    }

}
