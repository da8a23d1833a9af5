// Stand-in for the support library's older activity base (shrunk name u), which extends the newer one.
package android.support.v7.app;

public class u extends e {
}
