// Stand-in for Google Play services' Task. The stand-ins' tasks are created complete with a result,
// so success and completion listeners are posted to the main thread as soon as they are added.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final T result;
    private final Handler main = new Handler(Looper.getMainLooper());

    Task(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        main.post(() -> listener.onSuccess(result));
        return this;
    }

    /** Never called back: these tasks do not fail. */
    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return this;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        main.post(() -> listener.onComplete(this));
        return this;
    }
}
