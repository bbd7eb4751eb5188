/*
 * Robolectric tests of the main screen's shop and Mine tabs, run on a tall 400x1600dp screen. Each
 * Mine test starts from mineTab, which opens the main screen, switches to the tab and waits for
 * the account to load. The tests then either click a view and check the intent the main screen
 * starts next, or launch that intent and drive the started screen. The phone and password tests
 * read the verification code the test server recorded for a number. They first submit a code that
 * cannot match it, then the real one. The password test ends by logging in through the API with
 * the new password.
 */
package com.solvivo.chaoshihotel;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.solvivo.chaoshihotel.api.LoginApi;
import com.solvivo.chaoshihotel.bean.LoginBean;
import com.solvivo.chaoshihotel.http.HttpResult;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.ArrearsManageAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.BillAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.CommentManageAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.CompensationAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.QueryOrderAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomManageAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomStatusAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomTypeAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.ShopDetailsAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.ShopManagementAct;
import com.solvivo.chaoshihotel.ui.activity.login.LoginAct;
import com.solvivo.chaoshihotel.ui.activity.main.MainAct;
import com.solvivo.chaoshihotel.ui.activity.mine.ChangePhoneAct;
import com.solvivo.chaoshihotel.ui.activity.mine.ChangePwdAct;
import com.solvivo.chaoshihotel.ui.activity.web.CommonWebViewActivity;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.EncryptUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Shop and Mine tabs: the shop's tiles, account info and its pages, logout, and changing the
 * phone and the password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MineTest extends AppTestCase {

    /** The main screen on its Mine tab, with the account loaded. */
    private static MainAct mineTab() {
        MainAct main = openMain();
        tab(main, "我的");
        // The wait needs both the view and the loaded account name, so the callers' later checks
        // of type, company and phone run on filled-in fields rather than on the layout's initial
        // text.
        waitUntil(() -> main.findViewById(R.id.mine_account) != null
                && "王经理".equals(textOf(main.findViewById(R.id.mine_account).getRootView(), R.id.mine_account)));
        return main;
    }

    @Test
    public void shopTabShowsNameAndOpensEachTile() {
        MainAct main = openMain();
        tab(main, "店铺");
        waitUntil(() -> main.findViewById(R.id.fragment_shop_name) != null);
        View shop = main.findViewById(R.id.fragment_shop_name).getRootView();
        // The expected name ends in "...", so this checks the shortened form the tab displays, not
        // the full shop name.
        assertEquals("超势精品酒店（示范店...", textOf(shop, R.id.fragment_shop_name));

        // tiles and screens are parallel arrays: clicking tiles[i] must start screens[i], so a new
        // tile needs its screen at the same index.
        int[] tiles = {R.id.fragment_shop_dish, R.id.fragment_shop_table, R.id.fragment_shop_hotel_package,
                R.id.fragment_shop_info, R.id.fragment_shop_bill, R.id.fragment_shop_check,
                R.id.fragment_shop_comment, R.id.fragment_shop_arrears, R.id.fragment_shop_compensation,
                R.id.fragment_shop_management};
        Class<?>[] screens = {RoomStatusAct.class, RoomTypeAct.class, RoomManageAct.class, ShopDetailsAct.class,
                BillAct.class, QueryOrderAct.class, CommentManageAct.class, ArrearsManageAct.class,
                CompensationAct.class, ShopManagementAct.class};
        for (int i = 0; i < tiles.length; i++) {
            shop.findViewById(tiles[i]).performClick();
            // The tile's own label is the failure message, so a broken tile is named in the
            // report; each click's started screen is checked before the next click.
            assertEquals(textOf(shop, tiles[i]), screens[i].getName(), nextStartedClassName(main));
        }
    }

    @Test
    public void mineShowsAccountAndOpensItsPages() {
        MainAct main = mineTab();
        View mine = main.findViewById(R.id.mine_account).getRootView();
        assertEquals("店长", textOf(mine, R.id.mine_account_type));
        assertEquals("admin", textOf(mine, R.id.mine_company_name));
        // The number is masked to its first three and last four digits; the unmasked 13800000001
        // is the number the password test expects the code to go to.
        assertEquals("138****0001", textOf(mine, R.id.mine_phone));

        int[] rows = {R.id.mine_about, R.id.mine_agreement, R.id.mine_privacy};
        // Parallel to rows; each web page is checked by a substring of the "dataString" extra
        // rather than by a whole address.
        String[] pages = {"aboutOfBusiness", "registerOfBusiness", "agreementOfBusiness"};
        for (int i = 0; i < rows.length; i++) {
            mine.findViewById(rows[i]).performClick();
            Intent web = nextStarted(main);
            assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra("dataString").contains(pages[i]));
        }
    }

    @Test
    public void logoutAsksFirstThenReturnsToLogin() {
        MainAct main = mineTab();
        main.findViewById(R.id.mine_login_out).performClick();
        // The dialog is found by its right-hand button, which is the one that confirms the logout.
        Dialog confirm = waitForDialogWith(R.id.tv_right);
        assertEquals("退出登录?", textOf(confirm, R.id.tv_content));

        confirm.findViewById(R.id.tv_right).performClick();
        // the app checks every 200 ms that the login is cleared before it says so
        waitUntil(() -> {
            // Each poll advances the main looper by 200 ms, so the app's delayed check gets to run
            // while the test waits for the success toast.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return "退出成功".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(LoginAct.class.getName(), nextStartedClassName(main));
        assertTrue(main.isFinishing());
        // Logout must start the login screen, finish the main screen and clear the stored token;
        // all three are checked only after the toast.
        assertNull(AccountHelper.getToken());
    }

    @Test
    public void changePhoneNeedsTheCodeSentToTheNewPhone() {
        MainAct main = mineTab();
        main.findViewById(R.id.mine_change_phone).performClick();
        Intent intent = nextStarted(main);
        assertEquals(ChangePhoneAct.class.getName(), intent.getComponent().getClassName());
        ChangePhoneAct act = launch(intent);
        assertEquals("当前手机号 138****0001", textOf(act, R.id.change_phone_old));

        ((EditText) act.findViewById(R.id.change_phone_new)).setText("13900000009");
        act.findViewById(R.id.change_phone_get_code).performClick();
        // The code is looked up under the new number, so the test fails if the app sends it to the
        // account's current phone instead.
        waitUntil(() -> server.lastCode("13900000009") != null);
        String code = server.lastCode("13900000009");
        ((EditText) act.findViewById(R.id.change_phone_pwd)).setText("123456");

        // a wrong code is refused and nothing changes
        ((EditText) act.findViewById(R.id.change_phone_code)).setText(code.equals("111111") ? "222222" : "111111");
        tap(act.findViewById(R.id.change_phone_submit));
        waitForToast("验证码错误");

        ((EditText) act.findViewById(R.id.change_phone_code)).setText(code);
        tap(act.findViewById(R.id.change_phone_submit));
        waitForToast("修改成功");
        assertTrue(act.isFinishing());
        View mine = main.findViewById(R.id.mine_account).getRootView();
        // The Mine tab is still open behind the finished screen and is polled until it shows the
        // new number masked as 139****0009.
        waitUntil(() -> "139****0009".equals(textOf(mine, R.id.mine_phone)));
    }

    @Test
    public void changePasswordNeedsTheCodeSentToTheAccountPhone() {
        MainAct main = mineTab();
        main.findViewById(R.id.mine_change_pwd).performClick();
        Intent intent = nextStarted(main);
        assertEquals(ChangePwdAct.class.getName(), intent.getComponent().getClassName());
        ChangePwdAct act = launch(intent);
        assertEquals("验证码将发送至 138****0001", textOf(act, R.id.change_pwd_phone));

        act.findViewById(R.id.change_pwd_get_code).performClick();
        // Unlike the phone change, the code goes to the account's own number, the unmasked form of
        // the 138****0001 shown above.
        waitUntil(() -> server.lastCode("13800000001") != null);
        String code = server.lastCode("13800000001");
        ((EditText) act.findViewById(R.id.change_pwd_input)).setText("abc12345");

        ((EditText) act.findViewById(R.id.change_pwd_code)).setText(code.equals("111111") ? "222222" : "111111");
        tap(act.findViewById(R.id.change_pwd_submit));
        waitForToast("验证码错误");

        ((EditText) act.findViewById(R.id.change_pwd_code)).setText(code);
        tap(act.findViewById(R.id.change_pwd_submit));
        waitForToast("修改成功");
        assertTrue(act.isFinishing());

        // Logging in directly through LoginApi with the MD5 of the new password, and blocking for
        // the first reply, shows that the server stored the new password, not just that the screen
        // closed.
        HttpResult<LoginBean> login = RetrofitManager.create(LoginApi.class)
                .login(PackagePostData.queryLoginForBusiness("admin", EncryptUtils.encryptMD5ToString("abc12345"), "jkfbusiness"))
                .blockingFirst();
        assertTrue(login.isSuccess());
    }
}
