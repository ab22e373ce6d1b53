/*
 * The Java that aidl generates for IBinderPool.aidl:
 *
 *   interface IBinderPool { IBinder queryBinder(int binderCode); }
 *
 * with the stub named BinderPoolStub, as the binder-pool client and service name it.
 */
package app.binderpool.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder pool hosted by BinderPoolService in the worker process: one binder that hands out
 * the worker's other binders by code.
 */
public interface IBinderPool extends IInterface {

    /** The binder registered under {@code binderCode}, or null when none is. */
    IBinder queryBinder(int binderCode) throws RemoteException;

    abstract class BinderPoolStub extends Binder implements IBinderPool {

        private static final String DESCRIPTOR = "app.binderpool.aidl.IBinderPool";

        static final int TRANSACTION_queryBinder = IBinder.FIRST_CALL_TRANSACTION;

        public BinderPoolStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local stub when the binder lives in this process, else a proxy that transacts with
         * it; null for a null binder.
         */
        public static IBinderPool asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IBinderPool) {
                return (IBinderPool) iin;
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
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_queryBinder: {
                    data.enforceInterface(DESCRIPTOR);
                    int binderCode = data.readInt();
                    IBinder result = this.queryBinder(binderCode);
                    reply.writeNoException();
                    reply.writeStrongBinder(result);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBinderPool {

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
            public IBinder queryBinder(int binderCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(binderCode);
                    remote.transact(TRANSACTION_queryBinder, data, reply, 0);
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
