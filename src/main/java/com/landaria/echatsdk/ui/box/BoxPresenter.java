package com.landaria.echatsdk.ui.box;

import android.arch.lifecycle.Observer;
import android.support.v7.util.DiffUtil;
import android.util.Log;

import com.landaria.echatsdk.connect.ConnectManager;
import com.landaria.echatsdk.connect.IConnectManager;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.base.mvp.BasePresenter;
import com.landaria.echatsdk.core.base.rv.BaseDiffCallback;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.NetworkUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.datalib.entity.Chat;
import com.landaria.echatsdk.sdk.pro.WebsocketStatusManager;
import com.landaria.echatsdk.sdk.pro.BoxItem;
import com.landaria.echatsdk.sdk.pro.StringBuilderUtil;
import com.landaria.echatsdk.sdk.pro.DebugConfig;

import java.util.ArrayList;
import java.util.List;

public class BoxPresenter extends BasePresenter<BoxView> implements
    MessageBoxContract.BoxPresenterCallback,
    IConnectManager.WebsocketStatusCallback, NetworkUtils.OnNetworkStatusChangedListener {
  public int connectStatus;

  public final Observer<Integer> countObserver = new Observer<Integer>() {
    @Override
    public void onChanged(Integer integer) {
      if (integer != null) {
        getModel(MessageBoxContract.BoxModel.class).setCount(integer);
        getView().updateBadge(integer);
      }
    }
  };

  public final Observer<List<Chat>> chatsObserver = new Observer<List<Chat>>() {
    @Override
    public void onChanged(List<Chat> chats) {
      renderChats(chats);
      if (chats == null) {
        if (DebugConfig.isControlDebug()) {
          Log.i("EChat_MVP", "onChanged: chats is empty");
        }
        return;
      }
      for (Chat c : chats) {
        int index = chats.indexOf(c);
        if (DebugConfig.isControlDebug()) {
          StringBuilder builder = StringBuilderUtil.newStringBuilder(
              "doInBackground: num: ");
          Log.i("EChat_MVP", builder.append(index + 1)
              .append(", :")
              .append(GsonUtils.toJson(c))
              .toString());
        }
      }
    }
  };

  @Override
  public void handleErrorClick() {
    // 3: reconnect attempts reached the limit
    if (WebsocketStatusManager.getInstance().getStatus() == ConnectManager.WebsocketStatus.TRY_TO_LIMIT) {
      if (!NetworkUtils.isConnected()) {
        getView().showDisconnected();
        WebsocketStatusManager.getInstance().onNetworkLost();
        return;
      }
      if (!WebsocketStatusManager.getInstance().isConnecting()) {
        initOrCheck();
        getView().showConnecting();
      }
    } else {
      if (DebugConfig.isControlDebug()) {
        Log.i("EChat_MVP", "DEBUG errorClickHandle: 未超出重联限制");
      }
      if (NetworkUtils.isConnected()) {
        initOrCheck();
      }
    }
  }

  @Override
  public void clearUnread() {
    int count = getModel(MessageBoxContract.BoxModel.class).getCount();
    if (count > 0) {
      EChatCore.getInstance().getChatDao().clearUnread(
          EChatCore.getInstance().getVisitorId());
    }
  }

  public void initOrCheck() {
    executeTask(new ThreadUtils.Task<Object>() {

      @Override
      public Object doInBackground() throws Throwable {
        boolean initialized = WebsocketStatusManager.getInstance().isInitialized();
        if (!initialized) {
          WebsocketStatusManager.getInstance().getConfig().getConnector().connect();
        } else {
          WebsocketStatusManager.getInstance().checkConnection();
        }
        return null;
      }

      @Override
      public void onSuccess(Object result) {
        LogUtils.iTag("EChat_MVP", "init or check run successful");
      }

      @Override
      public void onFail(Throwable t) {
        LogUtils.eTag("EChat_MVP", "init or check run fail", t);
      }

      @Override
      public void onCancel() {
        LogUtils.iTag("EChat_MVP", "init or check run cancel");
      }
    });
  }

  @Override
  public void onBindView() {
    MessageBoxActivity activity = (MessageBoxActivity) getView()
        .getActivity();
    activity.viewModel.getChatsLiveData().observe(getView().getActivity(), chatsObserver);
    activity.viewModel.getUnreadCountLiveData().observe(getView().getActivity(), countObserver);
    WebsocketStatusManager.getInstance().registerStatusCallback(this);
    NetworkUtils.registerNetworkStatusChangedListener(this);

    if (NetworkUtils.isConnected()) {
      initOrCheck();
    } else {
      WebsocketStatusManager.getInstance().onNetworkLost();
      getView().showDisconnected();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    WebsocketStatusManager.getInstance().unregisterStatusCallback(this);
    executeTask(new ThreadUtils.SimpleTask<Object>() {
      @Override
      public Object doInBackground() throws Throwable {
        WebsocketStatusManager.getInstance().release();
        return null;
      }

      @Override
      public void onSuccess(Object result) {

      }
    });
  }

  @Override
  public void onConnected(NetworkUtils.NetworkType networkType) {

  }

  @Override
  public void onDisconnected() {
    if (!getView().isActive()) {
      getView().showDisconnected();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

  }

  @Override
  public void status(int status) {
    if (status == ConnectManager.WebsocketStatus.TRY_TO_LIMIT) {
      if (DebugConfig.isControlDebug()) {
        LogUtils.iTag("EChat_MVP", "Websocket status: TRY_TO_LIMIT");
      }
      connectStatus = 3;
      getView().showLimitTip();
    }
    if (status == ConnectManager.WebsocketStatus.NORMAL_NATIVE_READY) {
      connectStatus = 0;
      if (getView().isActive()) {
        getView().hideLimitTip();
      }
    }
    if (status == ConnectManager.WebsocketStatus.NO_OR_END) {
      if (DebugConfig.isControlDebug()) {
        LogUtils.iTag("EChat_MVP", "Websocket status: NO_OR_END");
      }
      if (!NetworkUtils.isConnected()) {
        WebsocketStatusManager.getInstance().onNetworkLost();
        if (!getView().isActive()) {
          getView().showDisconnected();
        }
      }
    }
    if (status == ConnectManager.WebsocketStatus.NORMAL) {
      if (DebugConfig.isControlDebug()) {
        LogUtils.iTag("EChat_MVP", "Websocket status: NORMAL");
      }
    }
    if (status == ConnectManager.WebsocketStatus.HANDSHAKING) {
      if (DebugConfig.isControlDebug()) {
        LogUtils.iTag("EChat_MVP", "Websocket status: HANDSHAKING");
      }
    }
  }

  public final void renderChats(List<Chat> resultList) {
    if (resultList == null) {
      return;
    }
    BoxAdpater adapter = getView().getAdapter();
    if (adapter.getItems().isEmpty()) {
      if (resultList.isEmpty()) {
        getView().showEmptyState();
        return;
      }
      List<BoxItem> items = new ArrayList<>();
      int i = 0;
      for (Chat c : resultList) {
        BoxItem boxItem = new BoxItem(c);
        boxItem.setIndex(i);
        i++;
        items.add(boxItem);
      }
      getView().showList();
      adapter.setItems(items);
      adapter.notifyDataSetChanged();

    } else {
      if (resultList.isEmpty()) {
        List<BoxItem> items = new ArrayList<>();
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        getView().showEmptyState();
        return;
      }
      List<BoxItem> newItems = new ArrayList<>();
      int i = 0;
      for (Chat c : resultList) {
        BoxItem boxItem = new BoxItem(c);
        boxItem.setIndex(i);
        i++;
        newItems.add(boxItem);
      }
      BaseDiffCallback callback = new DiffBoxCallback(newItems);
      List<BoxItem> old = new ArrayList<>();
      old.addAll(adapter.getItems());
      callback.setOldList(old);
      final DiffUtil.DiffResult diffReuslt = DiffUtil.calculateDiff(callback, true);
      adapter.updateAll(newItems);
      diffReuslt.dispatchUpdatesTo(adapter);
      getView().showList();
    }
  }

  @Override
  public void observeData() {
    MessageBoxActivity activity = (MessageBoxActivity) getView()
        .getActivity();
    activity.viewModel.getChatsLiveData().observe(getView().getActivity(), chatsObserver);
    activity.viewModel.getUnreadCountLiveData().observe(getView().getActivity(), countObserver);
  }

  public final <TH extends ThreadUtils.Task> void executeTask(TH task) {
    ThreadUtils.executeByIo(task, Thread.MAX_PRIORITY);
  }
}
