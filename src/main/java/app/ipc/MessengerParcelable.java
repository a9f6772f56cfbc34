/*
 * Wraps a Messenger built from a binder so it can travel in a Parcel, and gives it identity by
 * that binder: equality and hash code both come from the Messenger's binder, and only the binder
 * is written out.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerParcelable implements Parcelable {
    public final static Parcelable.Creator<MessengerParcelable> CREATOR = new ParcelCreator(14);
    public final Messenger messenger;

    public MessengerParcelable(IBinder iBinder) {
        this.messenger = new Messenger(iBinder);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        try {
            // Any other type fails this cast and compares unequal instead of throwing.
            MessengerParcelable ipcMessenger = (MessengerParcelable) other;
            this.messenger.getClass();
            IBinder binder = this.messenger.getBinder();
            ipcMessenger.messenger.getClass();
            return binder.equals(ipcMessenger.messenger.getBinder());
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        this.messenger.getClass();
        return this.messenger.getBinder().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        this.messenger.getClass();
        // Only the binder is written, and the flags argument is ignored.
        parcel.writeStrongBinder(this.messenger.getBinder());
    }
}
