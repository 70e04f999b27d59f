package com.belvanex.mall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvanex.mall.activity.common.SPCommonWebActivity;
import com.belvanex.mall.activity.common.SPImagePreviewActivity;
import com.belvanex.mall.activity.person.SPLoginActivity;
import com.belvanex.mall.activity.shop.*;
import com.belvanex.mall.global.SPMobileApplication;
import com.belvanex.mall.http.base.SPMobileHttptRequest;
import com.belvanex.mall.model.person.SPUser;
import com.google.gson.Gson;

import java.io.*;
import java.net.URI;
import java.nio.file.*;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupProductTest {
	Process server;
	ActivityController<SPGroupProductDetailActivity> controller;
	SPGroupProductDetailActivity activity;

	void open(String data, String edited) throws Exception {
		Path file = Files.createTempFile("shop", ".json");
		Files.write(file, new String(Files.readAllBytes(Paths.get("stubs/shop.json")), "UTF-8").replace(data, edited).getBytes("UTF-8"));
		server = new ProcessBuilder("node", "stubs/server.js", "" + file, "" + URI.create(SPMobileHttptRequest.BASE_URL).getPort()).start();
		new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		controller = Robolectric.buildActivity(SPGroupProductDetailActivity.class, new Intent().putExtra("goodsID", "1").putExtra("itemID", "9")).setup();
		activity = controller.get();
		await(() -> text(R.id.tv_goods_title).equals("纯棉T恤") && teams().getChildCount() > 0 && text(R.id.one_txt).length() > 0);
	}

	void open() throws Exception {
		open("", "");
	}

	@After
	public void stop() {
		server.destroy();
	}

	static void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				if (done.getAsBoolean()) {
					return;
				}
			} catch (NullPointerException notYet) {
			}
			Thread.sleep(50);
		}
		fail();
	}

	static void idleFor(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	ViewGroup teams() {
		return (ViewGroup) activity.findViewById(R.id.team_group_ll);
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	Intent started(Class<?> type) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	int image(int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsProduct() throws Exception {
		open();
		assertEquals("透气舒适", text(R.id.tv_goods_desc));
		assertEquals("¥199", text(R.id.tv_market_price));
		assertTrue((((TextView) activity.findViewById(R.id.tv_market_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("好物店 销量：120 好评率50% 2条评价", text(R.id.tv_store_name) + " " + text(R.id.tv_seller_num) + " " + text(R.id.tv_comment_percent) + " " + text(R.id.tv_comment_count));
		Spanned price = (Spanned) ((TextView) activity.findViewById(R.id.tv_goods_price)).getText();
		assertEquals("¥79", price.toString());
		assertEquals(1, price.getSpanEnd(price.getSpans(0, 3, RelativeSizeSpan.class)[0]));
		assertEquals("限时拼团 邀好友一起拼", text(R.id.status_desc) + " " + text(R.id.share_desc));
		assertEquals("单独购买\n¥99 3人团\n¥79", text(R.id.btn_normal_buy) + " " + text(R.id.btn_group_buy));
		assertEquals(R.drawable.collect_normal, image(R.id.iv_collect));
	}

	@Test
	public void bannerTurnsWhileShownAndOpensPreview() throws Exception {
		open();
		ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.vp_item_goods_img)).getChildAt(0);
		idleFor(3);
		assertEquals(1, pager.getCurrentItem());
		controller.pause();
		idleFor(3);
		assertEquals(1, pager.getCurrentItem());
		pager.getChildAt(1).performClick();
		assertEquals(1, started(SPImagePreviewActivity.class).getIntExtra("index", 0));
		assertEquals(activity.getImgUrls(), SPMobileApplication.getInstance().getImageUrl());
	}

	@Test
	public void teamsCountDownAndJoin() throws Exception {
		open();
		assertEquals(2, teams().getChildCount());
		View row = teams().getChildAt(0);
		assertEquals("阿花 深圳 还差2人成团", ((TextView) row.findViewById(R.id.nickname)).getText() + " " + ((TextView) row.findViewById(R.id.address_tv)).getText() + " " + ((TextView) row.findViewById(R.id.needer_tv)).getText());
		String left = ((TextView) row.findViewById(R.id.time_count_tv)).getText().toString();
		idleFor(1);
		assertNotEquals(left, ((TextView) teams().getChildAt(0).findViewById(R.id.time_count_tv)).getText().toString());
		teams().getChildAt(0).findViewById(R.id.go_group_tv).performClick();
		assertEquals("31", started(SPGroupOrderDetailActivity.class).getStringExtra("found_id"));
	}

	@Test
	public void expiredTeamReloadsList() throws Exception {
		open();
		assertEquals(2, teams().getChildCount());
		Thread.sleep(8500);
		idleFor(9);
		await(() -> teams().getChildCount() == 1);
	}

	@Test
	public void specChoiceShowsItsPrices() throws Exception {
		open();
		click(R.id.btn_group_buy);
		ViewGroup specs = (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":0").getChildFragmentManager().findFragmentByTag("tag").getView();
		((ViewGroup) specs.getChildAt(1)).getChildAt(2).performClick();
		await(() -> text(R.id.tv_goods_price).equals("¥69"));
		assertEquals(View.GONE, activity.findViewById(R.id.status_desc).getVisibility());
		assertEquals("蓝M 单独购买\n¥89 2人团\n¥69", text(R.id.share_desc) + " " + text(R.id.btn_normal_buy) + " " + text(R.id.btn_group_buy));
	}

	void login(String password) throws Exception {
		ShadowToast.reset();
		SPLoginActivity login = Robolectric.setupActivity(SPLoginActivity.class);
		((TextView) login.findViewById(R.id.account)).setText("13800000000");
		((TextView) login.findViewById(R.id.password)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		await(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
	}

	@Test
	public void collectNeedsLoginThenToggles() throws Exception {
		open();
		click(R.id.ll_collect);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		started(SPLoginActivity.class);
		login("123456");
		click(R.id.ll_collect);
		await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(R.drawable.icon_collect_checked, image(R.id.iv_collect));
		click(R.id.ll_collect);
		await(() -> image(R.id.iv_collect) == R.drawable.collect_normal);
	}

	@Test
	public void tokenNotIssuedOpensLogin() throws Exception {
		open();
		SPMobileApplication.getInstance().setLoginUser(new Gson().fromJson("{userID: '7', token: 'forged'}", SPUser.class));
		click(R.id.ll_collect);
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		started(SPLoginActivity.class);
	}

	@Test
	public void loginKeepsUser() throws Exception {
		open();
		login("wrong");
		assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(SPMobileApplication.getInstance().isLogined());
		login("123456");
		assertEquals("小明", SPMobileApplication.getInstance().getLoginUser().getNickName());
	}

	@Test
	public void serviceOpensWebPageWithUser() throws Exception {
		open();
		SPMobileApplication.getInstance().setLoginUser(new Gson().fromJson("{userID: '7', nickName: '小明'}", SPUser.class));
		click(R.id.connect_ll);
		assertTrue(started(SPCommonWebActivity.class).getStringExtra("web_url").endsWith("store_id=3&goods_id=1&user_id=7&nickname=小明&head_pic=null"));
	}

	@Test
	public void qqChatWithoutQqToasts() throws Exception {
		open("\"im_choose\": \"1\"", "\"im_choose\": \"0\"");
		shadowOf(activity.getApplication()).checkActivities(true);
		click(R.id.connect_ll);
		assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void navigates() throws Exception {
		open();
		click(R.id.btn_enter_store);
		assertEquals("3", started(SPStoreHomeActivity.class).getStringExtra("storeId"));
		click(R.id.ll_home);
		assertEquals(0, started(SPMainActivity.class).getIntExtra("selectIndex", -1));
		click(R.id.btn_normal_buy);
		assertEquals("9", started(SPProductDetailActivity.class).getStringExtra("itemID"));
		click(R.id.ll_comment);
		assertEquals(2, activity.vp_content.getCurrentItem());
	}

	@Test
	public void rulesToggle() throws Exception {
		open();
		click(R.id.rule_img);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rule_ll).getVisibility());
		assertEquals(R.drawable.slide_top, image(R.id.rule_img));
		click(R.id.rule_img);
		assertEquals(View.GONE, activity.findViewById(R.id.rule_ll).getVisibility());
		assertEquals(R.drawable.xuanze, image(R.id.rule_img));
	}

	@Test
	public void adsShowServerTexts() throws Exception {
		open();
		assertEquals("面料做工售后", text(R.id.one_txt) + text(R.id.two_txt) + text(R.id.three_txt));
	}

	void drag(View view, int from, int to) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, from, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, to, 0));
	}

	@Test
	public void slideOpensAndClosesDetails() throws Exception {
		open();
		View slide = activity.findViewById(R.id.slide_details);
		((ViewGroup) slide).getChildAt(0).scrollTo(0, 100000);
		drag(slide, 400, 0);
		assertEquals(View.VISIBLE, activity.tv_title.getVisibility());
		assertEquals(View.GONE, activity.psts_tabs.getVisibility());
		drag(slide, 0, 400);
		assertEquals(View.GONE, activity.tv_title.getVisibility());
		assertEquals(View.VISIBLE, activity.psts_tabs.getVisibility());
	}
}
