package com.solvivo.chaoshihotel.update;

import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Update flow choices: always ask first (UpdateNotifier), no download dialog (progress is a
 * notification, NotificationDownloadCreator), and ask again before installing (InstallNotifier).
 */
public class Strategy implements UpdateStrategy {

    @Override
    public boolean isShowUpdateDialog(Update update) {
        return true;
    }

    @Override
    public boolean isShowDownloadDialog() {
        return false;
    }

    @Override
    public boolean isAutoInstall() {
        return false;
    }
}
