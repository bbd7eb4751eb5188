/*
 * Gathers app-wide constants and a few shared mutable statics: page sizes, type code arrays, an
 * activity list, product and platform lists, a download directory, string keys and the service
 * base URLs. Any code can change a field that is not final, and every reader sees that change.
 */
package com.solvivo.chaoshihotel.comm;

import android.app.Activity;
import android.os.Environment;

import com.solvivo.chaoshihotel.bean.PlatformBean;
import com.solvivo.chaoshihotel.bean.RoomProductBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Constant {

    public static final boolean DEBUG_MODE = false;
    public static final int VERSION = 5;

    public static final int REQ_CODE_SETTING = 0x08;

    public static final Integer ADD_TABLE_IMPUT = 1;
    public static final Integer ADD_TABLE_CLOSE = 2;
    public static final Integer HOME_CLEAR_SEARCH = 3;

    /**
     * Neither page size is final, so a change to either one affects every later caller.
     */
    public static  Integer PAGESIZE = 15;
    public static  Integer PAGESIZES = 20;

    public static final String VERSION_KEY = "version_key";

    public static String[] LoginType = {"oms", "jkfbusiness", "tsybusiness", "mshbusiness", "msbusiness", "fxbusiness", "shoppingbusiness", "gjbusiness"};
    public static String[] PhoneType = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    /**
     * Shared across the process; an Activity put into this list stays referenced until some code
     * removes it.
     */
    public static List<Activity> activitys = new ArrayList<>();
    public static String[] OrderStatus = {"0", "1"};

    public static List<RoomProductBean> roomProductBeanList = new ArrayList<>();

    public static List<PlatformBean> platformBeans = new ArrayList<>();


    /**
     * Built once when the class loads, from the external storage root plus two folders. It ends
     * with a separator so a file name can be appended directly.
     */
    public static final String DEFAULT_SAVE_FILE_PATH = Environment
            .getExternalStorageDirectory()
            + File.separator
            + "zjymer"
            + File.separator
            + "download" + File.separator;

    public static final String SHARED_INIT_NAME = "_preferences_init";

    public static final String SP_UPDATEURL = "sp_update_url";
    public static final String SP_NEEDSUPDATE = "sp_needs_update";
    public static final String SP_UPDATEVERSION = "sp_needs_version";

    public static final String VOICESPEAK = "sp_voice_speak";

    public static final String DECODER_PLUS = "FFFFFFFFFFFF";

    public static final String FORM_NOTICE_OPEN_DATA = "FORM_NOTICE_OPEN_DATA";
    public static final String FORM_NOTICE_OPEN = "FORM_NOTICE_OPEN";
    public static final String KEY = "data";
    public static final String KEYSTRING = "dataString";
    public static final String KEY_PAR = "data_par";
    public static final String KEY_CALL_TO_ACTIVITY = "CALL_TO_ACTIVITY";
    public static final String KEY_ORDER_NUM = "key_order_num";
    public static final String KEY_WEB_URL_TYPE = "key_web_url_type";

    private static final String BASE_URL = "https://app-gateway.hotel-app.example:29089/";

    /**
     * The base URL ends with a slash, so relative paths can be appended to it. The setting
     * chaoshihotel.base_url points it elsewhere, such as at the backend replacement.
     */
    public static String getBaseUrl() {
        // The property is read on every call, so setting it later changes the next URL returned;
        // when it is unset, the built-in address is used.
        return System.getProperty("chaoshihotel.base_url", BASE_URL);
    }


    /**
     * Ends after the hash route marker, so a page route appended to it lands in the URL fragment.
     */
    public static final String WEB_BASE_URL = "https://app-web.hotel-app.example/app-xcx-h5/#/";

}
