/*
 * Builds a paged grid of chat actions: picture, location, wine recommendation, sommelier list,
 * wine order and sommelier order on page one, plus a banquet order on page two only in
 * professional mode. Each action is an AppBean that pairs an icon and a label with a click
 * handler. Most handlers act on the inherited fragment by starting an activity whose result
 * returns to it under a ChatViewFragment request code. init gathers the pages and hands them to a
 * non-looping ConvenientBanner. Its AppsViewHolder turns each page's list into a GridView.
 */
package com.biz.app.im.more;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.convenientbanner.holder.Holder;
import com.biz.app.R;
import com.biz.app.entity.SommelierOrderInfo;
import com.biz.app.im.ChatViewFragment;
import com.biz.app.im.entity.LogoEntity;
import com.biz.app.im.entity.OrderBean;
import com.biz.app.map.MapActivity;
import com.biz.app.map.MapFragment;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.PriceUtil;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.util.Utils;
import com.biz.app.widget.CustomDraweeView;
import com.biz.app.widget.viewpagerindicator.ConvenientBanner;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ViewPagerAppsGridView extends AppsGridView {

	private ConvenientBanner mAppsPager;
	/**
	 * Set only by the three-argument constructor; while false, page two has no actions and is left
	 * out of the pager.
	 */
	private boolean isProfessional;
	private Context context;

	public ViewPagerAppsGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater)context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.viewpager_apps, this);
		init();
	}

	/**
	 * isProfessional is assigned before init runs, because init reads it when deciding whether a
	 * second page exists.
	 */
	public ViewPagerAppsGridView(Context context, AttributeSet attrs, boolean isProfessional) {
		super(context, attrs);
		this.isProfessional = isProfessional;
		this.context = context;
		LayoutInflater inflater = (LayoutInflater)context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.viewpager_apps, this);
		init();
	}

	/**
	 * Each handler reads fragment when tapped, not when built, so the inherited fragment must be
	 * set before any tap.
	 */
	private ArrayList<AppBean> getPageOneAppBeens() {
		ArrayList<AppBean> resultBeens = new ArrayList<>();
		resultBeens.add(new AppBean(R.drawable.ic_vector_photo, getResources().getString(R.string.text_picture), view -> {
			MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
			builder.items(R.array.array_photo_choose);
			// which is the position in array_photo_choose: 0 opens the camera and stores its
			// returned uri in the inherited uri field, 1 opens the gallery, 2 only closes the
			// dialog.
			builder.itemsCallback((dialog, itemView, which, text) -> {
				switch (which) {
					case 0:
						uri = Utils.goCamera(fragment);
						break;
					case 1:
						Utils.goGallery(fragment);
						break;
					case 2:
						dialog.dismiss();
						break;
					default:
						break;
				}
			});
			builder.build().show();
		}));
		resultBeens.add(new AppBean(R.drawable.ic_vector_location, getResources().getString(R.string.text_location), view -> {
			Intent openMapIntent = new Intent(fragment.getActivity(), MapActivity.class);
			// The map activity is told which fragment class to show; the picked location comes
			// back to the fragment under REQUEST_LOCATION.
			openMapIntent.putExtra("KEY_FRAGMENT", MapFragment.class);
			fragment.startActivityForResult(openMapIntent, ChatViewFragment.REQUEST_LOCATION);
		}));
		resultBeens.add(new AppBean(R.drawable.ic_vector_winex, getResources().getString(R.string.text_wine), view -> {
			try {
				// The target activity is resolved by name at runtime; if it can't be loaded, the
				// exception is caught and the tap does nothing.
				Intent intent = new Intent(fragment.getActivity(), Class.forName("com.caltanix.sommelier.ui.product.recommend.IMRecommendActivity"));
				intent.putExtra("type", "10001");
				fragment.startActivityForResult(intent, ChatViewFragment.REQUEST_WINE);
			} catch (Exception e) {
			}
		}));
		resultBeens.add(new AppBean(R.drawable.ic_vector_sommelier, getResources().getString(R.string.text_sommelier), view -> {
			try {
				Intent intent = new Intent(fragment.getActivity(), Class.forName("com.caltanix.sommelier.ui.product.recommend.SommelierListActivity"));
				fragment.startActivityForResult(intent, ChatViewFragment.REQUEST_SOMMELIER);
			} catch (Exception e) {
			}
		}));
		resultBeens.add(new AppBean(R.drawable.ic_vector_wine_order, getResources().getString(R.string.text_wine_order), view -> {
			try {
				Intent intent = new Intent(fragment.getActivity(), Class.forName("com.caltanix.sommelier.ui.product.ProductNewActivity_"));
				// Started without a request code, so no result comes back to the chat.
				fragment.startActivity(intent);
			} catch (Exception e) {
			}
		}));
		resultBeens.add(new AppBean(R.drawable.ic_vector_sommelier_order, getResources().getString(R.string.text_sommeliar_order), view -> {
			if (fragment instanceof ChatViewFragment) {
				final ChatViewFragment chatFragment = (ChatViewFragment) fragment;
				String toChatUsername = chatFragment.toChatUsername;
				// A null or empty peer name, or a userId of 0, means the chat lacks what the order
				// needs, so nothing happens.
				if (toChatUsername == null || "".equals(toChatUsername) || chatFragment.userId == 0) {
					//数据异常
				} else {
					ProgressDialogUtils.show(getContext(), getContext().getString(R.string.dialog_create_order), true);
					//创建品酒师订单
					chatFragment.mSommelierOrderViewModel.createSommelierOrder(Long.parseLong(toChatUsername), "", chatFragment.userId, new Action1<Boolean>() {
						@Override
						public void call(Boolean aBoolean) {
							// The progress dialog is hidden on both outcomes; on false nothing
							// else happens.
							ProgressDialogUtils.hideProgress();
							if (aBoolean) {
								Toast.makeText(getContext(), "创建订单成功", Toast.LENGTH_SHORT).show();
								// Reads the order the view model kept after creating it and builds
								// an order card: peer name and avatar from logoEntity, order code
								// as title, amount formatted as RMB, and a detail URL carrying
								// orderId and the sommelier order type.
								SommelierOrderInfo sommelierOrderInfo = chatFragment.mSommelierOrderViewModel.getSommelierOrderInfo();
								OrderBean orderBean = new OrderBean();
								LogoEntity logoEntity = chatFragment.logoEntity;
								orderBean.title = logoEntity.username;
								orderBean.order_title = String.valueOf(sommelierOrderInfo.orderCode);
								orderBean.price = PriceUtil.formatRMB(sommelierOrderInfo.amount);
								orderBean.img_url = LoadImageUtil.Builder().load(logoEntity.iconpath).defaultBack().getImageLoadUrl();
								orderBean.url = "http://domain/redirect?target=orderDetail&id=" + sommelierOrderInfo.orderId + "&orderType=sommelier";
								orderBean.order_type = "sommelier";
								orderBean.msg_type = "order";
								chatFragment.sendOrderMessage(orderBean);
							}
						}
					});
				}
			}
		}));
		return resultBeens;
	}

	private ArrayList<AppBean> getPageTwoAppBeens() {
		ArrayList<AppBean> resultBeens = new ArrayList<>();
		if (isProfessional) {
			resultBeens.add(new AppBean(R.drawable.ic_vector_banquet_order, getResources().getString(R.string.text_party_order), view -> {
				try {
					Intent intent = new Intent(fragment.getActivity(), Class.forName("com.caltanix.sommelier.ui.sommelier.PartyListActivity_"));
					if (fragment instanceof ChatViewFragment) {
						// This parse sits inside the try, so a non-numeric peer name cancels the
						// tap silently; outside a ChatViewFragment the list opens with no customer
						// extras.
						intent.putExtra("customerId", Long.parseLong(((ChatViewFragment) fragment).toChatUsername));
						intent.putExtra("isOrder", true);
					}
					fragment.startActivityForResult(intent, ChatViewFragment.REQUEST_PART_ORDER);
				} catch (Exception e) {
				}
			}));
		}
		return resultBeens;
	}

	@Override
	protected void init() {
		mAppsPager = (ConvenientBanner) view.findViewById(R.id.viewpager);
		ArrayList<AppBean> pageOneAppBeens = getPageOneAppBeens();
		ArrayList<List<AppBean>> allData = new ArrayList<>();
		allData.add(pageOneAppBeens);
		ArrayList<AppBean> pageTwoAppBeens = getPageTwoAppBeens();
		// Page two is added only when it has an action, so a non-professional view shows exactly
		// one page.
		if (!pageTwoAppBeens.isEmpty()) {
			allData.add(pageTwoAppBeens);
		}
		// Each page gets its own AppsViewHolder; setCanLoop(false) stops swiping past the last
		// page from wrapping back to the first.
		mAppsPager.setPages(AppsViewHolder::new, allData)
				.setPointViewVisible(false)
				.setPageIndicator(new int[]{R.drawable.ic_page_indicator_black, R.drawable.ic_page_indicator_black_focus})
				.setPageIndicatorAlign(com.bigkoo.convenientbanner.ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
				.setCanLoop(false);
	}

	/**
	 * UpdateUI uses the gridView that createView stored, so createView must run first on the same
	 * holder.
	 */
	class AppsViewHolder implements Holder<List<AppBean>> {
		private CustomDraweeView icon;
		private TextView tvName;
		private GridView gridView;

		@Override
		public void UpdateUI(Context context, int position, List<AppBean> data) {
			// The adapter gets a fresh copy of the page list rather than the list the banner
			// holds.
			GridviewAppsAdapter mGridAdapter = new GridviewAppsAdapter(context, new ArrayList<>(data));
			gridView.setAdapter(mGridAdapter);
		}

		@Override
		public View createView(Context context) {
			View gridItemView = LayoutInflater.from(context)
					.inflate(R.layout.pager_apps_grid_item, null, false);
			gridView = (GridView) gridItemView.findViewById(R.id.gv_apps);
			return gridItemView;
		}
	}
}
