package com.galnoto.winning.api;

import android.widget.Toast;

import com.galnoto.winning.utils.Utils;

import rx.Subscriber;

/**
 * Subscriber under every backend call; a failure shows its message, which ApiEngine takes from
 * the server.
 */
public abstract class HttpSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The application context lets the toast show even if the subscribing screen has closed.
        Toast.makeText(Utils.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
