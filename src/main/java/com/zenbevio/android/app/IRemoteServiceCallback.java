/*
 * Written as the AIDL tool generates it from IRemoteServiceCallback.aidl:
 * interface IRemoteServiceCallback { void startActivity(String packageName, String className, int callingPid, in Bundle bundle);
 * boolean isHideLoadingScreen(); void payEnd(boolean isSuccess, String msg); }
 */
package com.zenbevio.android.app;

public interface IRemoteServiceCallback extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements IRemoteServiceCallback {
        private static final java.lang.String DESCRIPTOR = "com.zenbevio.android.app.IRemoteServiceCallback";
        static final int TRANSACTION_startActivity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_isHideLoadingScreen = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_payEnd = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IRemoteServiceCallback asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IRemoteServiceCallback) {
                return (IRemoteServiceCallback) iin;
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
                case TRANSACTION_startActivity: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String arg0 = data.readString();
                    java.lang.String arg1 = data.readString();
                    int arg2 = data.readInt();
                    android.os.Bundle arg3 = data.readInt() != 0 ? android.os.Bundle.CREATOR.createFromParcel(data) : null;
                    this.startActivity(arg0, arg1, arg2, arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isHideLoadingScreen: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isHideLoadingScreen();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_payEnd: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean arg0 = data.readInt() != 0;
                    java.lang.String arg1 = data.readString();
                    this.payEnd(arg0, arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IRemoteServiceCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void startActivity(java.lang.String packageName, java.lang.String className, int callingPid,
                    android.os.Bundle bundle) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeString(className);
                    data.writeInt(callingPid);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_startActivity, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isHideLoadingScreen() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isHideLoadingScreen, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void payEnd(boolean isSuccess, java.lang.String msg) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(isSuccess ? 1 : 0);
                    data.writeString(msg);
                    mRemote.transact(Stub.TRANSACTION_payEnd, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public void startActivity(java.lang.String packageName, java.lang.String className, int callingPid,
            android.os.Bundle bundle) throws android.os.RemoteException;

    public boolean isHideLoadingScreen() throws android.os.RemoteException;

    public void payEnd(boolean isSuccess, java.lang.String msg) throws android.os.RemoteException;
}
