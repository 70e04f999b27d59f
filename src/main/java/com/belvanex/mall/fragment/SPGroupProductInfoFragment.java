/*
 * Builds the info tab of a group-buy product page: an image carousel, title and prices, store and
 * review summary, a list of open teams with live countdowns, three promo blocks, and the bottom
 * buy buttons. All product, store and spec data is read from the host
 * SPGroupProductDetailActivity, first in onAttach and then in initDatas. After that,
 * refreshPriceView redraws prices whenever a spec-change broadcast arrives. getTeamList fetches
 * the open teams, and addTeamFounder renders them. A one-shot CountTimeRunnable bumps the shared
 * count field each second and re-renders, so the countdowns tick. getDataAd separately fills the
 * ButterKnife-bound promo views.
 */
package com.belvanex.mall.fragment;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.belvanex.mall.R;
import com.belvanex.mall.SPMainActivity;
import com.belvanex.mall.activity.common.SPCommonWebActivity;
import com.belvanex.mall.activity.common.SPImagePreviewActivity;
import com.belvanex.mall.activity.shop.SPGroupOrderDetailActivity;
import com.belvanex.mall.activity.shop.SPGroupProductDetailActivity;
import com.belvanex.mall.activity.shop.SPProductDetailActivity;
import com.belvanex.mall.activity.shop.SPStoreHomeActivity;
import com.belvanex.mall.adapter.NetworkImageHolderView;
import com.belvanex.mall.bean.DetailAdBean;
import com.belvanex.mall.common.Static;
import com.belvanex.mall.entity.SerializableMap;
import com.belvanex.mall.global.SPMobileApplication;
import com.belvanex.mall.http.base.SPFailuredListener;
import com.belvanex.mall.http.base.SPMobileHttptRequest;
import com.belvanex.mall.http.base.SPSuccessListener;
import com.belvanex.mall.http.person.SPPersonRequest;
import com.belvanex.mall.http.shop.SPShopRequest;
import com.belvanex.mall.model.SPProduct;
import com.belvanex.mall.model.SPSpecPriceModel;
import com.belvanex.mall.model.person.SPUser;
import com.belvanex.mall.model.shop.SPFightGroupsGood;
import com.belvanex.mall.model.shop.SPStore;
import com.belvanex.mall.model.shop.SPTeamFounder;
import com.belvanex.mall.utils.SPServerUtils;
import com.belvanex.mall.utils.SPShopUtils;
import com.belvanex.mall.utils.SPUtils;
import com.belvanex.mall.widget.GroupBottomPopUpDialog;
import com.belvanex.mall.widget.SlideDetailsLayout;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.soubao.tpshop.utils.SPStringUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SPGroupProductInfoFragment extends SPBaseFragment implements View.OnClickListener, SlideDetailsLayout.OnSlideDetailsListener, OnItemClickListener {
	public SPGroupProductDetailActivity activity;           //所属Activity
	public ConvenientBanner vpItemGoodsImg;
	public TextView tvGoodsTitle;
	public TextView tvGoodsPrice;
	public TextView tvGoodsDesc;
	public TextView tvMarketPrice;
	private TextView shareDesc;
	private TextView statusDesc;
	private LinearLayout teamLl;
	private LinearLayout teamGroupLl;


	public LinearLayout llCollect;
	private LinearLayout llHome;
	private LinearLayout connectLl;
	private LinearLayout llComment;
	private ImageView ivCollect;                //收藏

	private LinearLayout ruleLl;
	private ImageView ruleImg;

	public FrameLayout flContent;

	//正品行货
	public TextView tvGoodsDetail; //商品详情
	public TextView tvGoodsConfig; //规格参数
	//评论
	private TextView tvCommentPercent;
	private TextView tvCommentCount;

	//店铺信息
	private ImageView ivStore;
	private Button btnEnterStore;
	public TextView tvStoreName;
	public TextView tvSellerNum;

	private Button btnNormalBuy;
	private Button btnGroupBuy;
	private SPProduct mProduct;
	private Map<String, String> selectSpecMap;
	private Map<String, SPSpecPriceModel> specPriceMap;
	private SPStore mStore;
	private SPFightGroupsGood fightGroupsGood;
	private GroupBottomPopUpDialog dialog;
	private SpecChangeReceiver mSpecChangeReceiver;

	private List<SPTeamFounder> teamFounders = new ArrayList<>();
	private CountTimeRunnable runnable;
	private int count;

	Unbinder unbinder;
	/* ************************************* Life Cycle *************************************/

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast means this fragment can only be attached to SPGroupProductDetailActivity, and
		// any other host throws ClassCastException here. Later lifecycle methods rely on this
		// field, so it must be set before onCreate.
		this.activity = (SPGroupProductDetailActivity) context;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The receiver is registered on the activity rather than the fragment and lives until
		// onDestroy unregisters it. The action string must match the one checked in
		// SpecChangeReceiver.onReceive.
		IntentFilter intentFilter = new IntentFilter("com.belvanex.mall.group.spec_change");
		mSpecChangeReceiver = new SpecChangeReceiver();
		activity.registerReceiver(mSpecChangeReceiver, intentFilter);
	}



	@Override
	public void onResume() {
		super.onResume();
		// The carousel auto-advances every 3000 ms only while the fragment is resumed; onPause
		// stops it.
		vpItemGoodsImg.startTurning(3000);
	}

	@Override
	public void onPause() {
		super.onPause();
		//当不可见时停止轮播
		vpItemGoodsImg.stopTurning();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The order of the calls that follow matters. initView must look up every view before
		// initListener and initDatas touch them. getDataAd only starts a request, and its callback
		// writes to the @BindView fields that are filled by ButterKnife.bind at the end.
		View view = inflater.inflate(R.layout.fragment_group_goods_info, null);
		initView(view);
		initListener();
		initDatas();
		getDataAd();
		unbinder = ButterKnife.bind(this, view);
		return view;
	}


	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void initView(View view) {
		FrameLayout flImg = view.findViewById(R.id.banner_lyaout);
		// Width and height both take the window width, which makes the banner container a square,
		// e.g. 1080×1080 on a 1080-pixel-wide screen.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SPUtils.getWindowWidth(activity), SPUtils.getWindowWidth(activity));
		flImg.setLayoutParams(params);
		vpItemGoodsImg = view.findViewById(R.id.vp_item_goods_img);
		tvGoodsTitle = view.findViewById(R.id.tv_goods_title); //商品标题
		tvGoodsPrice = view.findViewById(R.id.tv_goods_price); //商品优惠价
		tvGoodsDesc = view.findViewById(R.id.tv_goods_desc); //商品描述
		tvMarketPrice = view.findViewById(R.id.tv_market_price);
		shareDesc = view.findViewById(R.id.share_desc);
		statusDesc = view.findViewById(R.id.status_desc);
		teamLl = view.findViewById(R.id.team_ll);
		teamGroupLl = view.findViewById(R.id.team_group_ll);

		//店铺信息
		ivStore = view.findViewById(R.id.iv_store);
		btnEnterStore = view.findViewById(R.id.btn_enter_store);
		tvStoreName = view.findViewById(R.id.tv_store_name);
		tvSellerNum = view.findViewById(R.id.tv_seller_num);

		//收藏、首页
		llCollect = view.findViewById(R.id.ll_collect);
		llHome = view.findViewById(R.id.ll_home);
		ivCollect = view.findViewById(R.id.iv_collect);

		connectLl = view.findViewById(R.id.connect_ll);

		llComment = view.findViewById(R.id.ll_comment); //商品评论
		tvCommentCount = view.findViewById(R.id.tv_comment_count);
		tvCommentPercent = view.findViewById(R.id.tv_comment_percent);
		ruleImg = view.findViewById(R.id.rule_img);
		ruleLl = view.findViewById(R.id.rule_ll);

		flContent = view.findViewById(R.id.fl_content); //底部详情
		((SlideDetailsLayout) view.findViewById(R.id.slide_details)).setOnSlideDetailsListener(this);

		btnNormalBuy = view.findViewById(R.id.btn_normal_buy);
		btnGroupBuy = view.findViewById(R.id.btn_group_buy);

		//顶部正品行货
		tvGoodsDetail = view.findViewById(R.id.tv_goods_detail); //商品详情
		tvGoodsConfig = view.findViewById(R.id.tv_goods_config); //规格参数

		//初始化banner
		setLoopView();

		//中划线
		tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		//圆点的点图片
		int[] page_indicatorId = new int[]{R.mipmap.index_white, R.mipmap.index_red};
		vpItemGoodsImg.setPageIndicator(page_indicatorId);//设置指示器中点图片资源
		vpItemGoodsImg.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);//设置指示器的位置，居中
		// The dialog is built once, with the product and group data the activity holds at view
		// creation, and showBottom reuses it.
		dialog = new GroupBottomPopUpDialog.Builder().setDialogData(activity, activity.getProduct(), activity.getFightGroupsGood()).create();
	}

	private void initListener() {
		llCollect.setOnClickListener(this);
		btnEnterStore.setOnClickListener(this);
		llHome.setOnClickListener(this);
		ruleImg.setOnClickListener(this);
		connectLl.setOnClickListener(this);
		llComment.setOnClickListener(this);
		btnNormalBuy.setOnClickListener(this);
		btnGroupBuy.setOnClickListener(this);
        vpItemGoodsImg.setOnItemClickListener(this);//设置广告点击事件
	}

	/**
	 * These fields keep the activity's references, so refreshPriceView and getTeamList need
	 * initDatas to run first. mProduct and fightGroupsGood must be non-null for them.
	 */
	private void initDatas() {
		this.mStore = activity.getStore();
		this.mProduct = activity.getProduct();
		this.fightGroupsGood = activity.getFightGroupsGood();
		this.selectSpecMap = activity.getSelectSpecMap();
		this.specPriceMap = activity.getSpecPriceMap();
		getTeamList();
		//刷新底部view
		refreshPriceView();
		refreshCollectButton();
	}

	private void getTeamList(){
		RequestParams requestParams = new RequestParams();
		requestParams.put("goods_id", mProduct.getGoodsID());
		SPShopRequest.getGroupList(requestParams, new SPSuccessListener() {

			@Override
			public void onRespone(String warnMessage, Object resultData) {
				// On success, the whole list is replaced before rendering. Failure hides the team
				// section instead.
				teamFounders = (List<SPTeamFounder>)resultData;
				addTeamFounder();
			}
		}, new SPFailuredListener() {

			@Override
			public void onRespone(String warnMessage, int type) {
				teamLl.setVisibility(View.GONE);
			}
		});
	}


	/**
	 * Rebuilds every team row from teamFounders. A null or empty list changes nothing, so old rows
	 * and visibility stay as they were. The method is also the tick handler for CountTimeRunnable,
	 * so it runs again each second while a ticker is live.
	 */
	private void addTeamFounder(){
		if (teamFounders != null && teamFounders.size() > 0){
			teamGroupLl.removeAllViews();
			for (final SPTeamFounder teamFounder: teamFounders) {
				//加载拼团列表项
				View view = LayoutInflater.from(activity).inflate(R.layout.team_list_view, null);
				SimpleDraweeView headImg = view.findViewById(R.id.head_img);
				TextView nicknameTv = view.findViewById(R.id.nickname);
				TextView addressTv = view.findViewById(R.id.address_tv);
				TextView neederTv = view.findViewById(R.id.needer_tv);
				TextView timeCountTv = view.findViewById(R.id.time_count_tv);
				TextView goGroupTv = view.findViewById(R.id.go_group_tv);
				goGroupTv.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(activity, SPGroupOrderDetailActivity.class);
						intent.putExtra("found_id", teamFounder.getFoundId());
						startActivity(intent);
					}
				});
				headImg.setImageURI(SPUtils.getImageUri(getActivity(), teamFounder.getHeadPic()));
				nicknameTv.setText(teamFounder.getNickname());
				addressTv.setText(teamFounder.getAddressRegion());
				neederTv.setText("还差"+teamFounder.getSurplus()+"人成团");

				// Remaining time is measured from an estimated "now", which is the server time
				// plus the ticks counted since loading. For example, serverTime 1000 with count 5
				// is compared against foundTime+timeLimit.
				long endTime = teamFounder.getFoundTime()+teamFounder.getTimeLimit();
				// As the text below shows, the result is used as days, hours, minutes and seconds
				// in indexes 0 to 3.
				Long [] timeCount = SPUtils.getTimeCut(teamFounder.getServerTime()+count, endTime);
				// An expired team resets the tick count, stops the ticker and fetches a fresh list
				// from the server. The expired row is skipped and never added to the layout.
				if (timeCount[0] == 0 && timeCount[1] == 0 && timeCount[2] == 0 && timeCount[3] <= 0){
					count = 0;
					if (runnable != null){
						runnable.stop();
					}
					getTeamList();
					continue;
				}
				// Values are not zero-padded. For example, {0,2,5,9} shows "剩余2:5:9结束", and
				// {1,2,5,9} shows "剩余1天2:5:9结束".
				timeCountTv.setText("剩余"+(timeCount[0] == 0 ? timeCount[1]+":"+timeCount[2]+":"+timeCount[3] : timeCount[0]+"天"+timeCount[1]+":"+timeCount[2]+":"+timeCount[3])+"结束");

				// Each row stops the previous ticker and posts a new one, so after a render pass
				// only the last posted runnable is still live. After 1000 ms it increments count
				// and calls addTeamFounder again, which is what drives the countdown.
				if (runnable != null){
					runnable.stop();
				}
				runnable = new CountTimeRunnable();
				new Handler().postDelayed(runnable, 1000);

				teamGroupLl.addView(view);
			}
			// The section becomes visible only after a non-empty list has been rendered.
			teamLl.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Public because SpecChangeReceiver calls it after each spec change. Title, description and
	 * market price are always redrawn. When mStore is null, the method returns before the store,
	 * review, price and button texts, so those keep their previous values.
	 */
	public void refreshPriceView() {
		//商品名称、介绍
		String name = mProduct.getGoodsName();
		String desc = mProduct.getGoodsRemark();
		if (!SPStringUtils.isEmpty(name)) {
			tvGoodsTitle.setText(name);
		}

		tvMarketPrice.setText("¥" + mProduct.getMarketPrice());

		if (!SPStringUtils.isEmpty(desc)) {
			tvGoodsDesc.setText(desc);
			tvGoodsDesc.setVisibility(View.VISIBLE);
		} else {
			tvGoodsDesc.setVisibility(View.GONE);
		}
		if(mStore == null){
			return;
		}

		//店铺信息
		String storeImgUrl = SPMobileHttptRequest.BASE_URL + mStore.getLogo();

		Glide.with(this).load(storeImgUrl).asBitmap().fitCenter().placeholder(R.drawable.category_default).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivStore);

		tvStoreName.setText(mStore.getStoreName());
		tvSellerNum.setText("销量：" + mProduct.getSalesSum());

		//累积评论
		tvCommentPercent.setText("好评率" + mProduct.getCommentTitleModel().getHighRate() + "%");
		tvCommentCount.setText(mProduct.getCommentTitleModel().getTotalSum() + "条评价");
		String groupPrice = "";
		String price = "";
		String statusDescText = "";
		String shareDescText = "";
		String needer = "";
		// With a spec selected, the selected values form a key into specPriceMap, and the group
		// price, single price, status, share text and team size all come from that entry.
		// Otherwise the defaults come from fightGroupsGood and the product.
		if(selectSpecMap != null && selectSpecMap.size() > 0){
			String priceKey = SPShopUtils.getPriceModelkey(selectSpecMap.values());
			groupPrice = "¥"+SPShopUtils.getGroupprice(priceKey, specPriceMap);
			price = SPShopUtils.getShopprice(priceKey, specPriceMap);
			statusDescText = SPShopUtils.getStatusDesc(priceKey, specPriceMap);
			shareDescText = SPShopUtils.getGroupDesc(priceKey, specPriceMap);
			needer = SPShopUtils.getNeeder(priceKey, specPriceMap);
		}else{
			groupPrice = "¥"+fightGroupsGood.getTeamPrice();
			price = mProduct.getShopPrice();
			statusDescText = fightGroupsGood.getStatusDesc();
			shareDescText = fightGroupsGood.getShareDesc();
			needer = fightGroupsGood.getNeeder();
		}
		// The "¥"-prefixed group price goes through SPUtils.getFirstCharScale to build the styled
		// price text. The same string is also reused on the group-buy button.
		SpannableString bargainSpannableString = SPUtils.getFirstCharScale(activity,groupPrice);
		tvGoodsPrice.setText(bargainSpannableString);

		if (!SPStringUtils.isEmpty(statusDescText)) {
			statusDesc.setText(statusDescText);
			statusDesc.setVisibility(View.VISIBLE);
		} else {
			statusDesc.setVisibility(View.GONE);
		}

		shareDesc.setText(shareDescText);
		// Both buttons carry two lines, e.g. "单独购买\n¥99" and "3人团\n¥79".
		btnNormalBuy.setText("单独购买\n¥" + price);
		btnGroupBuy.setText(needer+"人团\n"+groupPrice);

	}


	/**
	 * The base-class hooks below are left empty because all set-up happens in onCreateView and
	 * initDatas.
	 */
	@Override
	public void initData() {

	}

	@Override
	public void initSubView(View view) {

	}

	@Override
	public void initEvent() {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the bindings made in onCreateView. The promo ImageViews and TextViews are not
		// cleared by this code.
		unbinder.unbind();
	}

	@Override
	public void lazyInit(View rootView, Bundle savedInstanceState) {

	}


	@Override
	public void onClick(View v) {
		// A single handler serves every registered view and picks the action by view id.
		switch(v.getId()){
			case R.id.ll_collect:
				collectGoods();
				break;
			case R.id.btn_enter_store:
				Intent enterIntent = new Intent(getActivity(), SPStoreHomeActivity.class);
				enterIntent.putExtra("storeId", activity.getStore().getStoreId());
				startActivity(enterIntent);
				break;
			case R.id.ll_home:
				gotoHomeSec();
				break;
			case R.id.rule_img:
				// Toggles the rules panel and swaps the arrow icon to match its new state.
				if(ruleLl.getVisibility() == View.VISIBLE){
					ruleLl.setVisibility(View.GONE);
					ruleImg.setImageResource(R.drawable.xuanze);
				}else{
					ruleLl.setVisibility(View.VISIBLE);
					ruleImg.setImageResource(R.drawable.slide_top);
				}
				break;
			case R.id.connect_ll:
				// "0" opens a QQ chat with the store's QQ number, and "1" opens the web
				// customer-service page. Any other value does nothing.
				if(SPServerUtils.getImChoose().equals("0")){
					connectCustomer(activity.getStore().getStoreQQ());
				}else if(SPServerUtils.getImChoose().equals("1")){
					Intent intent = new Intent(activity, SPCommonWebActivity.class);
					String userId = "";
					String nickName = "";
					String headPic = "";
					// Guests send empty user id, nickname and avatar. Only the nickname is
					// URL-encoded when building the query.
					if (SPMobileApplication.getInstance().isLogined()) { //已登录
						SPUser user = SPMobileApplication.getInstance().getLoginUser();
						userId = user.getUserID();
						nickName = user.getNickName();
						headPic = user.getHeadPic();
					}
					String url = SPMobileHttptRequest.BASE_URL + "/index.php?m=Mobile&c=supplier&a=appServiceContact&store_id=" + activity.getStore().getStoreId() + "&goods_id=" + activity.getProduct().getGoodsID() +
							"&user_id=" + userId + "&nickname=" + Uri.encode(nickName) + "&head_pic=" + headPic;
					intent.putExtra("web_url", url);
					startActivity(intent);
				}
				break;
			case R.id.ll_comment:
				// Asks the host to move to its position 2, the page used here for reviews.
				activity.scrollPosition(2);
				break;
			case R.id.btn_normal_buy:
				// Single purchase leaves the group flow and opens the regular product detail
				// screen with the host's goods and item ids.
				Intent normalIntent = new Intent(getActivity(), SPProductDetailActivity.class);
				normalIntent.putExtra("goodsID", activity.getProductId());
				normalIntent.putExtra("itemID", activity.getmItemID());
				getActivity().startActivity(normalIntent);
				break;
			case R.id.btn_group_buy:
				showBottom();
				break;

			default:
				break;
		}
	}

	/*弹出底部拼团选择框*/
	public void showBottom() {
		// Shows the dialog created in initView with the child fragment manager; it is not rebuilt
		// per click.
		dialog.show(getChildFragmentManager(), "tag");//显示
	}


	public void setLoopView() {
		// Each page is rendered by a new NetworkImageHolderView using the host's image URL list.
		List<String> images = activity.getImgUrls();
		//自定义你的Holder，实现更多复杂的界面，不一定是图片翻页，其他任何控件翻页亦可。
		vpItemGoodsImg.setPages(new CBViewHolderCreator() {
			@Override
			public Object createHolder() {
				return new NetworkImageHolderView();
			}
		}, images);
	}


	@Override
	public void onStatucChanged(SlideDetailsLayout.Status status) {
		// While the slide-up details are open, the host's pager is locked and its tabs are
		// replaced by a plain title. Closing restores both.
		if (status == SlideDetailsLayout.Status.OPEN) {
			activity.vp_content.setNoScroll(true);
			activity.tv_title.setVisibility(View.VISIBLE);
			activity.psts_tabs.setVisibility(View.GONE);
		} else {
			activity.vp_content.setNoScroll(false);
			activity.tv_title.setVisibility(View.GONE);
			activity.psts_tabs.setVisibility(View.VISIBLE);
		}
	}

	//刷新收藏按钮状态
	public void refreshCollectButton(){
		// Only the value 1 counts as collected; any other value shows the normal icon.
		if(activity.getProduct().getIsCollect() == 1){
			ivCollect.setImageResource(R.drawable.icon_collect_checked);
		}else{
			ivCollect.setImageResource(R.drawable.collect_normal);
		}
	}

	public void gotoHomeSec(){
		Intent intent = new Intent(activity, SPMainActivity.class);
		// Index 0 is passed as "selectIndex" to SPMainActivity.
		intent.putExtra("selectIndex", 0);
		startActivity(intent);
	}

	//轮播点击事件
	@Override
	public void onItemClick(int i) {
		// The full URL list is stored on the application singleton before the preview starts, and
		// the clicked position is passed as the starting index.
		SPMobileApplication.getInstance().setImageUrl(activity.getImgUrls());
		Intent intent = new Intent(activity, SPImagePreviewActivity.class);
		intent.putExtra("index", i);
		startActivity(intent);
	}

	public void collectGoods(){
		String goodsId = activity.getProduct().getGoodsID();
		//判断登录，若未登录，跳转登录
		if (!SPMobileApplication.getInstance().isLogined()) {
			showToastUnLogin();
			toLoginPage("GroupProductDetail");
			return;
		}
		showLoadingSmallToast();
		SPPersonRequest.collectOrCancelGoodsWithID(goodsId, new SPSuccessListener() {
			@Override
			public void onRespone(String warnMessage, Object resultData) {
				hideLoadingSmallToast();
				showToast(warnMessage);
				// The icon is chosen by exact match of the server message with "收藏成功". Any other
				// success message, including a cancel, shows the normal icon.
				if (warnMessage.equals("收藏成功")) {
					ivCollect.setImageResource(R.drawable.icon_collect_checked);
				} else {
					ivCollect.setImageResource(R.drawable.collect_normal);
				}
			}
		}, new SPFailuredListener(activity) {
			@Override
			public void onRespone(String warnMessage, int errorType) {
				hideLoadingSmallToast();
				// An expired token sends the user to login without a toast; other failures show
				// the server message.
				if (SPUtils.isTokenExpire(errorType)) { //token过期，重新登录
					toLoginPage("GroupProductDetail");
				} else {
					showToast(warnMessage);
				}
			}
		});

	}

	public void connectCustomer(String qq) {
		try {
			// Opens a chat through the mqqwpa URI scheme. If startActivity throws, for example
			// when no app handles the scheme, the user sees the no-QQ message instead.
			String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
			e.printStackTrace();
			showToast(getString(R.string.no_install_qq));
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Must match the registration in onCreate. Stopping the ticker makes any already-posted
		// run() a no-op.
		activity.unregisterReceiver(mSpecChangeReceiver);
		if (runnable != null){
			runnable.stop();
		}
	}

	/**
	 * Listens for the spec-change action. The "spec" extra must be a SerializableMap, and its map
	 * replaces the current selection before prices are redrawn.
	 */
	class SpecChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.belvanex.mall.group.spec_change")) {
				SerializableMap serializableMap = (SerializableMap) intent.getSerializableExtra("spec");
				selectSpecMap = serializableMap.getMap();
				refreshPriceView();
			}
		}
	}

	/**
	 * A one-shot tick that does not repost itself. The next tick is posted by addTeamFounder, and
	 * once stop() is called, run() does nothing.
	 */
	private class CountTimeRunnable implements Runnable{
		private boolean isStop = false;

		private void stop(){
			isStop = true;
		}

		@Override
		public void run() {
			if (!isStop){
				count++;
				addTeamFounder();
			}
		}
	}
    /**
     * These six promo views are filled by ButterKnife.bind in onCreateView, not by initView.
     */
    @BindView(R.id.one_img)
    ImageView oneImg;
    @BindView(R.id.one_txt)
    TextView oneTxt;
    @BindView(R.id.two_img)
    ImageView twoImg;
    @BindView(R.id.two_txt)
    TextView twoTxt;
    @BindView(R.id.three_img)
    ImageView threeImg;
    @BindView(R.id.three_txt)
    TextView threeTxt;
	/**
	 * Requests the three promo texts and images using the goods id held in Static.mGoodsID, not
	 * mProduct. A null response does nothing. Any parsing or binding exception is printed and
	 * swallowed, so the promo views stay as inflated.
	 */
	private void getDataAd() {
		RequestParams requestParams = new RequestParams();
		requestParams.add("goods_id", Static.mGoodsID);
		SPMobileHttptRequest.posts(SPMobileHttptRequest.BASE_URL + "/api/er_kai/goodsJieshao", requestParams, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				if (response != null) {
					try {
						DetailAdBean bean = new Gson().fromJson(response.toString(), DetailAdBean.class);
						oneTxt.setText(bean.getData().getGoods_jieshao_ggy1());
						twoTxt.setText(bean.getData().getGoods_jieshao_ggy2());
						threeTxt.setText(bean.getData().getGoods_jieshao_ggy3());
						// Each image path is appended to BASE_URL, and the image loads through
						// Glide with the fragment's context.
						Glide.with(getContext()).load(SPMobileHttptRequest.BASE_URL + bean.getData().getGoods_jieshao1()).into(oneImg);
						Glide.with(getContext()).load(SPMobileHttptRequest.BASE_URL + bean.getData().getGoods_jieshao2()).into(twoImg);
						Glide.with(getContext()).load(SPMobileHttptRequest.BASE_URL + bean.getData().getGoods_jieshao3()).into(threeImg);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		});

	}

}
