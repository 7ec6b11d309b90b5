/*
 * Opens the address list from the user tab of a logged-in user, then adds, edits, makes default
 * and deletes an address. Each change is checked twice: in the rows, scrolled to one by one, and
 * in the list the server returns. Other tests pick an address for the pay screen, refuse a
 * ten-digit phone and search places on the map screen, whose choice comes back in the result
 * intent. Answers arrive on the main looper, so every step that depends on the server goes through
 * waitFor.
 */
package com.caltanix.app.ui.address;

import static com.caltanix.app.Screens.click;
import static com.caltanix.app.Screens.handBack;
import static com.caltanix.app.Screens.open;
import static com.caltanix.app.Screens.opened;
import static com.caltanix.app.Screens.row;
import static com.caltanix.app.Screens.tap;
import static com.caltanix.app.Screens.text;
import static com.caltanix.app.Screens.texts;
import static com.caltanix.app.Screens.type;
import static com.caltanix.app.Screens.userTab;
import static com.caltanix.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import com.biz.app.im.entity.LocationEntity;
import com.biz.app.invoice.model.ConsigneeAddressInfo;
import com.biz.app.map.address.SelectAddressActivity;
import com.biz.app.model.db.DatabaseLoader;
import com.biz.app.widget.ConsigneeAddressSelectDialog;
import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.Screens;
import com.caltanix.app.TestServer;
import com.caltanix.app.application.BizApplication;
import com.caltanix.app.model.entity.ConsigneeAddressModel;
import com.caltanix.app.Screens.Screen;
import com.caltanix.app.ui.order.OrderPayActivity;
import com.caltanix.app.util.AppInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Managing consignee addresses from the user tab, picking one for the pay screen, and a place from the map search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BizApplication.class)
public class AddressScreensTest {

    /**
     * withUser logs the seeded user in before each test and out after it. That user starts with
     * two addresses, the default one first.
     */
    @Rule
    public final TestServer server = TestServer.withUser();

    /**
     * The rows come from a request, so the list is returned only once its adapter holds at least
     * one row.
     */
    private static Screen<ConsigneeAddressActivity> myAddresses() {
        Screen<ConsigneeAddressActivity> list = open(userTab(), R.id.address, ConsigneeAddressActivity.class);
        waitFor("the addresses", () -> rows(list.activity).getAdapter().getItemCount() > 0);
        return list;
    }

    private static RecyclerView rows(ConsigneeAddressActivity activity) {
        // The list view wraps the RecyclerView that holds the rows.
        return ((SuperRecyclerView) activity.findViewById(R.id.recyclerview)).getRecyclerView();
    }

    /** The row of the address (whole text: province, city, district, street). */
    private static View rowOf(ConsigneeAddressActivity activity, String address) {
        // Matches the whole text of each row's address view while scrolling through every
        // position, and throws an AssertionError when no row shows the text.
        return row(rows(activity), R.id.txt_address, address);
    }

    /** The user's addresses as the server keeps them now, the default first. */
    private static List<String> stored() {
        // Reads the server's list rather than the screen. A leading * marks the default, and
        // getAddress holds only the street part, without province, city and district.
        List<String> addresses = new ArrayList<>();
        for (ConsigneeAddressInfo info : TestServer.await(ConsigneeAddressModel.getConsigneeAddressList()).data) {
            addresses.add((info.isDefaultAddress() ? "*" : "") + info.getAddress());
        }
        return addresses;
    }

    /** Picks province, city and district in the region dialog by turning its wheels, then 完成. */
    private static void pickRegion(Activity edit, int province, int city, int district) {
        // The wheels are turned province first, then city, then district, and 完成 writes the region
        // into the edit screen's region text.
        click(edit, R.id.tv_select_address);
        ConsigneeAddressSelectDialog dialog = (ConsigneeAddressSelectDialog) ShadowDialog.getLatestDialog();
        turn(dialog, R.id.npProvince, province);
        turn(dialog, R.id.npCity, city);
        turn(dialog, R.id.npDistrict, district);
        tap(dialog.findViewById(R.id.btnFinished));
    }

