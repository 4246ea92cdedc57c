package app.core;

/** A Function2 by kind: 21 is the server list's drag move (from, to) within one subscription's group. */
public final class ServerMoveAction implements vp1 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ServerMoveAction(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public Object i(Object p1, Object p2) {
        switch (kind) {
            case 21:
                ((ServersViewModel) target).moveServer((String) extra, (Integer) p1, (Integer) p2);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("ServerMoveAction kind " + kind);
        }
    }
}
