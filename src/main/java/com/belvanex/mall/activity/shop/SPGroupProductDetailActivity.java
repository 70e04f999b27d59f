/*
 * Screen for one group-buy product. It reads the goods and item ids from the intent, starts a
 * config load, then fetches the product and, once it arrives, fills a three-page pager. Page 0 is
 * SPGroupProductInfoFragment, and pages 1 and 2 are web fragments for the product content and
 * comments. Lombok adds getters for the fields and, through @Delegate, forwards SPProduct's
 * methods to the loaded product, which is null until the fetch succeeds.
 */
package com.belvanex.mall.activity.shop;

import android.os.Bundle;
import android.view.*;
import android.webkit.WebView;
import android.support.v4.app.*;
import android.support.v4.view.PagerTabStrip;
import android.widget.TextView;

import com.belvanex.mall.R;
import com.belvanex.mall.common.Static;
import com.belvanex.mall.fragment.SPGroupProductInfoFragment;
import com.belvanex.mall.http.base.SPFailuredListener;
import com.belvanex.mall.http.shop.SPShopRequest;
import com.belvanex.mall.model.SPProduct;
import com.belvanex.mall.utils.SPServerUtils;
import com.belvanex.mall.widget.NoScrollViewPager;

import java.util.*;

import lombok.Getter;
import lombok.experimental.Delegate;

import static com.belvanex.mall.http.base.SPMobileHttptRequest.BASE_URL;

@Getter
public class SPGroupProductDetailActivity extends FragmentActivity {
	public NoScrollViewPager vp_content;
	public TextView tv_title;
	public PagerTabStrip psts_tabs;

	private String productId;
	private String mItemID;
	@Delegate
	private SPProduct product;
	private Map<String, String> selectSpecMap = new HashMap<>();
	private List<String> imgUrls = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_product_detail);
		vp_content = findViewById(R.id.vp_content);
		tv_title = findViewById(R.id.tv_title);
		psts_tabs = findViewById(R.id.psts_tabs);
		// The goods id is also written to the shared static Static.mGoodsID, which the next screen
		// opened this way overwrites.
		productId = Static.mGoodsID = getIntent().getStringExtra("goodsID");
		mItemID = getIntent().getStringExtra("itemID");
		// The config and product requests are both asynchronous, so the config reply may come
		// before or after the product's; its value lands in SPServerUtils.
		SPServerUtils.loadConfig();
		SPShopRequest.getGroupGoods(productId, (warnMessage, resultData) -> {
			product = (SPProduct) resultData;
			// Each image path is prefixed with BASE_URL, so "/a.jpg" becomes BASE_URL + "/a.jpg"
			// in imgUrls.
			for (String image : product.getImages()) {
				imgUrls.add(BASE_URL + image);
			}
			vp_content.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
				@Override
				public Fragment getItem(int position) {
					if (position == 0) {
						return new SPGroupProductInfoFragment();
					}
					Fragment fragment = new WebFragment();
					Bundle args = new Bundle();
					// Position 1 picks action goodsContent and 2 picks goodsComment; for goods 1
					// on page 2 this loads BASE_URL +
					// "/index.php?m=Api&a=goodsComment&goods_id=1".
					args.putString("url", BASE_URL + "/index.php?m=Api&a=" + (position == 1 ? "goodsContent" : "goodsComment") + "&goods_id=" + productId);
					fragment.setArguments(args);
					return fragment;
				}

				@Override
				public int getCount() {
					return 3;
				}

				@Override
				public CharSequence getPageTitle(int position) {
					// Titles are indexed by position and must stay in step with the count of 3.
					return new String[]{"商品", "详情", "评价"}[position];
				}
			});
		}, new SPFailuredListener(this));
	}

	public void scrollPosition(int position) {
		vp_content.setCurrentItem(position);
	}

	public String getmItemID() {
		return mItemID;
	}

	/**
	 * Needs a "url" argument set before it is shown, as getItem does; it builds a fresh WebView on
	 * each view creation.
	 */
	public static class WebFragment extends Fragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			WebView webView = new WebView(getActivity());
			webView.loadUrl(getArguments().getString("url"));
			return webView;
		}
	}
}
