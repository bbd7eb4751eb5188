package com.solvivo.chaoshihotel.update;

import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.Util;

import org.json.JSONObject;
import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Update check request: POSTs {"version", "token"} as JSON to the configured URL and returns the
 * raw reply for MainAct's parser. Runs on the update library's background thread. The token is
 * left out when nobody is logged in.
 */
public class ChWorker extends CheckWorker {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Override
    public String check(CheckEntity entity) throws Exception {
        JSONObject body = new JSONObject();
        body.put("version", Util.getVersionName());
        body.put("token", AccountHelper.getToken());
        Request request = new Request.Builder()
                .url(entity.getUrl())
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + entity.getUrl());
            }
            return response.body().string();
        }
    }
}