    private static void turn(ConsigneeAddressSelectDialog dialog, int wheel, int value) {
        NumberPicker picker = (NumberPicker) dialog.findViewById(wheel);
        int old = picker.getValue();
        picker.setValue(value);
        // NumberPicker.setValue does not call the picker's change listener, so the dialog's
        // onValueChange is called with the old and new value, as a turn by hand would trigger.
        dialog.onValueChange(picker, old, value);
    }

    private static Screen<EditConsigneeAddressActivity> saveAndReturn(Screen<EditConsigneeAddressActivity> edit,
                                                                      ConsigneeAddressActivity list) {
        // Saving goes through the server, so the screen finishes only once the server has
        // answered. handBack then gives the result to the list, and the caller waits for the list
        // to change.
        click(edit.activity, R.id.btn_save);
        waitFor("the address to be saved", edit.activity::isFinishing);
        handBack(edit, list);
        return edit;
    }

    @Test
    public void addAnAddressMakeItTheDefaultEditItAndDeleteIt() {
        Screen<ConsigneeAddressActivity> list = myAddresses();
        assertEquals(2, rows(list.activity).getAdapter().getItemCount());

        Screen<EditConsigneeAddressActivity> add = open(list.activity, R.id.btn_add_address, EditConsigneeAddressActivity.class);
        type(add.activity, R.id.et_consignee, "李醒酒");
        type(add.activity, R.id.et_phone, "13900139002");
        // These are wheel indexes: province 3, city 0 and district 2 give the region asserted
        // next, shown with spaces. The row joins the same parts without spaces before the street.
        pickRegion(add.activity, 3, 0, 2);
        assertEquals("浙江省 杭州市 西湖区", text(add.activity.getWindow().getDecorView(), R.id.tv_select_address));
        type(add.activity, R.id.et_address, "文三路90号");
        saveAndReturn(add, list.activity);
        waitFor("the new address in the list", () -> rows(list.activity).getAdapter().getItemCount() == 3);
        View added = rowOf(list.activity, "浙江省杭州市西湖区文三路90号");
        assertEquals("李醒酒", text(added, R.id.txt_name));
        // A new address is not the default until its box is ticked.
        assertFalse(((CheckBox) added.findViewById(R.id.cb_default)).isChecked());

        tap(added.findViewById(R.id.cb_default));
        // Ticking the box makes the address the default on the server, and the list then shows the
        // default first, so the wait watches the first row's text.
        waitFor("the new default first", () -> "浙江省杭州市西湖区文三路90号".equals(texts(rows(list.activity), R.id.txt_address).get(0)));
        assertTrue(((CheckBox) rowOf(list.activity, "浙江省杭州市西湖区文三路90号").findViewById(R.id.cb_default)).isChecked());
        assertEquals(Arrays.asList("*文三路90号", "中关村大街27号中关村大厦8层", "三里屯路19号院3号楼1单元502"), stored());

        tap(rowOf(list.activity, "浙江省杭州市西湖区文三路90号").findViewById(R.id.txt_edit));
        // The edit link sits inside a row, so the screen it starts is picked up with opened rather
        // than open.
        Screen<EditConsigneeAddressActivity> edit = opened(list.activity, EditConsigneeAddressActivity.class);
        assertEquals("李醒酒", text(edit.activity.getWindow().getDecorView(), R.id.et_consignee));
        assertEquals("浙江省 杭州市 西湖区", text(edit.activity.getWindow().getDecorView(), R.id.tv_select_address));
        // the region dialog opens on the address's own region: 完成 without turning a wheel keeps it
        click(edit.activity, R.id.tv_select_address);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnFinished));
        assertEquals("浙江省 杭州市 西湖区", text(edit.activity.getWindow().getDecorView(), R.id.tv_select_address));
        type(edit.activity, R.id.et_address, "文三路100号");
        saveAndReturn(edit, list.activity);
        waitFor("the changed address", () -> texts(rows(list.activity), R.id.txt_address).contains("浙江省杭州市西湖区文三路100号"));
        assertEquals(Arrays.asList("*文三路100号", "中关村大街27号中关村大厦8层", "三里屯路19号院3号楼1单元502"), stored());

        tap(rowOf(list.activity, "浙江省杭州市西湖区文三路100号").findViewById(R.id.txt_delete));
        // Deleting asks first, and only the positive choice removes the address, both on screen
        // and on the server.
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.txt_positive));
        waitFor("the address to leave the list", () -> rows(list.activity).getAdapter().getItemCount() == 2);
        assertFalse(texts(rows(list.activity), R.id.txt_address).contains("浙江省杭州市西湖区文三路100号"));
        assertEquals(2, stored().size());
    }

    @Test
    public void pickingAnAddressReturnsItToThePayScreen() {
        // The pay screen is built only after the app is initialised, Fresco is set up (only when
        // hasBeenInitialized says it is not yet) and the database is loaded.
        AppInitializer.initialize(RuntimeEnvironment.getApplication());
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        DatabaseLoader.init();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class);
        intent.putExtra("orderId", 100001L);
        intent.putExtra("from", "WineOrderSettle");
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        // The address view may not exist yet when setup returns, so the test waits until
        // findViewById finds it.
        waitFor("the pay screen's address", () -> pay.findViewById(R.id.tvConsigneeAddress) != null);

        View address = pay.findViewById(R.id.tvConsigneeAddress);
        // The click listener may sit on a parent of the text, so the loop climbs to the first view
        // that has one. It relies on such a parent existing.
        while (!address.hasOnClickListeners()) {
            address = (View) address.getParent();
        }
        tap(address);
        Screen<ConsigneeAddressActivity> pick = opened(pay, ConsigneeAddressActivity.class);
        waitFor("the addresses", () -> rows(pick.activity).getAdapter().getItemCount() == 2);
        // During a pick, tapping a whole row chooses its address and finishes the list.
        tap(rowOf(pick.activity, "北京市北京市海淀区中关村大街27号中关村大厦8层"));
        // The result code is 1, not Activity.RESULT_OK, which is -1.
        assertEquals(1, shadowOf(pick.activity).getResultCode());
        handBack(pick, pay);

        View payView = pay.getWindow().getDecorView();
        // After handBack, the pay screen shows the chosen address together with its consignee's
        // name and phone.
        assertEquals("北京市北京市海淀区中关村大街27号中关村大厦8层", text(payView, R.id.tvConsigneeAddress));
        assertEquals("王品鉴", text(payView, R.id.tvConsigneeName));
        assertEquals("13800138001", text(payView, R.id.tvConsigneePhone));
    }

    @Test
    public void aPhoneNumberOfTenDigitsIsRefusedWithItsMessage() {
        Screen<ConsigneeAddressActivity> list = myAddresses();
        Screen<EditConsigneeAddressActivity> add = open(list.activity, R.id.btn_add_address, EditConsigneeAddressActivity.class);
        type(add.activity, R.id.et_consignee, "李醒酒");
        type(add.activity, R.id.et_phone, "1390013900");
        pickRegion(add.activity, 0, 0, 2);
        type(add.activity, R.id.et_address, "建国路88号");
        click(add.activity, R.id.btn_save);
        // The refusal comes as a toast and the screen stays open. The server still holds two
        // addresses, so nothing was saved.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(add.activity.isFinishing());
        assertEquals(2, stored().size());
    }

    @Test
    public void aMapSearchListsTheServersSuggestionsAndThePlaceChosenComesBack() {
        Screen<ConsigneeAddressActivity> list = myAddresses();
        Screen<EditConsigneeAddressActivity> add = open(list.activity, R.id.btn_add_address, EditConsigneeAddressActivity.class);
        Screen<SelectAddressActivity> map = open(add.activity, R.id.img_location, SelectAddressActivity.class);
        // The search box is focused before typing, as a user's tap would focus it.
        map.activity.findViewById(R.id.edit_search).requestFocus();
        type(map.activity, R.id.edit_search, "东城区");
        RecyclerView[] found = new RecyclerView[1];
        waitFor("the suggestions", () -> {
            // The results live in a fragment tagged search, which may not exist, or may have no
            // view, while the wait runs. Both cases count as nothing found yet.
            View results = map.activity.getSupportFragmentManager().findFragmentByTag("search") == null ? null
                    : map.activity.getSupportFragmentManager().findFragmentByTag("search").getView();
            found[0] = results == null ? null : ((SuperRecyclerView) results.findViewById(R.id.recyclerview)).getRecyclerView();
            return found[0] != null && found[0].getAdapter().getItemCount() > 0;
        });
        // The suggestions appear in the order the server lists them.
        assertEquals(Arrays.asList("天安门广场", "王府井百货大楼", "北京饭店"), texts(found[0], R.id.txt_title));
        assertEquals("北京市东城区", text(row(found[0], R.id.txt_title, "北京饭店"), R.id.txt_address));

        tap(row(found[0], R.id.txt_title, "北京饭店").findViewById(R.id.rootview));
        // A place pick returns RESULT_OK with the place as a LocationEntity under KEY_LOCATION.
        assertEquals(Activity.RESULT_OK, shadowOf(map.activity).getResultCode());
        LocationEntity place = shadowOf(map.activity).getResultIntent().getParcelableExtra("KEY_LOCATION");
        assertEquals("北京饭店", place.name);
        // Coordinates are compared to within 1e-6 degrees.
        assertEquals(39.9090, place.lat, 1e-6);
        assertEquals(116.4110, place.lon, 1e-6);
        handBack(map, add.activity);
        // Once handed back, the place's name fills the street field of the edit screen.
        assertEquals("北京饭店", text(add.activity.getWindow().getDecorView(), R.id.et_address));
    }

    // ------------------------------------------------------------ the rules and refusals these rest on

    @Test
    public void managingTheListChangesNothingUnasked() {
        Screen<ConsigneeAddressActivity> list = myAddresses();
        String home = "北京市北京市朝阳区三里屯路19号院3号楼1单元502";
        // outside a pick, tapping a row chooses nothing
        tap(rowOf(list.activity, home));
        assertFalse(list.activity.isFinishing());
        // ticking the default address again keeps it the default
        tap(rowOf(list.activity, home).findViewById(R.id.cb_default));
        // No visible change is expected here, so there is nothing to wait for. settle gives any
        // request the tap sent 300 ms to answer before the box is checked.
        Screens.settle(300);
        assertTrue(((CheckBox) rowOf(list.activity, home).findViewById(R.id.cb_default)).isChecked());
        // cancelling the delete keeps the address
        tap(rowOf(list.activity, home).findViewById(R.id.txt_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and keeps the address, as the server's unchanged list below
        // shows.
        tap(confirm.findViewById(R.id.txt_cancel));
        assertFalse(confirm.isShowing());
        assertEquals(Arrays.asList("*三里屯路19号院3号楼1单元502", "中关村大街27号中关村大厦8层"), stored());
        assertEquals(2, rows(list.activity).getAdapter().getItemCount());
    }

    @Test
    public void aPlaceTheServerDoesNotKnowListsNothingAndClearingTheBoxEmptiesTheList() {
        Screen<EditConsigneeAddressActivity> add = open(myAddresses().activity, R.id.btn_add_address,
                EditConsigneeAddressActivity.class);
        Screen<SelectAddressActivity> map = open(add.activity, R.id.img_location, SelectAddressActivity.class);
        map.activity.findViewById(R.id.edit_search).requestFocus();
        type(map.activity, R.id.edit_search, "外滩");
        RecyclerView[] found = new RecyclerView[1];
        waitFor("the suggestions", () -> {
            View results = map.activity.getSupportFragmentManager().findFragmentByTag("search").getView();
            found[0] = results == null ? null : ((SuperRecyclerView) results.findViewById(R.id.recyclerview)).getRecyclerView();
            // This text yields exactly one suggestion. found[0] is kept, and the later waits read
            // the same list view as the text changes.
            return found[0] != null && found[0].getAdapter().getItemCount() == 1;
        });
        type(map.activity, R.id.edit_search, "火星基地");
        // A place the server does not know empties the list, and typing the known place again
        // fills it back.
        waitFor("no suggestions", () -> found[0].getAdapter().getItemCount() == 0);
        type(map.activity, R.id.edit_search, "外滩");
        waitFor("the suggestion again", () -> found[0].getAdapter().getItemCount() == 1);
        // An empty box clears the list, and the map screen stays open.
        type(map.activity, R.id.edit_search, "");
        waitFor("the list emptied", () -> found[0].getAdapter().getItemCount() == 0);
        assertFalse(map.activity.isFinishing());
    }
}
