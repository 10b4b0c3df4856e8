package com.landaria.echatsdk.ui.browser.normal;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

/**
 * Launch values of a browser screen, kept across configuration changes: the page URL, the enabled
 * JS handler mask and the company id.
 */
public class BrowserViewModel extends ViewModel {

    public final MutableLiveData<String> url = new MutableLiveData<>();
    public final MutableLiveData<Integer> jsParams = new MutableLiveData<>();
    public final MutableLiveData<Long> companyId = new MutableLiveData<>();
}
