package unnamed;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.zenbevio.secure.service.PayService;

public class GpsLocationRunnable implements Runnable {
    final PayService service;
    
    public GpsLocationRunnable(final PayService service) {
        this.service = service;
    }
    
    @Override
    public void run() {
        // A Looper must exist on this thread for requestLocationUpdates to deliver callbacks here.
        Looper.prepare();
        try {
            PayService.setLocationManager(this.service, (LocationManager)this.service.getSystemService("location"));
            if (PayService.getLocationManager(this.service) == null) {
                // With no location service or GPS disabled, the thread ends without looping.
                return;
            }
            if (!PayService.getLocationManager(this.service).isProviderEnabled("gps")) {
                return;
            }
            // Updates arrive every 1000 ms or every 1 m of movement. The listener removes them
            // after its first fix.
            PayService.getLocationManager(this.service).requestLocationUpdates("gps", 1000L, 1.0f, PayService.getLocationListener(this.service));
            // A cached fix is copied at once, so coordinates are set before any update arrives.
            final Location lastKnownLocation = PayService.getLocationManager(this.service).getLastKnownLocation("gps");
            if (lastKnownLocation != null) {
                PayService.getPayInfo(this.service).getPayRequest().latitude = lastKnownLocation.getLatitude();
                PayService.getPayInfo(this.service).getPayRequest().longitude = lastKnownLocation.getLongitude();
            }
        }
        catch (Exception ex) {
            ExceptionLogger.log(ex);
            return;
        }
        // Blocks here delivering location callbacks. It is reached only after updates were
        // requested.
        Looper.loop();
    }
}
