package com.belvanex.mall.activity.shop;

import android.app.Activity;

//大应用中的页面，这里只声明
public class SPGroupOrderDetailActivity extends Activity {
}
