/*
 * A Future that also accepts a RequestKey and TokenCallback through onComplete.
 */
package app.async;

import requests.RequestKey;

import java.util.concurrent.Future;

import callbacks.TokenCallback;

public interface ResultFuture extends Future {
    void onComplete(RequestKey requestKey, TokenCallback tokenCallback);
}
