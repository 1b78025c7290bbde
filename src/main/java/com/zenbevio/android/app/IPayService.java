/*
 * Written as the AIDL tool generates it from IPayService.aidl:
 * interface IPayService { String pay(String order); String prePay(String order);
 * void registerCallback(IRemoteServiceCallback cb); void unregisterCallback(IRemoteServiceCallback cb); String test(); }
 */
package com.zenbevio.android.app;

public interface IPayService extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements IPayService {
        private static final java.lang.String DESCRIPTOR = "com.zenbevio.android.app.IPayService";
        static final int TRANSACTION_pay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_prePay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_test = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPayService asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPayService) {
                return (IPayService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_pay:
                case TRANSACTION_prePay: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String arg0 = data.readString();
                    java.lang.String result = code == TRANSACTION_pay ? this.pay(arg0) : this.prePay(arg0);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_registerCallback:
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    IRemoteServiceCallback arg0 = IRemoteServiceCallback.Stub.asInterface(data.readStrongBinder());
                    if (code == TRANSACTION_registerCallback) {
                        this.registerCallback(arg0);
                    } else {
                        this.unregisterCallback(arg0);
                    }
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_test: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String result = this.test();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPayService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            private java.lang.String call(int code, java.lang.String arg) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (code != TRANSACTION_test) {
                        data.writeString(arg);
                    }
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private void callback(int code, IRemoteServiceCallback cb) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public java.lang.String pay(java.lang.String order) throws android.os.RemoteException {
                return call(Stub.TRANSACTION_pay, order);
            }

            @Override
            public java.lang.String prePay(java.lang.String order) throws android.os.RemoteException {
                return call(Stub.TRANSACTION_prePay, order);
            }

            @Override
            public void registerCallback(IRemoteServiceCallback cb) throws android.os.RemoteException {
                callback(Stub.TRANSACTION_registerCallback, cb);
            }

            @Override
            public void unregisterCallback(IRemoteServiceCallback cb) throws android.os.RemoteException {
                callback(Stub.TRANSACTION_unregisterCallback, cb);
            }

            @Override
            public java.lang.String test() throws android.os.RemoteException {
                return call(Stub.TRANSACTION_test, null);
            }
        }
    }

    public java.lang.String pay(java.lang.String order) throws android.os.RemoteException;

    public java.lang.String prePay(java.lang.String order) throws android.os.RemoteException;

    public void registerCallback(IRemoteServiceCallback cb) throws android.os.RemoteException;

    public void unregisterCallback(IRemoteServiceCallback cb) throws android.os.RemoteException;

    public java.lang.String test() throws android.os.RemoteException;
}
