package com.dorbelia.tma.goods.agent;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AgentAddCardActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AgentBandkDetailActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AgentBankAccountManagementActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AgentBankCardListActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AgentBankSafetyVerifyActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AgentMyBankCardsNewActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AngentMyBankCardsActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.BankCardDeleteActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.BindPersonalBankCardActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.UpdatePersonalBankCardActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.fragment.MyCentreFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The broker's bank cards (the stand-in's switch opens AgentMyBankCardsNewActivity from 我的 › 银行信息; with
 * the switch off the same row opens the older card screen with its SMS-checked default) and the virtual (split)
 * accounts of 开户管理 (AgentBankAccountManagementActivity), opening one with the scanned ID card (no menu entry adds
 * 开户管理, so the tests start it).
 */
public class AgentBankingTest extends BrokerScreens {

    /**
     * Set by bankCards(), so a test can keep reading rows of the card list after that method
     * returns.
     */
    private RecyclerView cards;

    /** Opens 我的 › 银行信息, which opens the card screen of the stand-in's switch. */
    private Activity bankInformation(Class<? extends Activity> cardScreen) throws Exception {
        // Opens the broker home at tab 4, the one hosting MyCentreFragment, whose view the next
        // lines read.
        Activity home = homeTab("jjr001", 4);
        RecyclerView menu = fragment(home, MyCentreFragment.class).findViewById(R.id.rv);
        View me = fragment(home, MyCentreFragment.class);
        // Waits until the owner's name shows, meaning the profile answer has reached the fragment,
        // before tapping the menu.
        waitFor("audited owner", () -> "李经纪".equals(text(me, R.id.tv_name)));
        // Row 3 of the 我的 menu is 银行信息.
        click(row(menu, 3));
        return next(cardScreen);
    }

    private Activity bankCards() throws Exception {
        Activity screen = bankInformation(AgentMyBankCardsNewActivity.class);
        cards = screen.findViewById(R.id.recyclerView);
        waitFor("cards", () -> rows(cards) == 2);
        return screen;
    }

    @Test
    public void setsTheDefaultCardDeletesOneAndShowsDeletedCards() throws Exception {
        Activity screen = bankCards();
        shot(screen, "broker-bank-cards");
        // Row 1 is not the default card, so its status text offers to make it the default.
        assertEquals("设为默认收款卡", text(row(cards, 1), R.id.tv_card_status));
        click(row(cards, 1).findViewById(R.id.tv_card_status));
        clickText(dialog(), "确定");
        // Index 0 is the first such request in this test; BC1002 is the id of row 1's card.
        assertEquals("BC1002", sent("v1/pro/user/bankCard/setDefaultBankCard", 0).get("tblId").getAsString());
        // The list path has now been asked twice, once on opening and once after the default was
        // set, and still holds two rows.
        waitFor("cards reloaded", () -> received("v1/pro/user/bankCard/l").size() == 2 && rows(cards) == 2);

        click(row(cards, 0));
        Activity detail = next(AgentBandkDetailActivity.class);
        click(detail.findViewById(R.id.tv_delete));
        clickText(dialog(), "确认");
        assertEquals("BC1001", sent("v1/pro/user/loansBankCard/delete", 0).get("tblId").getAsString());
        // A finishing detail screen shows the delete went through, and the toast is read only
        // after that.
        waitFor("deleted", detail::isFinishing);
        assertEquals("删除银行卡成功", toast());

        click(screen.findViewById(R.id.tv_shanchu_jilu));
        Activity deleted = next(BankCardDeleteActivity.class);
        RecyclerView records = deleted.findViewById(R.id.rv);
        waitFor("deleted cards", () -> rows(records) == 1);
        assertEquals("招商银行", text(row(records, 0), R.id.tv_bank_name));
    }

