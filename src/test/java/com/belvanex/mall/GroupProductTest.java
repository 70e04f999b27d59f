/*
 * Robolectric tests for the group-buy product screen, run against a local node server process that
 * each test starts with a data file, a port and an im_choose value. Each test opens the activity
 * with goods 1 and item 9 and waits until team rows and ad text are shown. It then checks rendered
 * text, images, started intents and toasts. Replies arrive on other threads, so checks poll
 * through await while idling the main looper.
 */
package com.belvanex.mall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.belvanex.mall.activity.person.SPLoginActivity;
import com.belvanex.mall.activity.shop.SPGroupProductDetailActivity;
import com.belvanex.mall.global.SPMobileApplication;
import com.belvanex.mall.http.base.SPMobileHttptRequest;
import com.belvanex.mall.model.person.SPUser;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GroupProductTest {
	Process server;
	ActivityController<SPGroupProductDetailActivity> controller;
	SPGroupProductDetailActivity activity;
	SPMobileApplication app;

	@Before
	public void open() throws Exception {
		open("1");
	}

	void open(String imChoose) throws Exception {
		server = new ProcessBuilder("node", "stubs/server.js", "stubs/shop.json", SPMobileHttptRequest.BASE_URL.split(":")[2], imChoose).start();
		// Blocks until the server writes its first byte, which serves as the ready signal.
		server.getInputStream().read();
		controller = Robolectric.buildActivity(SPGroupProductDetailActivity.class, new Intent().putExtra("goodsID", "1").putExtra("itemID", "9")).setup();
		activity = controller.get();
		app = SPMobileApplication.getInstance();
		// Setup counts as done only once both the team rows and the first ad text have appeared.
		await(() -> teams() > 0 && text(R.id.one_txt).length() > 0);
	}

	@After
	public void stop() throws Exception {
		// waitFor makes sure the process has ended before the next test starts another.
		server.destroy();
		server.waitFor();
	}

	void await(BooleanSupplier done) throws Exception {
		// Polls up to 300 times with 50 ms sleeps, about 15 seconds, then fails.
		for (int i = 0; i < 300; i++) {
			idleFor(0);
			// A NullPointerException from views or data that are not there yet counts as not done.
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

	void idleFor(int seconds) {
		// Runs main-looper tasks due within that much fake time; 0 runs only those already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	<T extends View> T find(int id) {
		return activity.findViewById(id);
	}

	String text(int... ids) {
		String text = "";
		for (int id : ids) {
			// Texts are joined with single spaces, and any newlines inside a view's text stay.
			text += this.<TextView>find(id).getText() + " ";
		}
		return text.trim();
	}

	Intent click(int id) {
		find(id).performClick();
		idleFor(0);
		// Returns and consumes the next started intent, or null if there is none.
		return shadowOf(activity).getNextStartedActivity();
	}

	int image(int id) {
		return shadowOf(this.<ImageView>find(id).getDrawable()).getCreatedFromResId();
	}

	int teams() {
		return this.<ViewGroup>find(R.id.team_group_ll).getChildCount();
	}

	boolean loginOpened() {
		// Consumes the next started intent; with none the call throws, which await treats as not
		// done yet.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("SPLoginActivity");
	}

	@Test
	public void showsProductAndAds() {
		assertEquals("T恤 舒适 ¥199 好店 销量：120 好评率50% 2条评价 ¥79 限时 邀友拼 单独购买\n¥99 3人团\n¥79 面料 做工 售后",
				text(R.id.tv_goods_title, R.id.tv_goods_desc, R.id.tv_market_price, R.id.tv_store_name, R.id.tv_seller_num, R.id.tv_comment_percent,
						R.id.tv_comment_count, R.id.tv_goods_price, R.id.status_desc, R.id.share_desc, R.id.btn_normal_buy, R.id.btn_group_buy,
						R.id.one_txt, R.id.two_txt, R.id.three_txt));
		assertEquals(R.drawable.collect_normal, image(R.id.iv_collect));
	}

	@Test
	public void bannerTurnsWhileShownAndOpensPreview() {
		// The second child is the banner page tapped at the end.
		View page = this.<ViewGroup>find(R.id.vp_item_goods_img).getChildAt(1);
		// Idles through time shown and time paused, after which tapping the page must still start
		// the preview with index 1.
		idleFor(3);
		controller.pause();
		idleFor(3);
		page.performClick();
		assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("index", 0));
	}

	@Test
	public void teamsCountDownJoinAndReloadWhenOneRunsOut() throws Exception {
		String left = text(R.id.time_count_tv);
		idleFor(1);
		// One fake second must change the countdown text.
		assertNotEquals(left, text(R.id.time_count_tv));
		// Joining the first team must pass its found_id, 31 in the server data.
		assertEquals("31", click(R.id.go_group_tv).getStringExtra("found_id"));
		// A real sleep plus nine fake seconds lets a team's time run out, after which the list
		// must reload to a single team.
		Thread.sleep(8500);
		idleFor(9);
		await(() -> teams() == 1);
	}

	@Test
	public void specChoiceShowsItsPrices() throws Exception {
		// Group buy opens the spec dialog, and item 1 is the second flattened spec item.
		click(R.id.btn_group_buy);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// Price, share text and button label must all follow the chosen spec.
		await(() -> text(R.id.tv_goods_price, R.id.share_desc, R.id.btn_group_buy).equals("¥69 蓝M 2人团\n¥69"));
		assertFalse(find(R.id.status_desc).isShown());
	}

	void login(String password) throws Exception {
		// Clears old toasts so a message from an earlier attempt is not read as this one.
		ShadowToast.reset();
		SPLoginActivity login = Robolectric.setupActivity(SPLoginActivity.class);
		((TextView) login.findViewById(R.id.account)).setText("13800000000");
		((TextView) login.findViewById(R.id.password)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		// Done when the login screen finishes after success or a toast appears after failure.
		await(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
	}

	@Test
	public void collectLogsInAndNeedsAnIssuedToken() throws Exception {
		// Collecting without a login must open SPLoginActivity.
		find(R.id.ll_collect).performClick();
		assertTrue(loginOpened());
		login("wrong");
		assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
		login("123456");
		assertEquals("小明", app.getLoginUser().getNickName());
		click(R.id.ll_collect);
		await(() -> image(R.id.iv_collect) == R.drawable.icon_collect_checked);
		// Gson accepts this lenient JSON; the server rejects the unissued token, so collecting
		// must send the user back to login.
		app.setLoginUser(new Gson().fromJson("{userID: 7, token: forged}", SPUser.class));
		find(R.id.ll_collect).performClick();
		await(this::loginOpened);
	}

	@Test
	public void serviceByWebPageOrQq() throws Exception {
		// The nickname is expected percent-encoded as UTF-8, and the unset headPic as the text
		// null.
		app.setLoginUser(new Gson().fromJson("{userID: 7, nickName: 小明}", SPUser.class));
		assertTrue(click(R.id.connect_ll).getStringExtra("web_url").endsWith("store_id=3&goods_id=1&user_id=7&nickname=%E5%B0%8F%E6%98%8E&head_pic=null"));
		// Restarts the server with im_choose 0 to exercise the other service path.
		stop();
		open("0");
		// With this on, starting an intent that no installed activity resolves throws, so the
		// screen must answer with a toast.
		shadowOf(app).checkActivities(true);
		click(R.id.connect_ll);
		assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void navigates() {
		// Each click checks an extra of the intent it starts; the comment tab moves the pager to
		// page 2.
		assertEquals("3", click(R.id.btn_enter_store).getStringExtra("storeId"));
		assertEquals(0, click(R.id.ll_home).getIntExtra("selectIndex", 1));
		assertEquals("9", click(R.id.btn_normal_buy).getStringExtra("itemID"));
		click(R.id.ll_comment);
		assertEquals(2, activity.vp_content.getCurrentItem());
	}

	@Test
	public void rulesToggle() {
		click(R.id.rule_img);
		// One tap must both show the rule panel and swap the arrow image.
		assertTrue(find(R.id.rule_ll).isShown() && image(R.id.rule_img) == R.drawable.slide_top);
	}

	@Test
	public void slideOpensAndClosesDetails() {
		ViewGroup slide = find(R.id.slide_details);
		// Scrolls the upper page to its end so it cannot scroll down, which lets the pull-up open
		// the details.
		slide.getChildAt(0).scrollTo(0, 100000);
		// Two rounds: from 400 to 0 is an upward 400 px drag that opens, then 0 to 400 is a
		// downward drag that closes.
		for (int from = 400; from >= 0; from -= 400) {
			slide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, from, 0));
			slide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 400 - from, 0));
			// When open, the title is shown and the tabs are hidden; the expected state flips each
			// round.
			assertEquals(from > 0, activity.tv_title.isShown() && !activity.psts_tabs.isShown());
		}
	}
}
