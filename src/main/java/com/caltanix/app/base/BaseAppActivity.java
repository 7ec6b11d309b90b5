/*
 * Base activity for the app's screens. onCreate sets up an optional toolbar, creates the
 * BaseAppViewModel and a permission requester, and registers on the default EventBus until
 * onDestroy. While the activity is in the foreground, incoming CmdMessage events open one of two
 * dialogs that cannot be dismissed by the user: action "101" offers a new sommelier order with
 * accept and reject buttons, and action "202" shows a refusal notice. The package-private methods
 * here cancel a dialog, show progress, ask the view model to refuse the order and toast the
 * result. The class also opens chat screens with the logged-in user's identity, and startLogin
 * logs out and clears the user id.
 */
package com.caltanix.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.biz.app.base.BaseActivity;
import com.biz.app.im.ChatActivity;
import com.biz.app.im.entity.CmdMessage;
import com.biz.app.im.entity.LogoEntity;
import com.biz.app.im.helper.EaseUI;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.PriceUtil;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.util.Utils;
import com.biz.app.widget.CustomDraweeView;
import com.hyphenate.chat.EMClient;
import com.caltanix.app.R;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.response.UserInfo;
import com.caltanix.app.ui.main.MainActivity;
import com.caltanix.app.ui.order.sommelier.SommelierOrderDetailActivity;
import com.caltanix.app.view.CustomerRatingBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.reflect.Field;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;

public class BaseAppActivity extends BaseActivity {
    public BaseAppViewModel viewModel;
    public MaterialDialog refuseDialog;
    public MaterialDialog orderDialog;
    public CmdMessage cmdMessage;
    private RxPermissions permissions;

