package com.zenbevio.secure.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

/** A 60-second SMS resend countdown; one per key, shared by the pages and dialogs that use that key. */
public class SendSmsTimeCount {
    private static final SparseArray<SendSmsTimeCount> counts = new SparseArray<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeTick listener;
    private boolean finished = true;
    private long endTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                finish();
                return;
            }
            if (listener != null) {
                listener.onTick(left);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public interface OnTimeTick {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public static synchronized SendSmsTimeCount getTimeCount(int key) {
        SendSmsTimeCount count = counts.get(key);
        if (count == null) {
            count = new SendSmsTimeCount();
            counts.put(key, count);
        }
        return count;
    }

    public void setTimeTickListener(OnTimeTick listener) {
        this.listener = listener;
    }

    public boolean isFinish() {
        return finished;
    }

    public void start() {
        handler.removeCallbacks(tick);
        finished = false;
        endTime = SystemClock.elapsedRealtime() + 60000;
        tick.run();
    }

    /** Stops the countdown and reports it finished. */
    public void finish() {
        handler.removeCallbacks(tick);
        finished = true;
        if (listener != null) {
            listener.onFinish();
        }
    }
}
