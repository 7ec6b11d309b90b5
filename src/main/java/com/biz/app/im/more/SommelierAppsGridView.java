/*
 * Builds the chat "more" panel: a grid of ten tiles, each pairing an icon and label with a click
 * handler. Most handlers launch a screen through the hosting fragment, so results return to that
 * fragment under a ChatViewFragment request code. The sommelier-order tile instead creates an
 * order through the fragment's view model and sends it as a chat message. setFragment must be
 * called before any tile is tapped, since every handler reads fragment; the camera handler stores
 * a URI that the host reads back through getUri.
 */
package com.biz.app.im.more;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.biz.app.R;
import com.biz.app.base.BaseFragment;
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

import java.util.ArrayList;

import rx.functions.Action1;

public class SommelierAppsGridView extends AppsGridView
{
	public SommelierAppsGridView(Context context)
	{
		// Passes null attributes to the two-argument constructor, so both paths inflate the layout
		// and build the grid.
		this(context, null);
	}

	public SommelierAppsGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// The layout is inflated into this view before init runs, because init looks up the grid
		// inside the inflated view.
		LayoutInflater i = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = i.inflate(R.layout.view_apps, this);
		init();
	}


	/** 照相 */
	private void onPictureClick(View v)
	{
		// The choice index from the item list is forwarded to onPhotoChooseSelected, which maps
		// each index to an action.
		MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
		builder.items(R.array.array_photo_choose);
		builder.itemsCallback((dialog, itemView, which, text) ->
				onPhotoChooseSelected(dialog, itemView, which, text));
		builder.build().show();
	}

	/** 定位 */
	private void onLocationClick(View view)
	{
		Intent intent = new Intent(fragment.getActivity(), MapActivity.class);
		// The MapFragment class is passed as an extra under KEY_FRAGMENT to tell MapActivity which
		// fragment to show.
		intent.putExtra("KEY_FRAGMENT", MapFragment.class);
		// Starting from the fragment rather than the activity sends the result to the fragment
		// under REQUEST_LOCATION.
		fragment.startActivityForResult(intent, ChatViewFragment.REQUEST_LOCATION);
	}

	/** 推荐饭 */
	private void onMealClick(View v)
	{
		try
		{
			// The activity class is loaded by name at runtime; if loading fails, the exception is
			// caught and the tap has no effect.
			Intent intent = new Intent(fragment.getActivity(), Class.forName("com.caltanix.sommelier.ui.product" +
					".recommend.IMRecommendActivity_"));
			// This tile and the wine tile open the same activity and differ only in this type
			// extra and the request code.
			intent.putExtra("type", "10003");
			fragment.startActivityForResult(intent, ChatViewFragment.REQUEST_MEAL);
		} catch (Exception e)
		{
		}
	}

	/** 推荐酒 */
	private void onWineClick(View v)
	{
		try
		{
			Intent intent = new Intent(fragment.getActivity(), Class.forName("com.caltanix.sommelier.ui.product" +
					".recommend.IMRecommendActivity_"));
			intent.putExtra("type", "10001");
			fragment.startActivityForResult(intent, ChatViewFragment.REQUEST_WINE);
		} catch (Exception e)
		{
		}

	}

	/** 请求侍酒师 */
	private void onSommelierClick(View v)
	{
		try
		{
			Intent intent = new Intent(fragment.getActivity(), Class.forName("com.caltanix.sommelier.ui.product" +
					".recommend.SommelierListActivity"));
			fragment.startActivityForResult(intent, ChatViewFragment.REQUEST_SOMMELIER);
		} catch (Exception e)
		{
		}
	}

	/** 请求派对 */
	private void onPartyClick(View v)
	{
		try
		{
			Intent intent = new Intent(fragment.getActivity(), Class.forName("com.caltanix.sommelier.ui.sommelier" +
					".PartyListActivity_"));
			// Only a ChatViewFragment host adds extras. toChatUsername must parse as a long,
			// otherwise the NumberFormatException is caught and nothing starts.
			if (fragment instanceof ChatViewFragment)
			{
				intent.putExtra("customerId", Long.parseLong(((ChatViewFragment) fragment).toChatUsername));
				// isOrder false separates this tile from the party-order tile, which opens the
				// same list with true.
				intent.putExtra("isOrder", false);
			}
			fragment.startActivityForResult(intent, ChatViewFragment.REQUEST_PART);
		} catch (Exception e)
		{
		}
	}

	/** 点饭 */
	private void onMealOrderClick(View v)
	{
		try
		{
			Intent intent = new Intent(fragment.getActivity(), Class.forName("com.caltanix.sommelier.ui.product" +
					".ProductNewActivity"));
			fragment.startActivity(intent);
		} catch (Exception e)
		{
		}

	}

	/** 点酒 */
	private void onWineOrderClick(View v)
	{
		try
		{
			Intent intent = new Intent(fragment.getActivity(), Class.forName("com.caltanix.sommelier.ui.product" +
					".ProductNewActivity"));
			// The index extra of 1 sets the wine-order tile apart from the meal-order tile, which
			// opens the same activity without it.
			intent.putExtra("index", 1);
			fragment.startActivity(intent);
		} catch (Exception e)
		{
		}
	}

	/** 侍酒师订单 */
	private void onSommeliarOrderClick(View v)
	{
		if (fragment instanceof ChatViewFragment)
		{
			final ChatViewFragment chatFragment = (ChatViewFragment) fragment;
			// Creates an order only when the chat partner id is non-empty and the user id is
			// nonzero; otherwise the tap does nothing.
			if (chatFragment.toChatUsername != null && !"".equals(chatFragment.toChatUsername) && chatFragment.userId != 0L)
			{
				ProgressDialogUtils.show(getContext(), getContext().getString(R.string.dialog_create_order), true);
				chatFragment.mSommelierOrderViewModel.createSommelierOrder(Long.parseLong(chatFragment.toChatUsername), "",
						chatFragment.userId, new Action1<Boolean>()
						{
							@Override
							public void call(Boolean aBoolean)
							{
								// The progress dialog is hidden on both success and failure; a
								// false result shows no message.
								ProgressDialogUtils.hideProgress();
								if (aBoolean)
								{
									Toast.makeText(getContext(), "创建订单成功", Toast.LENGTH_SHORT).show();
									// The created order's details are read from the view model
									// only after it reports success.
									SommelierOrderInfo orderInfo = chatFragment.mSommelierOrderViewModel
											.getSommelierOrderInfo();
									OrderBean order = new OrderBean();

									LogoEntity userData = chatFragment.logoEntity;
									order.title = userData.username;
									// The order title shows orderCode, while the detail link below
									// uses orderId.
									order.order_title = String.valueOf(orderInfo.orderCode);
									order.price = PriceUtil.formatRMB(orderInfo.amount);
									// The image URL comes from the partner's icon path, with a
									// default image set as fallback.
									order.img_url = LoadImageUtil.Builder().load(userData.iconpath).defaultBack()
											.getImageLoadUrl();
									order.url = "http://domain/redirect?target=orderDetail&id=" +
											orderInfo.orderId + "&orderType=sommelier";
									order.order_type = "sommelier";
									order.msg_type = "sommelier";
									// The filled order is handed back to the chat fragment to be
									// sent as a message.
									chatFragment.sendOrderMessage(order);

								}
							}
						});
			}
		}
	}

	/** 派对订单 */
	private void onPartyOrderClick(View v)
	{
		try
		{
			Intent intent = new Intent(fragment.getActivity(), Class.forName("com.caltanix.sommelier.ui.sommelier" +
					".PartyListActivity_"));
			if (fragment instanceof ChatViewFragment)
			{
				intent.putExtra("customerId", Long.parseLong(((ChatViewFragment) fragment).toChatUsername));
				intent.putExtra("isOrder", true);
			}
			fragment.startActivityForResult(intent, ChatViewFragment.REQUEST_PART_ORDER);
		} catch (Exception e)
		{
		}
	}

	private void onPhotoChooseSelected(MaterialDialog dialog, View itemView, int which, CharSequence text)
	{
		// The indexes follow the order of R.array.array_photo_choose: 0 opens the camera, 1 opens
		// the gallery, and 2 closes the dialog.
		switch (which)
		{
			case 0:
				// Only the camera path updates uri, so after a gallery choice getUri still returns
				// the URI from the last camera choice.
				uri = Utils.goCamera(fragment);
				break;
			case 1:
				Utils.goGallery(fragment);
				break;
			case 2:
				dialog.dismiss();
				break;
		}
	}

	@Override
	public Uri getUri()
	{
		return uri;
	}

	@Override
	protected void init()
	{

		GridView gvApps = (GridView) view.findViewById(R.id.gv_apps);

		// The order of tiles in this list sets their order in the grid. The sixth through tenth
		// tiles reuse icon_wine.
		ArrayList<AppBean> data = new ArrayList<>();
		data.add(new AppBean(R.drawable.icon_picture, getResources().getString(R.string.text_picture), v -> onPictureClick
				(v)));
		data.add(new AppBean(R.drawable.icon_location, getResources().getString(R.string.text_location), v ->
				onLocationClick(v)));
		data.add(new AppBean(R.drawable.icon_meal, getResources().getString(R.string.text_meal), v -> onMealClick(v)));
		data.add(new AppBean(R.drawable.icon_wine, getResources().getString(R.string.text_wine), v -> onWineClick(v)));
		data.add(new AppBean(R.drawable.icon_wine, getResources().getString(R.string.text_sommelier), v ->
				onSommelierClick(v)));
		data.add(new AppBean(R.drawable.icon_wine, getResources().getString(R.string.text_party), v -> onPartyClick
				(v)));
		data.add(new AppBean(R.drawable.icon_wine, getResources().getString(R.string.text_meal_order), v ->
				onMealOrderClick(v)));
		data.add(new AppBean(R.drawable.icon_wine, getResources().getString(R.string.text_wine_order), v ->
				onWineOrderClick(v)));
		data.add(new AppBean(R.drawable.icon_wine, getResources().getString(R.string.text_sommeliar_order), v ->
				onSommeliarOrderClick(v)));
		data.add(new AppBean(R.drawable.icon_wine, getResources().getString(R.string.text_party_order), v ->
				onPartyOrderClick(v)));
		// The adapter renders each AppBean's icon and label and attaches its click handler.
		ChattingAppsAdapter adapter = new ChattingAppsAdapter(getContext(), data);

		gvApps.setAdapter(adapter);
	}

	@Override
	public void setFragment(BaseFragment fragment)
	{
		// This must be called before any tile is tapped, because every handler uses fragment to
		// start activities or reach the chat state.
		this.fragment = fragment;
	}
}
