// Stand-in for the support library's activity base (shrunk name e): the framework's Activity does its work.
package android.support.v7.app;

import android.app.Activity;

public class e extends Activity {
}
