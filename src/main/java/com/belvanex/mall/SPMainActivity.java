/*
 * An Android activity with no members; all behavior comes from Activity.
 */
package com.belvanex.mall;

import android.app.Activity;

public class SPMainActivity extends Activity {
}