    /**
     * Clears the inflater's private "mFactorySet" flag by reflection so a second factory can be
     * set. The LayoutFactoryWrapper receives the previous factory and the inflater. If the field
     * is missing or cannot be accessed, the stack trace is printed and the original factory stays
     * in place.
     */
    public static void installLayoutFactory(FragmentActivity activity) {
        LayoutInflater li = activity.getLayoutInflater();
        LayoutInflater.Factory factory = li.getFactory();
        try {
            Field field = LayoutInflater.class.getDeclaredField("mFactorySet");
            field.setAccessible(true);
            field.setBoolean(li, false);
            activity.getLayoutInflater().setFactory(new LayoutFactoryWrapper(factory, li));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the refusal dialog without sending any request. refuseDialog must already have been
     * built by a "202" event.
     */
    void dismissRefuseDialog(View v) {
        refuseDialog.cancel();
    }

    /**
     * Orders whose type equals "banquet" use the banquet refusal call; any other type, or a null
     * type, uses the ordinary one. The dialog is cancelled and the progress indicator shown before
     * the request starts.
     */
    void rejectOrder(CmdMessage msg, View v) {
        refuseDialog.cancel();
        ProgressDialogUtils.show(getActivity(), getString(R.string.progress_title_refuse), true);
        if (msg.orderType != null && msg.orderType.equals("banquet")) {
            viewModel.refuseBanquetOrder(msg.orderId, BanquetRejectCallback.create(this));
        } else {
            viewModel.refuseOrder(msg.orderId, RejectCallback.create(this));
        }
    }

    /**
     * Hides the progress indicator, then toasts "refused successfully" when the flag is true and
     * "refusal failed" otherwise.
     */
    void showRejectResult(Boolean connection) {
        ProgressDialogUtils.hideProgress();
        if (connection) {
            Toast.makeText(this, "拒绝成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "拒绝失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancels the order dialog and opens SommelierOrderDetailActivity, passing the order id and
     * the "SommelierOrder" source tag as extras.
     */
    void openSommelierOrderDetail(CmdMessage msg, View v) {
        orderDialog.cancel();
        Intent intent = new Intent(getActivity(), SommelierOrderDetailActivity.class);
        intent.putExtra("orderId", msg.orderId);
        intent.putExtra("from", "SommelierOrder");
        startActivity(intent);
    }


    private void showAcceptResult(Boolean connection) {
        ProgressDialogUtils.hideProgress();
        if (connection) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Refuses the order offered in the "101" dialog. Unlike rejectOrder, it always uses the
     * ordinary refusal call, whatever the order type.
     */
    void rejectSommelierOrder(CmdMessage msg, View v) {
        orderDialog.cancel();
        ProgressDialogUtils.show(getActivity(), getString(R.string.progress_title_refuse), true);
        viewModel.refuseOrder(msg.orderId, SommelierRejectCallback.create(this));
    }

    void showSommelierRejectResult(Boolean connection) {
        ProgressDialogUtils.hideProgress();
        if (connection) {
            Toast.makeText(this, "拒绝成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "拒绝失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by startLogin when this activity is a MainActivity. It is empty here so subclasses
     * can override it.
     */
    protected void onReturnToMain() {

    }

    /**
     * Chooses the chat screen by package name: the two known application ids load their own
     * ChatActivity by reflection, and any other package uses the library ChatActivity. The
     * caller's id and LogoEntity are attached only when a stored user has a non-zero id. If a
     * class is not found, the stack trace is printed and no screen starts.
     */
    public void startChat(String enterpriseId) {

        try {
            Intent intent = new Intent();
            if (getPackageName().equals("com.caltanix.app")) {
                intent.setClass(getActivity(), Class.forName("com.caltanix.app.ui.chat.ChatActivity"));
            } else if (getPackageName().equals("com.caltanix.sommelier")) {
                intent.setClass(getActivity(), Class.forName("com.caltanix.sommelier.ui.chat.ChatActivity"));
            } else {
                intent.setClass(getActivity(), ChatActivity.class);
            }
            UserInfo userInfo = UserModel.getInstance().getUserInfo();
            if (userInfo != null && userInfo.getId() != 0l) {
                intent.putExtra("KEY_ID", userInfo.getId());
                intent.putExtra("KEY_ENTITY",
                        new LogoEntity((long) userInfo.getId(),
                                        userInfo.getUsername(),
                                        userInfo.getIconpath(),
                                        userInfo.getMobile())
                );
            }
            intent.putExtra("userId", enterpriseId);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the app's chat screen with a prefilled text message. The message puts the given
     * username first, followed by a greeting that asks for sommelier service and a prompt reply;
     * for example, "guest" produces a message beginning "guest,".
     */
    public void sendGreetingMessage(String userId, String username) {

        Intent intent = new Intent(getActivity(), com.caltanix.app.ui.chat.ChatActivity.class);

        UserInfo userInfo = UserModel.getInstance().getUserInfo();
        if (userInfo != null && userInfo.getId() != 0l) {
            intent.putExtra("KEY_ID", userInfo.getId());
            intent.putExtra("KEY_ENTITY",
                    new LogoEntity((long) userInfo.getId(),
                            userInfo.getUsername(),
                            userInfo.getIconpath(),
                            userInfo.getMobile())
            );
        }

        intent.putExtra("userId", userId);

        intent.putExtra("send_message_type", "text");
        intent.putExtra("send_message", String.format("%s,你好。希望你可以为我侍酒师服务,收到消息请尽快联系我。", username));

        startActivity(intent);
    }

    /**
     * Requests the permissions through RxPermissions and passes the granted-or-not result to
     * callback through bindUi. It works only after onCreate has created the requester.
     */
    protected void requestPermissions(Action1<? super Boolean> callback, String... permissions) {
        bindUi(this.permissions.request(permissions), callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
        }

        // The view model has to exist before initViewModel runs and before any dialog button can
        // ask it to refuse an order.
        viewModel = new BaseAppViewModel(this);
        permissions = RxPermissions.getInstance(this);

        initViewModel(viewModel);
        // Registration routes CmdMessage posts to onEventMainThread. onDestroy unregisters before
        // the parent tears down.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Every event is stored, even while the activity is in the background, but dialogs appear only
     * when this is the foreground activity. An order dialog that is still showing is hidden first,
     * so it does not remain under the new one.
     */
    public void onEventMainThread(CmdMessage event) {
        this.cmdMessage = event;

        if (EaseUI.getInstance().isForegroundActivity(this)) {

            if (orderDialog != null && orderDialog.isShowing()) {
                orderDialog.hide();
            }

            // Action "101" with a non-zero order id means a new sommelier order.
            if (event != null && "101".equals(event.action) && event.orderId != 0) {

                View content = LayoutInflater.from(this).inflate(R.layout.app_receive_sommelier_order, null, false);
                Button txtRefuse = (Button) content.findViewById(R.id.btn_refuse);
                Button txtAgree = (Button) content.findViewById(R.id.btn_agree);
                TextView txtSurplusTime = (TextView) content.findViewById(R.id.txt_surplus_time);
                TextView txtUsername = (TextView) content.findViewById(R.id.txt_username);
                TextView txtScore = (TextView) content.findViewById(R.id.txt_score);
                TextView txtLevel = (TextView) content.findViewById(R.id.txt_level);
                TextView txtPrice = (TextView) content.findViewById(R.id.txt_price);
                TextView txtTimeUnit = (TextView) content.findViewById(R.id.txt_time_unit);
                CustomDraweeView imgAvatar = (CustomDraweeView) content.findViewById(R.id.img_avatar);
                CustomerRatingBar ratingBar = (CustomerRatingBar) content.findViewById(R.id.ratingbar);

                txtUsername.setText(event.name);
                if (event.star != null) {
                    // star arrives as a string in tenths: "45" becomes 4.5, is shown as "4.5分" and
                    // is set on the rating bar. A null star shows 0.
                    float star = Float.parseFloat(event.star) / 10;
                    txtScore.setText(star + "分");
                    ratingBar.setStar(star);
                } else {
                    txtScore.setText("0分");
                    ratingBar.setStar(0);
                }
                Time time = new Time();
                // expire is passed to Time.set as epoch milliseconds and formatted as hours and
                // minutes. A deadline at 14:05 local time reads "请在14:05之前付款", meaning "please pay
                // before 14:05".
                time.set(event.expire);
                txtSurplusTime.setText("请在" + time.format("%H:%M") + "之前付款");
                txtLevel.setText("蓝岭认证" + event.level + "级侍酒师");
                // A missing price becomes "0" so parseDouble does not receive null. This changes
                // the event object itself.
                if (event.price == null) {
                    event.price = "0";
                }
                txtPrice.setText(PriceUtil.formatRMB(Double.parseDouble(event.price)));
                txtTimeUnit.setText("/" + event.priceSuffix);

                txtRefuse.setOnClickListener(RejectOrderListener.create(this, event));
                txtAgree.setOnClickListener(AcceptOrderListener.create(this, event));


                // With cancelable(false), the back key and taps outside the dialog do not close
                // it. It stays open until code cancels it.
                orderDialog = new MaterialDialog.Builder(this)
                        .customView(content, false)
                        .cancelable(false)
                        .build();
                orderDialog.show();

                // The avatar loads after the dialog is shown, and the default head image is used
                // for both image options.
                LoadImageUtil.Builder()
                        .load(event.avatar)
                        .defaultBack()
                        .http()
                        .build()
                        .imageOptions(R.mipmap.ic_default_head, R.mipmap.ic_default_head)
                        .displayImage(imgAvatar);

            } else if (event != null && "202".equals(event.action) && event.orderId != 0) {
                // Action "202" with a non-zero order id shows the refusal notice. The compensation
                // ratio is multiplied by 100 and truncated to an int, so 0.25 appears as "25%" in
                // the tips text.
                View content = LayoutInflater.from(this).inflate(R.layout.app_receive_refuse_order, null, false);
                TextView txtLeft = (TextView) content.findViewById(R.id.tv_left);
                TextView txtRight = (TextView) content.findViewById(R.id.tv_right);
                TextView txtInfo = (TextView) content.findViewById(R.id.tv_info);
                TextView txtTips = (TextView) content.findViewById(R.id.tv_tips);

                txtInfo.setText(getString(R.string.dialog_refuse_info, event.name));
                txtTips.setText(getString(R.string.dialog_refuse_tips, (int) (Utils.getFloat(event.compensateRatio) * 100) + "%"));

                txtLeft.setOnClickListener(RejectDialogLeftListener.create(this, event));
                txtRight.setOnClickListener(DismissDialogListener.create(this));

                // A refusal dialog that is still showing is dismissed before it is replaced, so it
                // does not remain on screen.
                if (refuseDialog != null && refuseDialog.isShowing()) {
                    refuseDialog.dismiss();
                }
                refuseDialog = new MaterialDialog.Builder(this)
                        .customView(content, false)
                        .cancelable(false)
                        .build();
                System.out.println("---------------------------------show------------------------------------");
                refuseDialog.show();
            }
        }
    }

    /**
     * The Home key sends the whole task to the back and reports the key as not handled. Every
     * other key goes to the parent.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                moveTaskToBack(true);
                result = false;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * Logs out of the chat client and stores the user info with id 0, so the non-zero id checks in
     * the chat starters leave out the identity extras. It expects UserModel to hold user info.
     * Then it either calls onReturnToMain when this is a MainActivity, or starts MainActivity and
     * finishes this activity.
     */
    @Override
    public void startLogin() {
        EMClient.getInstance().logout(true);

        UserInfo info = UserModel.getInstance().getUserInfo();
        info.setId(0L);
        UserModel.getInstance().setUserInfo(info);
        if (this instanceof MainActivity) {
            onReturnToMain();
        } else {

            startActivityClass(MainActivity.class);
            finish();
        }

    }

}
