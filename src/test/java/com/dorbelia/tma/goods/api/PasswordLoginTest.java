package com.dorbelia.tma.goods.api;

import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.AppTest;
import com.dorbelia.tma.goods.bean.ref.requestbean.LoginRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.LoginResponse;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * S1 password login: the login screen's request, sent through ApiRef to the API stand-in.
 */
public class PasswordLoginTest extends AppTest {

    private LoginResponse login(String name, String password) {
        return ApiRef.getDefault()
                .login(CommonUtil.getRequestBody(LoginRequest.passwordlogin(name, password)))
                .toBlocking().first();
    }

    private static Set<?> token() {
        return (Set<?>) SPUtils.get("tk", new HashSet<String>());
    }

    @Test
    public void rightPasswordGivesUserAndStoresToken() {
        LoginResponse response = login("13800000001", "123456");
        assertEquals(0, response.getCode());
        assertEquals("GR", response.getData().getRoles().get(0));
        assertEquals(1, token().size());
    }

    @Test
    public void wrongPasswordIsRefusedWithoutToken() {
        LoginResponse response = login("13800000001", "wrong");
        assertEquals(1, response.getCode());
        assertEquals("用户名或密码错误", response.getMsg());
        assertTrue(token().isEmpty());
    }
}
