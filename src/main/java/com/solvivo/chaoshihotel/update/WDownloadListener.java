/*
 * Single-method callback interface; implementers receive one String path argument.
 */
package com.solvivo.chaoshihotel.update;

public interface WDownloadListener {

    /**
     * No null check or path format is enforced here.
     */
    void onDownSucess(String path);

}
