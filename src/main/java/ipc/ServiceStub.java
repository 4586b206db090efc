/*
 * Abstract server-side binder base for RemoteService with a transaction code constant.
 */
package ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceStub extends Binder
	implements RemoteService, IInterface {

	public static final int DEFAULT_TRANSACTION = 0;

}
