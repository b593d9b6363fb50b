package app.screens;

/**
 * One shared no-op callback. The status it receives is ignored.
 */
public final class EmptyResultListener implements h.c.b.b.a.u.c {
    public static final EmptyResultListener instance = new EmptyResultListener();

    @Override
    public final void a(h.c.b.b.a.u.b status) {
    }
}
