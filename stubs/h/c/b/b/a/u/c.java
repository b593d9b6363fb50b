// Stand-in (AdMob is not served): the obfuscated name of the ads SDK's
// OnInitializationCompleteListener; a is onInitializationComplete.
package h.c.b.b.a.u;

public interface c {
    void a(b status);
}