    @Test
    public void rebindsACardWithTheSmsCodeAndTheCheckAmount() throws Exception {
        bankCards();
        click(row(cards, 1).findViewById(R.id.tv_card_bind));
        Activity bind = next(AgentAddCardActivity.class);
        // Spaces are stripped before comparing, so any grouping the field shows does not matter.
        assertEquals("6228480010098765432", ((EditText) bind.findViewById(R.id.et_banknum)).getText().toString().replace(" ", ""));
        click(bind.findViewById(R.id.tv_time_down));
        // Without a phone number, no code request goes out.
        assertEquals("请输入手机号", toast());
        ((EditText) bind.findViewById(R.id.et_phone_number)).setText("13900000002");
        click(bind.findViewById(R.id.iv_xieyi_check));
        click(bind.findViewById(R.id.tv_commit));
        // Committing before a code has been requested is refused.
        assertEquals("请先重新获取最新的验证码", toast());
        click(bind.findViewById(R.id.tv_time_down));
        // This second tap on the send-code button carries the phone number typed in between.
        assertEquals("13900000002", sent("v1/pro/user/loansBankCard/getSmsCode", 0).get("cardHolderPhone").getAsString());
        waitFor("code sent", () -> "发送成功".equals(toast()));
        ((EditText) bind.findViewById(R.id.et_code)).setText("246810");
        click(bind.findViewById(R.id.tv_commit));
        // With the code filled in, the check amount is the next field demanded.
        assertEquals("请输入鉴权金额", toast());
        ((EditText) bind.findViewById(R.id.et_jin_e)).setText("0.36");
        click(bind.findViewById(R.id.tv_commit));
        JsonObject body = sent("v1/pro/user/loansBankCard/againBankCard", 0);
        assertEquals("BC1002", body.get("tblId").getAsString());
        assertEquals("246810", body.get("messageCode").getAsString());
        assertEquals("0.36", body.get("amountCode").getAsString());
        waitFor("rebound", bind::isFinishing);
    }

    @Test
    public void setsTheDefaultCardWithAnSmsCode() throws Exception {
        // Turns the broker card switch off, so 银行信息 opens the older card screen; the reply is
        // restored after the test.
        answer("v1/pro/user/attributeConfig/getBrokerBingCardSwitch", "false");
        Activity old = bankInformation(AngentMyBankCardsActivity.class);
        RecyclerView list = old.findViewById(R.id.rv);
        waitFor("cards", () -> rows(list) >= 2);
        click(row(list, 1).findViewById(R.id.tv_set_default));
        Activity verify = next(AgentBankSafetyVerifyActivity.class);
        // The verify screen sends the SMS code request on its own when it opens, with no tap in
        // between.
        sent("v1/sendMessage/pro/bindBankCode", 0);
        ((EditText) verify.findViewById(R.id.reset_txt_verify)).setText("1234");
        // No tap follows: typing the four digits and letting the looper run is enough to submit
        // the code.
        idle();
        JsonObject body = sent("v1/pro/user/bankCard/setDefaultBankCardWithCode", 0);
        assertEquals("BC1002", body.get("tblId").getAsString());
        assertEquals("1234", body.get("verifyCode").getAsString());
        waitFor("default set", () -> "设置成功".equals(toast()));
    }

    @Test
    public void virtualAccountsTheirCardsAndAChange() throws Exception {
        // Signs the broker in first, so the accounts screen started next has a logged-in user.
        homeTab("jjr001", 4);
        Activity accounts = start(new Intent(RuntimeEnvironment.getApplication(), AgentBankAccountManagementActivity.class));
        RecyclerView list = accounts.findViewById(R.id.recyclerView);
        waitFor("accounts", () -> rows(list) == 2);
        // Row 0 is the opened account and row 1 the refused one, which shows its reason.
        assertEquals("开户成功", text(row(list, 0), R.id.tv_account_status));
        assertEquals("营业执照已过期", text(row(list, 1), R.id.tv_dismiss_reason));

        click(row(list, 0).findViewById(R.id.tv_bank_card_list));
        Activity bankCards = next(AgentBankCardListActivity.class);
        // The card list asks for the cards of row 0's account, VA9001.
        assertEquals("VA9001", sent("v1/pro/user/brokerVirtualAccount/queryBankInfo", 0).get("virtualAccountId").getAsString());
        RecyclerView cardList = bankCards.findViewById(R.id.recyclerView);
        waitFor("account cards", () -> rows(cardList) == 1);
        assertEquals("使用中", text(row(cardList, 0), R.id.tv_status));

        click(row(list, 0).findViewById(R.id.tv_update));
        Activity change = next(UpdatePersonalBankCardActivity.class);
        click(change.findViewById(R.id.tv_commit));
        // The change form is refused until the ID number and phone are filled in.
        assertEquals("请完善开户信息", toast());
        ((EditText) change.findViewById(R.id.et_id_card)).setText("371102198803150012");
        ((EditText) change.findViewById(R.id.et_phone)).setText("13900000002");
        click(change.findViewById(R.id.tv_commit));
        JsonObject body = sent("v1/pro/user/brokerVirtualAccount/updateAccount", 0);
        assertEquals("VA9001", body.get("virtualAccountId").getAsString());
        assertEquals("371102198803150012", body.get("cardHolderNum").getAsString());
    }

