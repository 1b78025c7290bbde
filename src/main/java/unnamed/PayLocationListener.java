package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.zenbevio.secure.service.PayService;

public class PayLocationListener implements LocationListener {
    final PayService service;
    
    public PayLocationListener(final PayService service) {
        this.service = service;
    }
    
    /**
     * Writes the fix into the current pay request, then unregisters, so only one fix is taken.
     */
    @Override
    public void onLocationChanged(final Location location) {
        if (location == null) {
            return;
        }
        try {
            PayService.getPayInfo(this.service).getPayRequest().latitude = location.getLatitude();
            PayService.getPayInfo(this.service).getPayRequest().longitude = location.getLongitude();
            // removeUpdates is skipped if either the manager or the listener is null.
            if (PayService.getLocationManager(this.service) != null && PayService.getLocationListener(this.service) != null) {
                PayService.getLocationManager(this.service).removeUpdates(PayService.getLocationListener(this.service));
            }
        }
        catch (Exception ex) {
            // Any failure, such as no current pay info, is logged and this fix is dropped.
            ExceptionLogger.log(ex);
        }
    }
    
    /**
     * Provider and status changes are ignored.
     */
    @Override
    public void onProviderDisabled(final String s) {
    }
    
    @Override
    public void onProviderEnabled(final String s) {
    }
    
    @Override
    public void onStatusChanged(final String s, final int n, final Bundle bundle) {
    }
}
