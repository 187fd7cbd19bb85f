/*
 * Holds an owner P10, a Surface and a kind. e passes the owner's c field, the given id and that
 * Surface to j0 on the LI argument, with the same call for every kind.
 */
package unnamed;

import android.os.RemoteException;
import android.view.Surface;

public final class w10 implements L10 {
    public final int r;
    public final P10 s;
    public final Surface t;

    public w10(P10 owner, Surface surface, int kind) {
        this.r = kind;
        this.s = owner;
        this.t = surface;
    }

    @Override
    public final void e(LI remote, int id) throws RemoteException {
        switch (r) {
            case 0:
                remote.j0(s.c, id, this.t);
                break;
            default:
                remote.j0(s.c, id, this.t);
                break;
        }
    }
}
