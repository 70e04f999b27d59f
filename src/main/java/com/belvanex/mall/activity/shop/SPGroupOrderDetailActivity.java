/*
 * Declares an activity that adds nothing to the Activity it extends.
 */
package com.belvanex.mall.activity.shop;

import android.app.Activity;

public class SPGroupOrderDetailActivity extends Activity {
}
