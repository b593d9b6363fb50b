// Stand-in (AdMob is not served): the obfuscated name of the ads SDK's InitializationStatus.
package h.c.b.b.a.u;

public final class b {
}
