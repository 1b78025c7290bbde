package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.MeiQiaService;

/**
 * Starts and stops the connection service; while it runs, the client tells the server it is
 * there once every heartbeat.
 */
class MeiQiaServiceController {
    private static MeiQiaServiceController instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            MeiQiaClient.requester.beat();
            handler.postDelayed(this, MeiQiaClient.requester.heartbeat);
        }
    };

    private MeiQiaServiceController(Context context) {
        this.context = context;
    }

    static synchronized MeiQiaServiceController getInstance(Context context) {
        if (instance == null) {
            instance = new MeiQiaServiceController(context.getApplicationContext());
        }
        return instance;
    }

    void start() {
        context.startService(new Intent(context, MeiQiaService.class));
        handler.removeCallbacks(beat);
        handler.post(beat);
    }

    void stop() {
        handler.removeCallbacks(beat);
        context.stopService(new Intent(context, MeiQiaService.class));
    }

    /** Forgets this controller, so the next one starts afresh. */
    void reset() {
        synchronized (MeiQiaServiceController.class) {
            instance = null;
        }
    }
}
