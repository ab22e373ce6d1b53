/*
 * The Java that aidl generates for IInfocService.aidl:
 *
 *   interface IInfocService {
 *       boolean isConnected();
 *       void flush();
 *       int insert(in ContentValues contentValues);
 *       String getSessionId();
 *   }
 */
package app.infoc.report.core.service;

import android.content.ContentValues;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The telemetry service (InfocService) as other processes see it: they insert their records
 * into the process that reports them.
 */
public interface IInfocService extends IInterface {

    /** Whether the reporting process has a network connection. */
    boolean isConnected() throws RemoteException;

    /** Uploads what is cached. */
    void flush() throws RemoteException;

    /** Hands one record over; 1 when it was taken. */
    int insert(ContentValues contentValues) throws RemoteException;

    /** The reporting process's session id. */
    String getSessionId() throws RemoteException;

    /**
     * The service-side base: a concrete service object extends it and implements the four methods.
     * onTransact unpacks each incoming call, runs it, and packs the reply in the format Proxy
     * expects.
     */
    abstract class Stub extends Binder implements IInfocService {

        /**
         * Both sides must use the same descriptor. The proxy writes it as the interface token, and
         * enforceInterface checks it before each call is served.
         */
        private static final String DESCRIPTOR = "app.infoc.report.core.service.IInfocService";

        /**
         * The codes follow declaration order from FIRST_CALL_TRANSACTION. onTransact and Proxy
         * must agree on them, so reordering them breaks callers built against the old numbering.
         */
        static final int TRANSACTION_isConnected = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_flush = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_insert = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getSessionId = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface find it when
            // the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * In the same process, the local object comes back and calls go straight to it without
         * parcels. Across processes, the binder is wrapped in a Proxy; a null binder gives null.
         */
        public static IInfocService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IInfocService) {
                return (IInfocService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // This answers the framework's descriptor query, which carries no interface token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_isConnected: {
                    // This throws SecurityException when the caller's token is not this
                    // descriptor, so a binder of another interface cannot reach these methods.
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isConnected();
                    // The status must come before the result, because the proxy calls
                    // readException before reading the value.
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_flush: {
                    data.enforceInterface(DESCRIPTOR);
                    this.flush();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_insert: {
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int marks presence: 0 means a null ContentValues, and 1 means one
                    // follows. This mirrors Proxy.insert.
                    ContentValues values = data.readInt() != 0 ? ContentValues.CREATOR.createFromParcel(data) : null;
                    int result = this.insert(values);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getSessionId: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getSessionId();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * The client side. Each call fills a fresh parcel with the token and the arguments, then
         * transacts with flags 0, which blocks until the remote method returns. readException
         * rethrows an exception written by the service.
         */
        private static class Proxy implements IInfocService {

            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean isConnected() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isConnected, data, reply, 0);
                    reply.readException();
                    // The boolean travels as an int, 1 for true and 0 for false, as onTransact
                    // writes it.
                    return reply.readInt() != 0;
                } finally {
                    // Parcels come from a shared pool, so they are returned in finally even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void flush() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_flush, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int insert(ContentValues contentValues) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (contentValues != null) {
                        data.writeInt(1);
                        contentValues.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_insert, data, reply, 0);
                    reply.readException();
                    // The count the service returned: 1 when the record was taken, 0 when it was
                    // refused.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getSessionId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getSessionId, data, reply, 0);
                    reply.readException();
                    // This is null when the service returned a null session id.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
