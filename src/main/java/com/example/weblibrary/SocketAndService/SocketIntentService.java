/*
 * Each start intent runs ConnectTask synchronously on the IntentService worker thread. Repeated
 * starts queue up and run in turn against the single instance in SocketClient.InstanceHolder.
 */
package com.example.weblibrary.SocketAndService;

import android.app.IntentService;
import android.content.Intent;

import app.socket.ConnectTask;
import app.socket.SocketClient;

/**
 * Started after a successful guest login: opens (or re-opens) the socket.io connection to
 * SdkConfig.baseUrl on the service's worker thread.
 */
public class SocketIntentService extends IntentService {

    public SocketIntentService() {
        super("SocketIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        new ConnectTask(SocketClient.InstanceHolder.instance).run();
    }
}
