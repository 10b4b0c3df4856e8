/*
 * Builds and owns one WebView for a host activity. The builder collects options, and the private
 * constructor wraps the WebView in a FrameLayout with an optional thin progress bar, attaches it
 * to the given parent, applies settings and installs the chrome and web clients. PreAgentWeb runs
 * the JavaScript-bridge security check once before the instance is handed out. The inner helper
 * classes share the same WebView: JsInterfaceHolder records bridge objects in javaObjects,
 * UrlLoader moves loads onto the main thread, and WebLifeCycle forwards pause, resume and
 * teardown. DefaultWebClient and WebChromeClient call back into setProgress, showErrorView and
 * hideErrorView.
 */
package com.landaria.echatsdk.agentweb;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.lang.reflect.Method;

/**
 * A WebView container: builds the WebView inside a given parent, with an optional progress bar
 * on top and an error view shown when the main frame fails to load (a tap on it reloads).
 * Built with {@code AgentWeb.with(activity)...createAgentWeb().ready().get()}.
 */
public final class AgentWeb {

    public enum SecurityType {
        /**
         * With this type, addJavaObject registers any object under its name without looking at its
         * methods.
         */
        DEFAULT_CHECK,
        /**
         * JavaScript objects must expose @JavascriptInterface methods and are refused where the
         * platform cannot protect them (below API 17).
         */
        STRICT_CHECK
    }

