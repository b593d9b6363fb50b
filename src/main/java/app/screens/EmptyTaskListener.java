package app.screens;

/**
 * One shared no-op callback. The status it receives is ignored.
 */
public final class EmptyTaskListener implements h.c.b.b.a.u.c {
    public static final EmptyTaskListener instance = new EmptyTaskListener();

    @Override
    public final void a(h.c.b.b.a.u.b status) {
    }
}
