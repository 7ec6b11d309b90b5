/*
 * Drives the invoice screens under Robolectric from the user tab. The my-invoices screen holds an
 * "ordinary" and an "added" tab fragment, each listing orders to tick before btn_next opens the
 * ordinary or VAT form. A form waits for its detail to load, then submits through btn_sure and
 * ends in a dialog showing the new invoice code. The tests read that code back from InvoicesApi or
 * find it in the history list. Photos for the VAT form are written to temp files and returned as a
 * gallery pick result. PayTask is given a payment answer per test, and the @After step sets it
 * back.
 */
package com.caltanix.app.ui.invoice;

import static com.caltanix.app.Screens.click;
import static com.caltanix.app.Screens.open;
import static com.caltanix.app.Screens.opened;
import static com.caltanix.app.Screens.row;
import static com.caltanix.app.Screens.tap;
import static com.caltanix.app.Screens.text;
import static com.caltanix.app.Screens.texts;
import static com.caltanix.app.Screens.type;
import static com.caltanix.app.Screens.userTab;
import static com.caltanix.app.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.TestServer;
import com.caltanix.app.application.BizApplication;
import com.caltanix.app.Screens.Screen;
import com.caltanix.stub.server.InvoicesApi;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/** Choosing orders to invoice, ordinary and VAT invoice requests, postage and the history, from the user tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BizApplication.class)
public class InvoiceScreensTest {

    /** a bank account number of 中国工商银行 with a right check digit */
    private static final String ICBC_ACCOUNT = "6222020200112233446";

    /**
     * The two licence photos have different contents, so each uploaded file can be matched to the
     * button it was picked for.
     */
    private static final byte[] BUSINESS_LICENCE = {(byte) 0xff, (byte) 0xd8, 'B', 'L'};
    private static final byte[] CIRCULATIVE_LICENCE = {(byte) 0xff, (byte) 0xd8, 'C', 'L'};

    @Rule
    public final TestServer server = TestServer.withUser();

    /**
     * Runs after each test, so a test that sets another answer, as the postage test does with
     * 9000, leaves 6001 for the next one.
     */
    @After
    public void answerUnpaidAgain() {
        PayTask.answerPaymentsWith("6001");
    }

    /**
     * Opens MyInvoiceActivity_ through the user tab's rl_invoive entry.
     */
    private static Screen<MyInvoiceActivity_> myInvoices() {
        return open(userTab(), R.id.rl_invoive, MyInvoiceActivity_.class);
    }

    /** The view of the tab's fragment ("ordinary" or "added"). */
    private static View tab(MyInvoiceActivity_ activity, String tag) {
        // Tab fragments are looked up by tag, "ordinary" or "added"; a missing one fails with the
        // tag as its message.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment.getView();
    }

    private static RecyclerView orders(View tab) {
        RecyclerView list = ((SuperRecyclerView) tab.findViewById(R.id.recyclerview)).getRecyclerView();
        // The adapter can be null before loading, so it is checked first; the list is returned
        // only once at least one order shows.
        waitFor("the orders to invoice", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Ticks the orders (by order code) on the tab and goes on to the invoice form. */
    private static <T extends Activity> Screen<T> chooseOrders(MyInvoiceActivity_ mine, View tab, Class<T> form,
                                                                 String... codes) {
        RecyclerView list = orders(tab);
        for (String code : codes) {
            // Each order is found by its tv_order_num text, 订单号: followed by the code, and ticked
            // by tapping the frameLayout inside its row.
            tap(row(list, R.id.tv_order_num, "订单号:" + code).findViewById(R.id.frameLayout));
        }
        // btn_next must start the given form class, which opened then returns as a Screen.
        tap(tab.findViewById(R.id.btn_next));
        return opened(mine, form);
    }

    /** Waits for the invoice's detail (postage and address) to show on the form. */
    private static void detailShown(Activity form) {
        // The detail counts as shown once tv_post_price has any text.
        waitFor("the invoice detail", () -> text(form.getWindow().getDecorView(), R.id.tv_post_price).length() > 0);
    }

    /** Confirms the "invoice code" dialog that ends a request; answers the code. */
    private static String confirmInvoiceCode() {
        // A one-element array lets the wait's lambda keep the dialog it found, since a lambda
        // cannot assign a local variable.
        Dialog[] dialog = new Dialog[1];
        waitFor("the invoice code", () -> (dialog[0] = ShadowDialog.getLatestDialog()) != null
                && dialog[0].isShowing() && dialog[0].findViewById(R.id.tv_code) != null);
        // The code is the tv_code text with its 开票编号: prefix stripped and trimmed; for example,
        // "开票编号: X" gives "X".
        String code = ((TextView) dialog[0].findViewById(R.id.tv_code)).getText().toString().replace("开票编号:", "").trim();
        tap(dialog[0].findViewById(R.id.btn_sure));
        // Runs the main-thread work that the confirm posted, so the callers' isFinishing checks
        // see its result.
        ShadowLooper.idleMainLooper();
        return code;
    }

    private static Screen<InvoiceHistoryActivity> history(MyInvoiceActivity_ mine) {
        Screen<InvoiceHistoryActivity> history = open(mine, R.id.tv_history, InvoiceHistoryActivity.class);
        // Runs pending main-thread work of the new history screen before it is handed back.
        ShadowLooper.idleMainLooper();
        return history;
    }

    private static RecyclerView historyList(InvoiceHistoryActivity activity) {
        return ((SuperRecyclerView) activity.findViewById(R.id.recyclerview)).getRecyclerView();
    }

    /** A photo picked from the gallery for the form's upload button (request 11). */
    private static void pickPhoto(Activity form, int button, byte[] photo) throws IOException {
        // The photo goes into a temp file in the form's cache directory, and the file's Uri is
        // handed back as the picked image.
        File picked = File.createTempFile("picked", ".jpg", form.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(photo);
        }
        click(form, button);
        // The upload button shows a PopupWindow whose tv_gallery_select entry starts an activity
        // for result; that request is answered with RESULT_OK and the file's Uri.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.tv_gallery_select));
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    /** The bytes stored at an uploaded photo's address. */
    private static byte[] uploaded(String url) throws IOException {
        // The stored address is read as a file path, so its bytes can be compared with the picked
        // photo.
        return Files.readAllBytes(new File(Uri.parse(url).getPath()).toPath());
    }

    @Test
    public void twoOrdersMakeAnOrdinaryInvoiceThatShowsInTheHistory() {
        Screen<MyInvoiceActivity_> mine = myInvoices();
        View ordinary = tab(mine.activity, "ordinary");
        Screen<OrdinaryInvoiceActivity_> form = chooseOrders(mine.activity, ordinary, OrdinaryInvoiceActivity_.class,
                "W201703150001", "S201703180002");
        // The two ticked orders total 958.00 on the tab, and the form's request carries their ids
        // 9001 and 9002.
        assertEquals("958.00", text(ordinary, R.id.tv_price));
        assertEquals(Arrays.asList(9001L, 9002L), form.activity.invoiceRequest.idList);
        detailShown(form.activity);
        // No postage is due on this 958.00 request, unlike the single-order request that owes
        // 10.00.
        assertEquals("0.00", text(form.activity.getWindow().getDecorView(), R.id.tv_post_price));

        type(form.activity, R.id.et_sign_invoice, "王品鉴");
        type(form.activity, R.id.et_content_invoice, "酒水");
        click(form.activity, R.id.btn_sure);
        String code = confirmInvoiceCode();
        assertTrue(form.activity.isFinishing());
        // The orders are read again on each poll until the first invoiced order is gone from the
        // tab.
        waitFor("the invoiced orders to leave the list", () -> !texts(orders(ordinary), R.id.tv_order_num)
                .contains("订单号:W201703150001"));

        Screen<InvoiceHistoryActivity> history = history(mine.activity);
        RecyclerView list = historyList(history.activity);
        // 4 rows: the 3 that the history starts with, plus the new one.
        waitFor("the history", () -> list.getAdapter().getItemCount() == 4);
        // The new row is found by the code read from the dialog.
        View newest = row(list, R.id.tv_invoice_code, code);
        assertEquals("王品鉴", text(newest, R.id.tv_invoice_title));
        assertEquals("958.00", text(newest, R.id.tv_invoice_amount));
        assertEquals("新申请", text(newest, R.id.tv_status));
    }

    @Test
    public void aVatRequestReachesTheServerWithEachFieldUnderItsOwnName() throws IOException {
        Screen<MyInvoiceActivity_> mine = myInvoices();
        // tv_added switches to the added tab, whose fragment is then found by its "added" tag.
        click(mine.activity, R.id.tv_added);
        Screen<AddedInvoiceActivity_> form = chooseOrders(mine.activity, tab(mine.activity, "added"),
                AddedInvoiceActivity_.class, "W201703250004", "S201703180002");
        AddedInvoiceActivity_ vat = form.activity;
        detailShown(vat);

        type(vat, R.id.et_sign_invoice, "北京品鉴文化有限公司");
        type(vat, R.id.et_content_invoice, "酒水");
        type(vat, R.id.et_phone_company, "010-65881234");
        type(vat, R.id.et_company_address, "北京市朝阳区建国路88号");
        View account = vat.findViewById(R.id.et_company_bank);
        // Focus goes to the account field before typing and moves to the tax number afterwards;
        // after that, et_company_bank_each must fill in with the bank of the account.
        account.requestFocus();
        type(vat, R.id.et_company_bank, ICBC_ACCOUNT);
        vat.findViewById(R.id.et_ratepaying_num).requestFocus();
        waitFor("the bank of the account", () -> "中国工商银行".equals(text(vat.getWindow().getDecorView(), R.id.et_company_bank_each)));
        type(vat, R.id.et_ratepaying_num, "91110105MA01234567");
        // rb_yes is what makes isTaxMan arrive as true.
        click(vat, R.id.rb_yes);
        pickPhoto(vat, R.id.btn_business_pic, BUSINESS_LICENCE);
        // Each pick must show its own preview row before the next step goes on.
        waitFor("the business licence", () -> vat.findViewById(R.id.ll_business).getVisibility() == View.VISIBLE);
        pickPhoto(vat, R.id.btn_liutong_pic, CIRCULATIVE_LICENCE);
        waitFor("the circulative licence", () -> vat.findViewById(R.id.ll_liutong).getVisibility() == View.VISIBLE);
        click(vat, R.id.btn_sure);
        String code = confirmInvoiceCode();

        // Reads what the server stored under the code, so each field is checked under the name it
        // was sent with.
        JsonObject invoice = InvoicesApi.invoice(code);
        assertNotNull(invoice);
        assertEquals(5, invoice.get("invoiceType").getAsInt());
        assertEquals("北京品鉴文化有限公司", invoice.get("title").getAsString());
        assertEquals("酒水", invoice.get("content").getAsString());
        assertEquals("010-65881234", invoice.get("mobile").getAsString());
        assertEquals("北京市朝阳区建国路88号", invoice.get("address").getAsString());
        assertEquals(ICBC_ACCOUNT, invoice.get("bankCode").getAsString());
        assertEquals("中国工商银行", invoice.get("depositBank").getAsString());
        assertEquals("91110105MA01234567", invoice.get("taxCode").getAsString());
        assertTrue(invoice.get("isTaxMan").getAsBoolean());
        assertArrayEquals(BUSINESS_LICENCE, uploaded(invoice.get("bussinessLicence").getAsString()));
        assertArrayEquals(CIRCULATIVE_LICENCE, uploaded(invoice.get("circulativeLicence").getAsString()));
        // The two orders are 1499 and 360 yuan, since 958.00 is 598 + 360 and the select-all sum
        // lists 1499. That gives 1859.00, sent as 185900 in hundredths, the same scale as freight
        // 1000 for 10.00 postage.
        assertEquals(185900, invoice.get("amount").getAsLong());
        assertTrue(vat.isFinishing());
    }

    /** The filter dialog (TopMenuFragment) that the history's "筛选" opens. */
    private static Dialog filter(InvoiceHistoryActivity activity) {
        click(activity, R.id.txt_filter);
        // Makes the dialog fragment added under the tag "menu" available right away, before its
        // dialog is read.
        activity.getSupportFragmentManager().executePendingTransactions();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("menu")).getDialog();
    }

    @Test
    public void theHistoryFilterByTypeNarrowsTheList() {
        Screen<InvoiceHistoryActivity> history = history(myInvoices().activity);
        RecyclerView list = historyList(history.activity);
        // 3 invoices show before any filter.
        waitFor("the history", () -> list.getAdapter().getItemCount() == 3);

        Dialog filter = filter(history.activity);
        // rb_added leaves the 1 VAT invoice; rb_ordinary below leaves the other 2, in the order
        // asserted.
        tap(filter.findViewById(R.id.rb_added));
        tap(filter.findViewById(R.id.btn_search));
        waitFor("the VAT invoices", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("FP201702260002"), texts(list, R.id.tv_invoice_code));

        // The dialog is opened again for each search.
        filter = filter(history.activity);
        tap(filter.findViewById(R.id.rb_ordinary));
        tap(filter.findViewById(R.id.btn_search));
        waitFor("the ordinary invoices", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("FP201703050003", "FP201702100001"), texts(list, R.id.tv_invoice_code));
    }

    // ------------------------------------------------------------ the rules and refusals these rest on

    @Test
    public void eachStepRefusesWhatIsMissing() {
        Screen<MyInvoiceActivity_> mine = myInvoices();
        View ordinary = tab(mine.activity, "ordinary");
        orders(ordinary);
        // With nothing ticked, btn_next must start no activity.
        tap(ordinary.findViewById(R.id.btn_next));
        // refused: no form opens (the fragment's message goes to BaseFragment.error, which shows nothing)
        assertNull(shadowOf(mine.activity).peekNextStartedActivity());

        Screen<OrdinaryInvoiceActivity_> form = chooseOrders(mine.activity, ordinary, OrdinaryInvoiceActivity_.class,
                "E201703200003");
        detailShown(form.activity);
        // An empty title is refused first with 请输入发票抬头; once a title is typed, the missing content
        // is refused with 请输入发票内容, and the form stays open.
        click(form.activity, R.id.btn_sure);
        assertEquals("请输入发票抬头", ShadowToast.getTextOfLatestToast());
        type(form.activity, R.id.et_sign_invoice, "王品鉴");
        click(form.activity, R.id.btn_sure);
        assertEquals("请输入发票内容", ShadowToast.getTextOfLatestToast());
        assertFalse(form.activity.isFinishing());
    }

    @Test
    public void selectAllTotalsEveryOrderAndUnselectingClearsIt() {
        View ordinary = tab(myInvoices().activity, "ordinary");
        orders(ordinary);
        tap(ordinary.findViewById(R.id.ll_all));
        // 598 + 360 + 2800 + 1499 + 48 + 128 yuan
        assertEquals("5433.00", text(ordinary, R.id.tv_price));
        // A second tap on ll_all unticks every order, bringing the total back to 0.00.
        tap(ordinary.findViewById(R.id.ll_all));
        assertEquals("0.00", text(ordinary, R.id.tv_price));
    }

    @Test
    public void anInvoiceUnderTheFreePostageLineOpensOncePostageIsPaidByAlipay() {
        // The answer for this test only; answerUnpaidAgain puts back 6001 afterwards.
        PayTask.answerPaymentsWith("9000");
        Screen<MyInvoiceActivity_> mine = myInvoices();
        Screen<OrdinaryInvoiceActivity_> form = chooseOrders(mine.activity, tab(mine.activity, "ordinary"),
                OrdinaryInvoiceActivity_.class, "W201703280005");
        detailShown(form.activity);
        // This single order brings 10.00 of postage.
        assertEquals("10.00", text(form.activity.getWindow().getDecorView(), R.id.tv_post_price));
        type(form.activity, R.id.et_sign_invoice, "王品鉴");
        type(form.activity, R.id.et_content_invoice, "酒水");
        click(form.activity, R.id.btn_sure);
        // With postage due, btn_sure shows a pay menu before the code dialog; its ll_alipay entry
        // pays through PayTask.
        Dialog payMenu = ShadowDialog.getLatestDialog();
        assertNotNull(payMenu.findViewById(R.id.ll_alipay));
        tap(payMenu.findViewById(R.id.ll_alipay));
        String code = confirmInvoiceCode();
        assertTrue(form.activity.isFinishing());

        JsonObject invoice = InvoicesApi.invoice(code);
        // The 10.00 postage is stored as freight 1000, and freightPaid is true after the payment.
        assertEquals(1000, invoice.get("freight").getAsLong());
        assertTrue(invoice.get("freightPaid").getAsBoolean());
    }

    @Test
    public void aVatRequestWithAWrongBankAccountIsRefusedWithTheServersMessage() {
        Screen<MyInvoiceActivity_> mine = myInvoices();
        click(mine.activity, R.id.tv_added);
        Screen<AddedInvoiceActivity_> form = chooseOrders(mine.activity, tab(mine.activity, "added"),
                AddedInvoiceActivity_.class, "E201703200003");
        AddedInvoiceActivity_ vat = form.activity;
        detailShown(vat);
        type(vat, R.id.et_sign_invoice, "北京品鉴文化有限公司");
        type(vat, R.id.et_content_invoice, "培训费");
        type(vat, R.id.et_phone_company, "010-65881234");
        type(vat, R.id.et_company_address, "北京市朝阳区建国路88号");
        // This account differs from ICBC_ACCOUNT only in its last digit, and the bank name is
        // typed by hand rather than filled in from the account.
        type(vat, R.id.et_company_bank, "6222020200112233445");
        type(vat, R.id.et_company_bank_each, "中国工商银行");
        type(vat, R.id.et_ratepaying_num, "91110105MA01234567");
        click(vat, R.id.btn_sure);
        // The refusal 银行卡号不正确 comes back as a toast after the request, so it is waited for rather
        // than read at once.
        waitFor("the refusal", () -> "银行卡号不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(vat.isFinishing());
        // The order E201703200003 still shows exactly once on the added tab, so nothing was
        // invoiced.
        assertEquals(1, texts(orders(tab(mine.activity, "added")), R.id.tv_order_num).stream()
                .filter("订单号:E201703200003"::equals).count());
    }
}