    private final Activity activity;
    private final WebView webView;
    private final FrameLayout frameLayout;
    private final ProgressBar indicator;
    private final PermissionInterceptor permissionInterceptor;
    private final SecurityType securityType;
    private final int errorLayoutId;
    private final int errorClickViewId;
    /**
     * Inflated on the first main-frame error and kept afterwards, so later errors only toggle its
     * visibility.
     */
    private View errorView;
    /**
     * Every bridge object registered through JsInterfaceHolder, keyed by its JavaScript name; the
     * strict check below API 17 empties it.
     */
    private final ArrayMap<String, Object> javaObjects = new ArrayMap<>();
    /**
     * Bound to the main looper so UrlLoader can hand work from any thread to the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final JsAccessEntraceImpl jsAccessEntrace;
    private final JsInterfaceHolder jsInterfaceHolder = new JsInterfaceHolder();
    private final UrlLoader urlLoader = new UrlLoader();
    private final WebLifeCycle webLifeCycle = new WebLifeCycle();

    private AgentWeb(AgentBuilder builder) {
        this.activity = builder.activity;
        this.permissionInterceptor = builder.permissionInterceptor;
        this.securityType = builder.securityType;
        this.errorLayoutId = builder.errorLayoutId;
        this.errorClickViewId = builder.errorClickViewId;
        this.webView = new WebView(activity);
        this.frameLayout = new FrameLayout(activity);
        // -1 is MATCH_PARENT: the WebView fills the frame, and views added later (the indicator
        // and the error view) draw above it.
        frameLayout.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (builder.useIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            // 3 dp in pixels, truncated by the cast: density 2.0 gives 6 px, and density 1.5 gives
            // 4 px (4.5 cut down).
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frameLayout.addView(indicator, new FrameLayout.LayoutParams(-1, height));
        } else {
            indicator = null;
        }
        // The frame joins the parent during construction, so the view is on screen before ready()
        // or get() is called; without layout params it fills the parent.
        builder.parent.addView(frameLayout, builder.layoutParams == null ? new ViewGroup.LayoutParams(-1, -1) : builder.layoutParams);

        this.jsAccessEntrace = JsAccessEntraceImpl.getInstance(webView);
        IAgentWebSettings settings = builder.webSettings;
        // With no settings given, an anonymous AbsAgentWebSettings with an empty bind step applies
        // the default settings.
        if (settings == null) {
            settings = new AbsAgentWebSettings() {
                @Override
                public void bindAgentWebSupport(AgentWeb agentWeb) {
                }
            };
        }
        // Settings go on before the clients are installed and before any URL can be loaded through
        // UrlLoader.
        settings.toSetting(webView);
        // Binding comes after toSetting, so a custom settings class is handed this container with
        // the WebView already configured.
        if (settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) settings).bindAgentWebSupport(this);
        }
        // Called with a null listener, so no download handler is installed here.
        if (settings instanceof WebListenerManager) {
            ((WebListenerManager) settings).setDownloader(webView, null);
        }
        // The agentWeb field is set before the client is attached, so its first progress and
        // permission callbacks can reach this container.
        WebChromeClient chromeClient = builder.webChromeClient == null ? new WebChromeClient() : builder.webChromeClient;
        chromeClient.agentWeb = this;
        webView.setWebChromeClient(chromeClient);
        // A new DefaultWebClient is always installed; the builder offers no way to replace it,
        // only to choose how other-app links and unresolvable links are treated.
        webView.setWebViewClient(new DefaultWebClient(this, builder.openOtherPageWays, builder.interceptUnknownUrl));
    }

    /**
     * A null activity fails here, before any builder is made.
     */
    public static AgentBuilder with(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity can not be null");
        }
        return new AgentBuilder(activity);
    }

    public Activity getActivity() {
        return activity;
    }

    public WebView getWebView() {
        return webView;
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return permissionInterceptor;
    }

    public JsAccessEntraceImpl getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public UrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /**
     * Back key: goes back in the page history when there is one.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // Returns false for any other key and for Back with no history left, so the host can run
        // its own Back handling.
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    /**
     * @return true when the page went back, false when there is no history left
     */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Called by WebChromeClient with values from 0 to 100; does nothing when the builder did not
     * ask for an indicator.
     */
    void setProgress(int progress) {
        if (indicator != null) {
            indicator.setProgress(progress);
            // The bar stays visible below 100 and hides at 100: a page at 40 shows the bar 40%
            // filled, and a finished page removes it.
            indicator.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    void showErrorView() {
        // 0 is the builder default, so no error view exists unless setMainFrameErrorView was
        // called with a layout.
        if (errorLayoutId == 0 || errorLayoutId == -1) {
            return;
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(errorLayoutId, frameLayout, false);
            // With clickViewId -1, or an id not found in the inflated layout, the whole error
            // layout becomes the reload target.
            View clickView = errorClickViewId == -1 ? null : errorView.findViewById(errorClickViewId);
            (clickView == null ? errorView : clickView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hidden first so the reload is not covered; if the reload fails again,
                    // DefaultWebClient shows the view again.
                    hideErrorView();
                    webView.reload();
                }
            });
            // Added last to the frame, so it covers both the WebView and the indicator.
            frameLayout.addView(errorView);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * On the main thread the work runs at once; from any other thread it is posted and runs later,
     * after the caller has returned.
     */
    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Removes the bridges that platforms below API 17 add on their own and, under STRICT_CHECK
     * below API 17, every registered object, also emptying javaObjects.
     */
    private void checkSecurity() {
        new WebSecurityControllerImpl(webView, javaObjects, securityType).check(new WebSecurityCheckLogic() {
            @Override
            public void dealHoneyComb(WebView view) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    view.removeJavascriptInterface("searchBoxJavaBridge_");
                    view.removeJavascriptInterface("accessibility");
                    view.removeJavascriptInterface("accessibilityTraversal");
                }
            }

            @Override
            public void dealJsInterface(ArrayMap<String, Object> objects, SecurityType type) {
                // Under DEFAULT_CHECK the registered objects are kept on every API level.
                if (type == SecurityType.STRICT_CHECK && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    for (String name : objects.keySet()) {
                        webView.removeJavascriptInterface(name);
                    }
                    objects.clear();
                }
            }
        });
    }

    /**
     * Registers objects the page can call by name.
     */
    public final class JsInterfaceHolder {

        /**
         * A second object under the same name replaces the first in javaObjects.
         */
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            if (securityType == SecurityType.STRICT_CHECK) {
                // getMethods lists public methods including inherited ones, so one annotated
                // public method anywhere in the class hierarchy is enough to pass.
                if (!hasJavascriptInterface(object)) {
                    throw new JsInterfaceObjectException(object + " has no @JavascriptInterface method");
                }
                // Below API 17 a strict container registers nothing but returns normally, so
                // chained calls go on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    return this;
                }
            }
            javaObjects.put(name, object);
            webView.addJavascriptInterface(object, name);
            return this;
        }

        private boolean hasJavascriptInterface(Object object) {
            for (Method method : object.getClass().getMethods()) {
                if (method.isAnnotationPresent(JavascriptInterface.class)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Loads URLs; callable from any thread.
     */
    public final class UrlLoader {

        /**
         * The url is captured when loadUrl is called; from a background thread the load itself
         * happens once the main looper reaches the posted task.
         */
        public void loadUrl(final String url) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(url);
                }
            });
        }
    }

    /**
     * Forwards the host's lifecycle to the WebView.
     */
    public final class WebLifeCycle {

        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        /**
         * Order matters: loading stops first, then the frame leaves its parent and is emptied so
         * the WebView is out of the view hierarchy, and only then is the WebView destroyed.
         */
        public void onDestroy() {
            webView.stopLoading();
            ViewGroup parent = (ViewGroup) frameLayout.getParent();
            if (parent != null) {
                parent.removeView(frameLayout);
            }
            frameLayout.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * The AgentWeb once built; ready() runs the security check.
     */
    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;
        /**
         * Guards the security check so that repeated ready() or get() calls run it only once.
         */
        private boolean ready;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            if (!ready) {
                agentWeb.checkSecurity();
                ready = true;
            }
            return this;
        }

        /**
         * Calls ready() itself, so the security check has run before the AgentWeb is returned even
         * if ready() was skipped.
         */
        public AgentWeb get() {
            ready();
            return agentWeb;
        }
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private PermissionInterceptor permissionInterceptor;
        private IAgentWebSettings webSettings;
        private WebChromeClient webChromeClient;
        private int errorLayoutId;
        /**
         * -1 means a tap anywhere on the error layout reloads.
         */
        private int errorClickViewId = -1;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        /**
         * Left null, DefaultWebClient falls back to ASK.
         */
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            this.useIndicator = true;
            return this;
        }

        public AgentBuilder closeIndicator() {
            this.useIndicator = false;
            return this;
        }

        public AgentBuilder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            this.permissionInterceptor = permissionInterceptor;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings webSettings) {
            this.webSettings = webSettings;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        /**
         * @param layoutId    layout shown when the main frame fails
         * @param clickViewId view in it that reloads, -1 for the whole layout
         */
        public AgentBuilder setMainFrameErrorView(int layoutId, int clickViewId) {
            this.errorLayoutId = layoutId;
            this.errorClickViewId = clickViewId;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        /**
         * Links for another app that no installed app can open are dropped instead of loaded.
         */
        public AgentBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        /**
         * parent is the only required option; every other option has a default.
         */
        public PreAgentWeb createAgentWeb() {
            if (parent == null) {
                throw new NullPointerException("parent view can not be null");
            }
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