    /** 绑定个人账户: the ID card scanned through the stand-in fills the holder, the other papers are photos and a signature. */
    @Test
    public void opensAPersonalAccountWithTheScannedIdCard() throws Exception {
        homeTab("jjr001", 4);
        Activity accounts = start(new Intent(RuntimeEnvironment.getApplication(), AgentBankAccountManagementActivity.class));
        click(accounts.findViewById(R.id.tv_bind_agent_account));
        Activity bind = next(BindPersonalBankCardActivity.class);
        // The front scan fills the holder's name, sex, ethnicity, birth date, address and ID
        // number from ID_CARD_FRONT, in the order of the scan screen's fields.
        scan(bind, bind.findViewById(R.id.iv1), ID_CARD_FRONT);
        scan(bind, bind.findViewById(R.id.iv2), "石家庄市公安局长安分局", "2016.05.10-长期");
        assertEquals("河北省石家庄市长安区建设北大街1号", text(bind, R.id.et_address));
        // The back's validity range 2016.05.10-长期 has no end date, and the form shows it as
        // 2099-12-31.
        assertEquals("2099-12-31", text(bind, R.id.et_card_date));
        click(bind.findViewById(R.id.et_bank_name));
        // Confirms the bank picker's current choice; the open request below carries ICBC as its
        // bankCode.
        clickInDialog("确定");
        type(bind, R.id.et_bank_card_num, "6222020200112233445");
        type(bind, R.id.et_email, "zhang@example.com");
        type(bind, R.id.et_phone, "13900000002");
        // a photo's upload fills the paper of the slot tapped last, so each is taken once the one before is in
        for (int slot : new int[]{R.id.iv4, R.id.iv5, R.id.iv6}) {
            pickPhoto(bind, bind.findViewById(slot), "paper");
            // The slot's private mStatus, read through field(), is null until that photo's upload
            // has been filled in.
            waitFor("the photo", () -> field(bind.findViewById(slot), "mStatus") != null);
        }
        // iv3 opens the signature pad for its result, and sign() hands the pad's result back to
        // the form.
        click(bind.findViewById(R.id.iv3));
        sign(bind);
        waitFor("the signature", () -> field(bind.findViewById(R.id.iv3), "mStatus") != null);
        shot(bind, "personal-account");

        click(bind.findViewById(R.id.tv_commit));
        JsonObject opened = last("v1/pro/user/brokerVirtualAccount/openPriAccount");
        assertEquals("张师傅", opened.get("cardHolderName").getAsString());
        assertEquals("ICBC", opened.get("bankCode").getAsString());
        assertTrue(opened.toString(), opened.get("idFontPic").getAsString().startsWith("upload/2026/12/account_")
                && opened.get("idBackPic").getAsString().startsWith("upload/2026/12/account_"));
        // Success means both the toast and the form closing.
        waitFor("提交成功", () -> "提交成功".equals(toast()) && bind.isFinishing());
    }

    /** 绑定个人账户 while the bank list has not come: a bank name typed in is not enough. */
    @Test
    public void asksForTheBankWithoutTheBankList() throws Exception {
        // A null bank list leaves the form with no banks to pick from; the reply is restored after
        // the test.
        answer("v1/pro/base/bank/l", "null");
        homeTab("jjr001", 4);
        Activity accounts = start(new Intent(RuntimeEnvironment.getApplication(), AgentBankAccountManagementActivity.class));
        click(accounts.findViewById(R.id.tv_bind_agent_account));
        Activity bind = next(BindPersonalBankCardActivity.class);
        sent("v1/pro/base/bank/l", 0);
        // Waits for the bank-list request, then lets its null answer reach the form before typing.
        settle();
        type(bind, R.id.et_name, "张师傅");
        type(bind, R.id.et_id_card, "130102198503152315");
        type(bind, R.id.et_bank_card_num, "6222020200112233445");
        // Typing a bank name straight into the field skips the picker, so the form still asks for
        // a bank.
        type(bind, R.id.tv_bank_name, "中国工商银行");
        click(bind.findViewById(R.id.tv_commit));
        assertEquals("请选择开户行", toast());
    }
}
