/*
 * Defines a Binder interface that forwards page resume, page pause and event calls across
 * processes, in the same shape as AIDL-generated code. Stub.asInterface turns an IBinder into
 * either the local implementation or a Proxy. The Proxy writes each call's arguments into a Parcel
 * and transacts. On the receiving side, Stub.onTransact reads them back in the same order and
 * calls the matching abstract method. Both sides key on the shared DESCRIPTOR and transaction
 * codes, so any change to an argument list must be made in Proxy and onTransact together.
 */
package com.zennora.data.open;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface IRemoteAgentInterface extends IInterface {
	void onResume(String pageName, int mode, long time) throws RemoteException;
	void onPause(String pageName, int mode, long time, long duration) throws RemoteException;
	void onEventAll(boolean umeng, String eventId, Map map, long acc, long du) throws RemoteException;

	abstract class Stub extends Binder implements IRemoteAgentInterface {

		private static final String DESCRIPTOR = "com.zennora.data.open.IRemoteAgentInterface";

		/**
		 * The codes start at FIRST_CALL_TRANSACTION and must be identical on both sides of the
		 * connection.
		 */
		static final int TRANSACTION_onResume = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_onPause = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_onEventAll = IBinder.FIRST_CALL_TRANSACTION + 2;

		public Stub() {
			// Registering the descriptor lets queryLocalInterface find this object, so callers in
			// the same process skip parceling.
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IRemoteAgentInterface asInterface(IBinder obj) {
			if (obj == null) return null;
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			// A local match means the binder lives in this process and is called directly;
			// otherwise calls go through a Proxy.
			if (iin != null && iin instanceof IRemoteAgentInterface) {
				return ((IRemoteAgentInterface) iin);
			}
			return new IRemoteAgentInterface.Stub.Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION: {
					// This answers the framework's interface query with the descriptor string.
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_onResume: {
					// The call is rejected if the token written by the proxy's writeInterfaceToken
					// does not match DESCRIPTOR.
					data.enforceInterface(DESCRIPTOR);
					String mes0 = data.readString();
					int mes1 = data.readInt();
					long mes2 = data.readLong();
					onResume(mes0, mes1, mes2);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_onPause: {
					data.enforceInterface(DESCRIPTOR);
					String mes0 = data.readString();
					int mes1 = data.readInt();
					long mes2 = data.readLong();
					long mes3 = data.readLong();
					onPause(mes0, mes1, mes2, mes3);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_onEventAll: {
					data.enforceInterface(DESCRIPTOR);
					// The boolean travels as an int, 1 for true and 0 for false, matching the
					// proxy's encoding.
					boolean mes0 = data.readInt() != 0;
					String mes1 = data.readString();
					// The map's values are unparceled with this class's class loader.
					Map mes2 = data.readHashMap(this.getClass().getClassLoader());
					long mes3 = data.readLong();
					long mes4 = data.readLong();
					onEventAll(mes0, mes1, mes2, mes3, mes4);
					reply.writeNoException();
					return true;
				}
			}
			// Unknown codes go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IRemoteAgentInterface {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			public void onResume(String pageName, int mode, long time) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(pageName);
					_data.writeInt(mode);
					_data.writeLong(time);
					// Flag 0 makes this a two-way call that waits for the reply.
					mRemote.transact(TRANSACTION_onResume, _data, _reply, 0);
					// Rethrows an exception that the remote side wrote into the reply.
					_reply.readException();
				} finally {
					// The parcels are recycled in finally, so they are returned to the pool even
					// when the transaction throws.
					_reply.recycle();
					_data.recycle();
				}
			}

			public void onPause(String pageName, int mode, long time, long duration) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(pageName);
					_data.writeInt(mode);
					_data.writeLong(time);
					_data.writeLong(duration);
					mRemote.transact(TRANSACTION_onPause, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public void onEventAll(boolean umeng, String eventId, Map map, long acc, long du) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(umeng ? 1 : 0);
					_data.writeString(eventId);
					// The map is written between eventId and acc because onTransact reads it at
					// that position.
					_data.writeMap(map);
					_data.writeLong(acc);
					_data.writeLong(du);
					mRemote.transact(TRANSACTION_onEventAll, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}
