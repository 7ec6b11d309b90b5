/*
 * A WebViewActivity subclass that sets the toolbar title from the intent and turns parameter maps
 * sent by the page into native screen launches. setKeyTarget reads the "target" key, and for the
 * shop, wine and two sommelier targets it opens the matching detail screen with the "id" value
 * parsed as a long. For "orderDetail" it also needs "orderType" to choose the order detail screen
 * and its "from" tag.
 */
package com.caltanix.app.ui.webview;

import android.content.Intent;
import android.os.Bundle;

import com.caltanix.app.ui.chat.ShopDetailActivity;
import com.caltanix.app.ui.chat.WineDetailActivity;
import com.caltanix.app.ui.order.OrderDetailActivity;
import com.caltanix.app.ui.order.sommelier.SommelierOrderDetailActivity;
import com.caltanix.app.ui.sommelier.SommelierDetailActivity;

import java.util.Map;

public class WebViewActivity extends com.biz.app.scheme.WebViewActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without EXTRA_TITLE, the toolbar title is left untouched here.
    if (null != getIntent()) {
      if (getIntent().hasExtra(Intent.EXTRA_TITLE)) {
        String title = getIntent().getStringExtra(Intent.EXTRA_TITLE);
        mToolbar.setRealTitle(this, title);
      }
    }
  }

  @Override
  public void setKeyTarget(Map<String, String> params) {
    //页面跳转
    Intent intent = new Intent();
    // A missing or unknown target matches no branch, so nothing is launched.
    String targetActivity = params.get("target");
    if ("shopStore".equals(targetActivity)) {
      //商家
      intent.setClass(this, ShopDetailActivity.class);
      String id = params.get("id");
      if (null != id && !"".equals(id)) {
        // Long.parseLong throws NumberFormatException for a non-numeric id such as "12a", while a
        // null or empty id just skips the launch.
        intent.putExtra("ID", Long.parseLong(id));
        startActivity(intent);
      }
    } else if ("wine".equals(targetActivity)) {
      //品鉴酒
      intent.setClass(this, WineDetailActivity.class);
      String id = params.get("id");
      if (null != id && !"".equals(id)) {
        intent.putExtra("ID", Long.parseLong(id));
        startActivity(intent);
      }
    } else if ("sommelier".equals(targetActivity)) {
      //专家咨询
      intent.setClass(this, SommelierDetailActivity.class);
      String id = params.get("id");
      if (null != id && !"".equals(id)) {
        intent.putExtra("from", "SommelierDetail");
        intent.putExtra("sommelierId", Long.parseLong(id));
        startActivity(intent);
      }
    } else if ("majorSommelier".equals(targetActivity)) {
      //专家助理
      intent.setClass(this, SommelierDetailActivity.class);
      String id = params.get("id");
      if (null != id && !"".equals(id)) {
        // Both sommelier targets open the same screen and differ only in the from extra,
        // SommelierDetail versus BanquetDetail.
        intent.putExtra("from", "BanquetDetail");
        intent.putExtra("sommelierId", Long.parseLong(id));
        startActivity(intent);
      }
    } else if ("orderDetail".equals(targetActivity)) {
      String id = params.get("id");
      if (null != id && !"".equals(id)) {
        String orderType = params.get("orderType");
        if (null != orderType && !"".equals(orderType)) {
          // For example, id "42" with orderType "wine" gives orderId 42, OrderDetailActivity and
          // from WineOrder.
          intent.putExtra("orderId", Long.parseLong(id));
          if (orderType.equals("shopStore")) {//代金券订单
            intent.setClass(this, OrderDetailActivity.class);
            intent.putExtra("from", "ShopVoucherOrder");
          } else if (orderType.equals("wine")) {//品鉴酒订单
            intent.setClass(this, OrderDetailActivity.class);
            intent.putExtra("from", "WineOrder");
          } else if (orderType.equals("sommelier")) {//专家咨询
            intent.setClass(this, SommelierOrderDetailActivity.class);
            intent.putExtra("from", "SommelierOrder");
          } else if (orderType.equals("banquet")) {//专家助理订单
            intent.setClass(this, SommelierOrderDetailActivity.class);
            intent.putExtra("from", "BanquetOrder");
          } else {
            // An unrecognised orderType returns before startActivity, so the orderId extra already
            // put on the intent is discarded.
            return;
          }
          startActivity(intent);
        }
      }

    }
  }
}
