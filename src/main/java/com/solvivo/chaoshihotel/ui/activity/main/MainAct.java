/*
 * Hosts the app's main screen: three fragment pages in a pager driven by a bottom tab bar, with an
 * app update check and a token check through the presenter, both started from initViews. Push
 * messages arrive as EventBus events on the main thread. Each one is wrapped in a task and queued
 * on TinySyncExecutor. The task runs playBeep, which plays a sound for the message type and calls
 * finish on the executor once its sound ends or is skipped. A logout event opens the login screen
 * and closes this activity.
 */
package com.solvivo.chaoshihotel.ui.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.bean.AppUpdateBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.event.LoginOutEvent;
import com.solvivo.chaoshihotel.event.TuiMessageEvent;
import com.solvivo.chaoshihotel.ui.activity.login.LoginAct;
import com.solvivo.chaoshihotel.ui.activity.main.contract.MainContract;
import com.solvivo.chaoshihotel.ui.activity.main.presenter.MainPresenter;
import com.solvivo.chaoshihotel.ui.frgament.HomeFragment;
import com.solvivo.chaoshihotel.ui.frgament.MineFragment;
import com.solvivo.chaoshihotel.ui.frgament.ShopFragment;
import com.solvivo.chaoshihotel.update.ChWorker;
import com.solvivo.chaoshihotel.update.InstallNotifier;
import com.solvivo.chaoshihotel.update.NotificationDownloadCreator;
import com.solvivo.chaoshihotel.update.Strategy;
import com.solvivo.chaoshihotel.update.UpdateNotifier;
import com.solvivo.chaoshihotel.utils.ActivityStack;
import com.solvivo.chaoshihotel.utils.Logger;
import com.solvivo.chaoshihotel.utils.RxVibrateTool;
import com.solvivo.chaoshihotel.utils.SPUtils;
import com.solvivo.chaoshihotel.utils.StatusBarUtil;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.utils.ThreadTask.BaseSyncTask;
import com.solvivo.chaoshihotel.utils.ThreadTask.TinySyncExecutor;
import com.solvivo.chaoshihotel.utils.ToastUtils;
import com.solvivo.chaoshihotel.utils.Util;
import com.solvivo.chaoshihotel.widget.CustomViewPager;
import com.solvivo.chaoshihotel.widget.SpecialTab;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;

import java.io.IOException;
import java.util.ArrayList;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.FileChecker;
import org.lzh.framework.updatepluginlib.base.UpdateChecker;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.Update;

