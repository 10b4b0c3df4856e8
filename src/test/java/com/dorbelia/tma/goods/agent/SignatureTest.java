package com.dorbelia.tma.goods.agent;

import android.app.Activity;
import android.content.Intent;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.agent.AgentJuJianXieYiSignatureActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.JuJianXieYiSignatureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The intermediary agreement's signature: drawn on the pad, uploaded, and its stored path sent as the driver's
 * (qianMing_D) or the broker's (qianMing_J) signature.
 */
public class SignatureTest extends BrokerScreens {

    /** Draws a signature, saves it and confirms it is the signer's own. */
    private static void signAndSave(Activity pad) throws Exception {
        draw(pad.findViewById(R.id.gsv_signature));
        pad.findViewById(R.id.btn_save).performClick();
        clickInDialog("确认");
    }

    @Test
    public void driverSignsWhenHomeAsksForIt() throws Exception {
        // the driver's user info says the agreement is not signed yet (signatureFlag "1")
        signIn("13800000001", "123456");
        Activity pad = nextOf(JuJianXieYiSignatureActivity.class);
        signAndSave(pad);
        shot(pad, "agent-signature-driver");
        waitFor("the signature", pad::isFinishing);
        assertEquals("upload/2026/12/photo_0001.jpg",
                received("v1/pro/user/driver/updateDriverSignaturePic").get(0).get("signPic").getAsString());
        assertEquals("认证资料提交成功，请等待客服审核", toast());
    }

    @Test
    public void brokerSignsOnlyWhatIsDrawn() throws Exception {
        Activity pad = start(new Intent(RuntimeEnvironment.getApplication(), AgentJuJianXieYiSignatureActivity.class));
        int uploads = received("v1/oss/uploadFile").size();
        pad.findViewById(R.id.btn_save).performClick();
        clickInDialog("确认");
        assertEquals("您还未签名,无法保存!", toast());
        assertEquals(uploads, received("v1/oss/uploadFile").size());
        assertFalse(pad.isFinishing());

        signAndSave(pad);
        waitFor("the signature", pad::isFinishing);
        assertEquals(uploads + 1, received("v1/oss/uploadFile").size());
        assertEquals("upload/2026/12/photo_0001.jpg",
                received("v1/pro/user/broker/updateBrokerSignaturePic").get(0).get("signPic").getAsString());
    }
}
