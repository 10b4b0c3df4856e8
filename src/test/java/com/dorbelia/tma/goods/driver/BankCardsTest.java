/*
 * Drives the driver's bank-card screens in tests: the card list, setting a default card, adding
 * and deleting cards, and the collection agreement shown in the list's footer row. Setting a
 * default, adding and deleting each open a verification screen, and enterCode fills in the SMS
 * code there. The test then checks that the request sent afterwards carries both the code and the
 * card it acts on. footers waits until the agreement status has loaded, because the agreement
 * controls exist only after that.
 */
package com.dorbelia.tma.goods.driver;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.AddMyBankActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.BankSafetyVerifyActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.DaiShouXieYiActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.MyBankCardsActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.MyBankTypeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The driver's bank cards (list, set default, add, delete, each with an SMS code) and the collection agreement. */
public class BankCardsTest extends DriverCentreBase {

    private Activity openCards() throws Exception {
        Activity home = openMyCentre();
        click(home.findViewById(R.id.mti_myicard));
        return next(MyBankCardsActivity.class);
    }

    /** The footers (one row): add a card, and the collection agreement once it has loaded. */
    private View footers(Activity cards) throws Exception {
        // The footer row exists before the agreement has loaded, but its tv_status view appears
        // only once it has, so the test waits on that view.
        waitFor("agreement row", () -> row(cards.findViewById(R.id.rv), 3, 2).findViewById(R.id.tv_status) != null);
        return row(cards.findViewById(R.id.rv), 3, 2);
    }

    /** Types the SMS code on the verification screen the app opened, as the driver does. */
    private void enterCode(String code) throws Exception {
        // The verification screen shows the masked phone number and closes by itself once the code
        // is typed, with no submit tap, after the main looper has run.
        Activity verify = next(BankSafetyVerifyActivity.class);
        assertEquals("138****0001", text(verify, R.id.tv_phone));
        ((EditText) verify.findViewById(R.id.resetTxtVerify)).setText(code);
        idle();
        assertTrue(verify.isFinishing());
    }

    @Test
    public void listsCardsAndSetsDefaultWithSmsCode() throws Exception {
        Activity cards = openCards();
        RecyclerView rv = cards.findViewById(R.id.rv);
        View second = row(rv, 2, 1);
        assertEquals("6228 **** **** **** 5432", text(second, R.id.tv_bank_num));
        assertEquals(View.VISIBLE, row(rv, 2, 0).findViewById(R.id.img_default).getVisibility());
        shot(cards, "driver-bank-cards");
        assertEquals("待签约", text(footers(cards), R.id.tv_status));

        // The row is looked up again after footers has waited, so the tap goes to the view that is
        // bound now.
        second = row(rv, 2, 1);
        click(second.findViewById(R.id.tv_set_default));
        enterCode("2468");
        String sent = last("v1/pro/user/bankCard/setDefaultBankCardWithCode").toString();
        assertTrue(sent, sent.contains("\"tblId\":\"BC1002\"") && sent.contains("\"verifyCode\":\"2468\""));
        assertTrue(last("v1/pro/user/bankConsignation/r").toString().contains("\"bankNum\":\"6228480010098765432\""));
    }

    @Test
    public void addsCardWithPickedBankThenDeletesOne() throws Exception {
        Activity cards = openCards();
        RecyclerView rv = cards.findViewById(R.id.rv);
        clickText(footers(cards), "+ 添加银行卡");
        Activity add = next(AddMyBankActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("张师傅");
        ((EditText) add.findViewById(R.id.et_id_card)).setText("130102198501012345");
        ((EditText) add.findViewById(R.id.et_bank_num)).setText("6222 0202 0011 2233 445");
        click(add.findViewById(R.id.tv_commit));
        // Submitting before a bank is picked only shows this toast and opens no verification
        // screen.
        assertEquals("请选择开户银行", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.tv_bankname));
        Activity banks = next(MyBankTypeActivity.class);
        click(row(banks.findViewById(R.id.rv), 4, 0));
        idle();
        assertEquals("中国工商银行", text(add, R.id.tv_bankname));
        click(add.findViewById(R.id.tv_commit));
        enterCode("1357");
        String sent = last("v1/pro/user/bankCard/c").toString();
        // The card number is typed with spaces and sent without them: 6222 0202 0011 2233 445
        // becomes 6222020200112233445.
        assertTrue(sent, sent.contains("\"bankNum\":\"6222020200112233445\"") && sent.contains("\"bankName\":\"中国工商银行\"")
                && sent.contains("\"verifyCode\":\"1357\""));
        clickInDialog(R.id.tv_positive); // "否": not the default card
        assertTrue(add.isFinishing());

        click(row(rv, 2, 1));
        Activity detail = next(AddMyBankActivity.class);
        // A tapped card opens the same add screen as a detail view, with the commit button hidden
        // and delete available.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_commit).getVisibility());
        click(detail.findViewById(R.id.tv_delete));
        enterCode("8642");
        assertTrue(last("v1/sendMessage/pro/delBankCode") != null);
        String deleted = last("v1/pro/user/bankCard/d").toString();
        assertTrue(deleted, deleted.contains("BC1002") && deleted.contains("8642"));
        waitFor("deleted", detail::isFinishing);
    }

    @Test
    public void signingTheAgreementNeedsTheTickAndRejectingDoesNot() throws Exception {
        Activity cards = openCards();
        click(footers(cards).findViewById(R.id.tv_querenqianyue));
        Activity agreement = next(DaiShouXieYiActivity.class);
        last("v1/pro/user/collBroker/collAgreement");
        // The first tap leaves the box unticked, so agreeing is refused with a toast; the second
        // tap ticks it and agreeing goes on to a confirm dialog.
        click(agreement.findViewById(R.id.iv_xieyi_check));
        click(agreement.findViewById(R.id.tv_agree));
        assertEquals("请先同意委托代收协议", ShadowToast.getTextOfLatestToast());
        click(agreement.findViewById(R.id.iv_xieyi_check));
        click(agreement.findViewById(R.id.tv_agree));
        clickInDialog(R.id.tv_agree);
        assertTrue(last("v1/pro/user/collBroker/agree").toString().contains("2001"));
        waitFor("signed", agreement::isFinishing);

        click(footers(cards).findViewById(R.id.tv_querenqianyue));
        Activity again = next(DaiShouXieYiActivity.class);
        // Rejecting needs no tick: it goes straight to the confirm dialog, and the reject request
        // carries the same 2001 as the agree request.
        click(again.findViewById(R.id.tv_reject));
        clickInDialog(R.id.tv_agree);
        assertTrue(last("v1/pro/user/collBroker/reject").toString().contains("2001"));
    }
}