public class MainAct extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.vp)
    CustomViewPager mCustomViewPager;
    @BindView(R.id.tab)
    PageNavigationView mTabLayout;
    private NavigationController navigationController;
    private long exitTime = 0;
    /**
     * The list order matches the tab items added in initViews, so tab index i shows
     * mFragments.get(i).
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Set by the update parser from the server's detail record and read afterwards by the update
     * checker. If a later parse fails before reaching it, it keeps the last parsed value.
     */
    private String needUpdate;
    /**
     * Static, so each playBeep call replaces the player left by the previous call.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Applied to both the left and right channels, on a 0.0 to 1.0 scale.
     */
    private static final float BEEP_VOLUME = 0.50f;
    /**
     * Vibration length in milliseconds.
     */
    private static final int VIBRATE_DURATION = 200;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        HomeFragment homeFragment = HomeFragment.getInstance();
        mFragments.add(HomeFragment.getInstance());
        mFragments.add(ShopFragment.getInstance());
        mFragments.add(MineFragment.getInstance());
        // Tab items are added in the same order as mFragments: home, shop, mine.
        navigationController = mTabLayout.custom()
                .addItem(newItem(R.mipmap.ic_home_false, R.mipmap.ic_home_true, "首页"))
                .addItem(newItem(R.mipmap.ic_shop_false, R.mipmap.ic_shop_true, "店铺"))
                .addItem(newItem(R.mipmap.ic_mine_false, R.mipmap.ic_mine_true, "我的"))
                .build();

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mCustomViewPager.setAdapter(adapter);

        // Linking the controller to the pager after the adapter is set keeps the selected tab and
        // the shown page in step.
        navigationController.setupWithViewPager(mCustomViewPager);
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {


            }

            @Override
            public void onRepeat(int index) {
                if (index == 0) {
                    homeFragment.setScrollTop();
                }
            }
        });

        mCustomViewPager.setPagingEnabled(false);
        // keep all three tabs alive: the order pages inside Home keep their loaded lists
        mCustomViewPager.setOffscreenPageLimit(2);
        // Both checks start once the views are set up: the update request through the update
        // library, and token validation through the presenter.
        updateService();
        mPresenter.queryTokenValid();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.blue));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void showLoading(int type) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit. A press at 10,000 ms after one at 8,800 ms (gap 1,200)
        // exits. A press at 11,000 ms after one at 8,800 ms (gap 2,200) only shows the toast and
        // restarts the window from 11,000.
        if ((currentTime - exitTime) < 2000) {
            super.onBackPressed();
            boolean isRuning = Util.isServiceRunning(this, "com.solvivo.chaoshihotel.update.DownloadService");
            // While the download service is running, only the activities are finished instead of
            // calling AppExit.
            if (isRuning) {
                ActivityStack.getActivityManager().finishAllActivity();
            } else {
                ActivityStack.getActivityManager().AppExit();
            }
        } else {
            ToastUtils.showShort(getString(R.string.double_click_exit));
            exitTime = currentTime;
        }
    }

    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        // Colors are opaque ARGB values: blue when the tab is checked, gray otherwise.
        mainTab.setTextCheckedColor(0xff0188FE);
        mainTab.setTextDefaultColor(0xff666666);
        return mainTab;
    }

    /**
     * 版本更新
     */
    private void updateService() {
        // The parser below turns the endpoint's JSON into an Update, and the checker then decides
        // from needUpdate, which the parser sets first.
        String url = Constant.getBaseUrl() + "organization/queryAppUpdate";
        UpdateConfig config = UpdateConfig.getConfig().setUrl(url).setUpdateParser(new UpdateParser() {
            @Override
            public Update parse(String response) throws Exception {
                AppUpdateBean updateBean = (AppUpdateBean) Util.fromJson(response, AppUpdateBean.class);
                Update update = new Update();
                // A null parse result yields an empty Update. Any exception inside, such as from a
                // missing detail record, is printed and leaves the Update partly filled.
                if (updateBean != null) {
                    try {
                        update.setUpdateContent(updateBean.getDetail().getDownNote());
                        update.setUpdateUrl(updateBean.getDetail().getDownUrl());
                        update.setVersionName(updateBean.getDetail().getVersion());
                        needUpdate = updateBean.getDetail().getNeedsUpdate();
                        // These three values go to the "_preferences_init" preferences from the
                        // bean's top-level fields, not from its detail record.
                        SPUtils.getInstance("_preferences_init").put("sp_needs_update", updateBean.getNeedsUpdate());
                        SPUtils.getInstance("_preferences_init").put("sp_needs_version", updateBean.getVersion());
                        SPUtils.getInstance("_preferences_init").put("sp_update_url", updateBean.getDownUrl());
                        // Only the value "2" marks the update as forced. A null value throws here
                        // and is caught below.
                        update.setForced(updateBean.getDetail().getNeedsUpdate().equals("2"));//设置是否强制更新
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return update;
            }
        }).setCheckNotifier(new UpdateNotifier()).setInstallNotifier(new InstallNotifier());
        UpdateBuilder builder = UpdateBuilder.create(config);
        builder.setCheckWorker(ChWorker.class).setUpdateChecker(new UpdateChecker() {
            @Override
            public boolean check(Update update) throws Exception {
                // A null, empty or "0" value means no update. Any other value, such as "1" or "2",
                // reports one, and "2" is also forced by the parser.
                if (StringUtils.isEmptyOrNull(needUpdate)) {
                    return false;
                } else if (needUpdate.equals("0")) {
                    return false;
                } else {
                    return true;
                }
            }
        }).setUpdateStrategy(new Strategy()).setFileChecker(new FileChecker() {
            @Override
            protected boolean onCheckBeforeDownload() throws Exception {
                return false;
            }

            @Override
            protected void onCheckBeforeInstall() throws Exception {

            }
        }).setDownloadNotifier(new NotificationDownloadCreator());
        // Starts the request using the configuration and builder settings above.
        builder.check();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        startAct(LoginAct.class, null);
        finishAct();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTuiMessageEvent(TuiMessageEvent event) {
        // Events with no message type are dropped before anything is queued.
        if (event == null) {
            return;
        }

        if (StringUtils.isEmptyOrNull(event.getMessageType())) {
            return;
        }

        // Each message's sound is one queued task. playBeep releases the queue by calling finish
        // on the executor, either when the sound completes or at once when nothing plays.
        BaseSyncTask task = new BaseSyncTask() {
            @Override
            public void doTask() {
                playBeep(MainAct.this, true, event.getMessageType());
            }
        };
        TinySyncExecutor.getInstance().enqueue(task);
    }

    /* 播放声儿 */
    public void playBeep(Activity mContext, boolean vibrate, String type) {

        // "sp_voice_speak" defaults to "0", which is the value that turns sound on. Any other
        // stored value skips playback.
        String mVoiceSpeak = SPUtils.getInstance("_preferences_init").getString("sp_voice_speak", "0");
        Logger.e("mVoiceSpeak" + mVoiceSpeak);
        if (mVoiceSpeak.equals("0")) {
            mContext.getSystemService(Context.AUDIO_SERVICE);
            mContext.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor file = null;
            try {
                // Each known message type maps to one raw sound resource. Any other type leaves
                // file null.
                if (type.equals("businessOrderPay")) {
                    file = mContext.getResources().openRawResourceFd(R.raw.neworder);
                } else if (type.equals("businessOrderCancel")) {
                    file = mContext.getResources().openRawResourceFd(R.raw.cancel);
                } else if (type.equals("businessOrderCheckOut")) {
                    file = mContext.getResources().openRawResourceFd(R.raw.check_out_sound);//离店
                } else if (type.equals("roomNotEnough")) {
                    file = mContext.getResources().openRawResourceFd(R.raw.room_type_sound);//房型不足
                } else if (type.equals("lockLowPower")) {
                    file = mContext.getResources().openRawResourceFd(R.raw.low_power_sound);//门锁低电量
                }
                // unknown message types have no sound
                if (file == null) {
                    throw new IOException("no sound for type " + type);
                }
                // The raw resource is addressed by descriptor, start offset and length. The
                // descriptor may be closed as soon as setDataSource returns.
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                // prepare is synchronous, so start can follow directly on the same thread.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                // On failure the player is released and the static field is set to null. This
                // routes control to the immediate finish branch below.
                mediaPlayer.release();
                mediaPlayer = null;
                if (file != null) {
                    try {
                        file.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            if (mediaPlayer != null) {
                // The completion listener releases the player and calls finish, so the queue is
                // released only when the sound has ended.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.seekTo(0);
                        mediaPlayer.release();

                        TinySyncExecutor.getInstance().finish();
                    }
                });
            } else {
                // nothing plays, so release the queue right away
                TinySyncExecutor.getInstance().finish();
            }
            // Vibration happens whenever sound is on, even if playback failed.
            if (vibrate) {
                RxVibrateTool.vibrateOnce(mContext, VIBRATE_DURATION);
            }
        } else {
            // voice alerts are off: nothing plays, so release the queue right away
            TinySyncExecutor.getInstance().finish();
        }
    }

    /**
     * Serves fragments from the shared list by position. The page count follows the list's size.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }


}
