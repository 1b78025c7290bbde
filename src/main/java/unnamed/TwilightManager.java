/*
 * Decides whether it is currently night from the device's last known location, caching the answer
 * in one TwilightState until shortly after the next sunrise or sunset. isNight returns the cached
 * flag while nextUpdate lies in the future. Otherwise it takes the newer of the network and GPS
 * fixes that granted permissions allow, recomputes sun times with the shared SunTimesCalculator,
 * and returns the refreshed flag. With no location at all, it falls back to a fixed clock-hour
 * rule.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.PermissionChecker;
import android.util.Log;

import java.util.Calendar;

class TwilightManager
{
  /**
   * Built lazily from the application context, so the long-lived singleton never holds on to an
   * Activity.
   */
  private static TwilightManager sInstance;
  private final Context context;
  private final LocationManager locationManager;
  /**
   * nextUpdate starts at 0, so the first isNight call always finds the state stale and computes
   * it.
   */
  private final TwilightState state = new TwilightState();
  
  static TwilightManager getInstance(Context context)
  {
    if (sInstance == null)
    {
      Context applicationContext = context.getApplicationContext();
      sInstance = new TwilightManager(applicationContext, 
        (LocationManager)applicationContext.getSystemService("location"));
    }
    return sInstance;
  }
  
  TwilightManager(Context context, LocationManager locationManager)
  {
    this.context = context;
    this.locationManager = locationManager;
  }
  
  boolean isNight()
  {
    TwilightState twilightState = this.state;
    if (isStateValid()) {
      return twilightState.isNight;
    }
    Location location = getLastKnownLocation();
    if (location != null)
    {
      updateState(location);
      // twilightState is the same object that updateState fills, so this read sees the values just
      // computed.
      return twilightState.isNight;
    }
    Log.i("TwilightManager", 
    
      "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
    
    // Night means hours 22 through 23 and 0 through 5: hour 5 or 23 counts as night, while hour 6
    // or 21 does not.
    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    return (hour < 6) || (hour >= 22);
  }
  
  @SuppressLint({"MissingPermission"})
  private Location getLastKnownLocation()
  {
    Location networkLocation = 
      PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 ? 
      getLastKnownLocationFor("network") : null;
    Location gpsLocation =
      PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 ? 
      getLastKnownLocationFor("gps") : null;
    // If only one fix exists it is returned, and if neither exists the result is null. With both,
    // the later getTime wins: a GPS fix at 1000 ms and a network fix at 2000 ms return the network
    // fix.
    if ((gpsLocation == null) || (networkLocation == null)) {
      return gpsLocation != null ? gpsLocation : networkLocation;
    }
    return gpsLocation.getTime() > networkLocation.getTime() ? gpsLocation : networkLocation;
  }
  
  private Location getLastKnownLocationFor(String name)
  {
    try
    {
      // A disabled provider yields null, and any exception is logged and also yields null, so
      // callers only need to handle null.
      if (this.locationManager.isProviderEnabled(name)) {
        return locationManager.getLastKnownLocation(name);
      }
    }
    catch (Exception exception)
    {
      Log.d("TwilightManager", "Failed to get last known location", exception);
    }
    return null;
  }
  
  private boolean isStateValid()
  {
    return this.state.nextUpdate > System.currentTimeMillis();
  }
  
  private void updateState(Location location)
  {
    TwilightState twilightState = this.state;
    long now = System.currentTimeMillis();
    // The calculator is one shared instance whose fields each calculate call overwrites, so every
    // result has to be copied out before the next call.
    SunTimesCalculator calculator = SunTimesCalculator.getInstance();
    
    // 86400000 ms is one day, so the three calls cover this moment yesterday, today and tomorrow.
    calculator.calculate(now - 86400000L, location.getLatitude(), location.getLongitude());
    long yesterdaySunset = calculator.sunset;
    
    calculator.calculate(now, location.getLatitude(), location.getLongitude());
    // The night flag comes from today's run at the current instant, not from comparing the stored
    // times.
    boolean night = calculator.isNight == 1;
    
    long todaySunrise = calculator.sunrise;
    long todaySunset = calculator.sunset;
    
    calculator.calculate(now + 86400000L, location.getLatitude(), location.getLongitude());
    long tomorrowSunrise = calculator.sunrise;
    long nextUpdate;
    // A -1 sunrise or sunset from today's run gives no usable time, so the state is recomputed
    // 43200000 ms (12 hours) later.
    if ((todaySunrise == -1L) || (todaySunset == -1L))
    {
      nextUpdate = 43200000L + now;
    }
    else
    {
      // refresh one minute after the next sunrise or sunset
      if (now > todaySunset)
      {
        nextUpdate = tomorrowSunrise + 60000L;
      }
      else if (now > todaySunrise)
      {
        // For example, with sunrise at 6:00 and sunset at 18:00, a call at 12:00 sets nextUpdate
        // to 18:01.
        nextUpdate = todaySunset + 60000L;
      }
      else
      {
        nextUpdate = todaySunrise + 60000L;
      }
    }
    twilightState.isNight = night;
    twilightState.yesterdaySunset = yesterdaySunset;
    twilightState.sunrise = todaySunrise;
    twilightState.sunset = todaySunset;
    twilightState.tomorrowSunrise = tomorrowSunrise;
    twilightState.nextUpdate = nextUpdate;
  }
  
  /**
   * Mutable holder shared across isNight calls; updateState writes all six fields together only
   * after every calculation has finished.
   */
  static class TwilightState
  {
    boolean isNight;
    long nextUpdate;
    long yesterdaySunset;
    long sunrise;
    long sunset;
    long tomorrowSunrise;
  }
}
