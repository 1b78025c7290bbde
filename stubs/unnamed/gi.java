package unnamed;

/**
 * Stand-in for the device-fingerprint SDK's parameters (a vendor SDK no registry serves), under the
 * name the code uses: the partner id and three switches.
 */
public class gi {

    String partnerId;
    boolean testing;
    boolean gps;
    boolean contacts;

    public void O000000o(String partnerId) {
        this.partnerId = partnerId;
    }

    public void O00000o0(boolean testing) {
        this.testing = testing;
    }

    public void O000000o(boolean gps) {
        this.gps = gps;
    }

    public void O00000Oo(boolean contacts) {
        this.contacts = contacts;
    }
}
