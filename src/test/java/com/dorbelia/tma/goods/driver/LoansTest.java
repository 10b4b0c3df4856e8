/*
 * Covers the freight-advance loan screens: applying for credit from a notice dialog, listing the
 * owners, and managing the loan bank cards. openLoans() sets the stored flag before signing in, so
 * the home screen opens the loans screen itself; each test then drives its screens and checks the
 * request bodies the app sent.
 */
package com.dorbelia.tma.goods.driver;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.LookLoansActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.PingAnAddCardActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.PingAnBandkDetailActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.PingAnBankCardsActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.PingAnLoansActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Freight-advance loans (运费提前收). A person reaches them by tapping the loan poster on the splash screen
 * (loanFlag "1" sets PINGANFLAG), after which the driver home opens the loans screen.
 */
public class LoansTest extends DriverCentreBase {

    private Activity openLoans() throws Exception {
        // Put before signIn(), since the home screen acts on the flag when it starts.
        SPUtils.put("PINGANFLAG", true);
        signIn("13800000001", "123456");
        return nextOf(PingAnLoansActivity.class);
    }

    @Test
    public void appliesForCreditAndListsTheOwners() throws Exception {
        Activity loans = openLoans();
        shot(loans, "loans");
        click(loans.findViewById(R.id.btn_loans_shenqing));
        // The notice dialog is found by its button view, then its message text is checked.
        View notice = dialogWith(R.id.tv_negative);
        assertEquals("您尚未开通运费提前收授信额度，是否立即申请？", text(notice, R.id.tv_content));
        clickInDialog(R.id.tv_negative); // 去申请
        // Tapping the apply button of the dialog sends the add request; the success toast comes
        // after its answer.
        last("v1/pro/user/loansDriver/add");
        waitFor("applied", () -> "提交申请成功,请耐心等待审核结果".equals(ShadowToast.getTextOfLatestToast()));

        click(loans.findViewById(R.id.btn_loans_look));
        Activity owners = next(LookLoansActivity.class);
        // The owners list must hold two rows; the second one's name is checked.
        assertEquals("唐山港陆运输有限公司", text(row(owners.findViewById(R.id.mRecyclerView), 2, 1), R.id.tv_name));
    }

    @Test
    public void loanCardsAreAddedWithSmsCodeSetDefaultAndDeleted() throws Exception {
        Activity loans = openLoans();
        click(loans.findViewById(R.id.tv_bank_cards));
        Activity cards = next(PingAnBankCardsActivity.class);
        RecyclerView rv = cards.findViewById(R.id.recyclerView);
        // The second card is not the default, so its status view offers to make it so; tapping it
        // sends updateStatus with that card's id.
        assertEquals("设为默认收款卡", text(row(rv, 2, 1), R.id.tv_card_status));
        shot(cards, "loan-cards");
        click(row(rv, 2, 1).findViewById(R.id.tv_card_status));
        assertTrue(last("v1/pro/user/loansBankCard/updateStatus").toString().contains("LC2002"));

        click(cards.findViewById(R.id.tv_add));
        Activity add = next(PingAnAddCardActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("张 师傅");
        ((EditText) add.findViewById(R.id.et_shenfenzheng)).setText("13010219850101234");
        ((EditText) add.findViewById(R.id.et_banknum)).setText("6222020200112233445");
        ((EditText) add.findViewById(R.id.et_phone_number)).setText("13800000001");
        // tv_time_down asks for the SMS code; with a 17-digit ID number it stops at the ID check.
        click(add.findViewById(R.id.tv_time_down));
        assertEquals("身份证号不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_shenfenzheng)).setText("130102198501012345");
        click(add.findViewById(R.id.tv_bankname));
        View wheel = dialogWith(R.id.base_wheel);
        ((NumberPicker) wheel.findViewById(R.id.base_wheel)).setValue(3);
        clickInDialog(R.id.base_wheel_right);
        assertEquals("招商银行", text(add, R.id.tv_bankname));
        click(add.findViewById(R.id.tv_time_down));
        assertEquals("请同意并授权协议", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts sent a code request.
        assertTrue(received("v1/pro/user/loansBankCard/getSmsCode").isEmpty());

        click(add.findViewById(R.id.iv_xieyi_check));
        click(add.findViewById(R.id.tv_time_down));
        // The holder name typed with an inner space is sent with the space removed.
        assertTrue(last("v1/pro/user/loansBankCard/getSmsCode").toString().contains("\"cardHolderName\":\"张师傅\""));
        ((EditText) add.findViewById(R.id.et_code)).setText("5566");
        click(add.findViewById(R.id.tv_commit));
        String sent = last("v1/pro/user/loansBankCard/add").toString();
        assertTrue(sent, sent.contains("\"bankName\":\"招商银行\"") && sent.contains("\"messageCode\":\"5566\""));
        waitFor("added", add::isFinishing);

        // The same second card is opened; its detail shows the card number and deleting sends the
        // id used for the default step.
        click(row(rv, 2, 1));
        Activity detail = next(PingAnBandkDetailActivity.class);
        assertEquals("6217000010012345678", text(detail, R.id.tv_banknum));
        click(detail.findViewById(R.id.tv_delete));
        assertTrue(last("v1/pro/user/loansBankCard/delete").toString().contains("LC2002"));
        waitFor("deleted", detail::isFinishing);
    }
}
