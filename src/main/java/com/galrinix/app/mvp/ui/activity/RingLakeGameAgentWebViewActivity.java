/*
 * Shows a web page in an embedded AgentWeb browser and lets the user share it or toggle its
 * collected state. The page URL, share metadata, content id, type, list position and initial
 * collected flag all arrive as intent extras in onInitialization. Share clicks go to the UMeng
 * share panel with this activity as the callback. Collection clicks go through the presenter,
 * whose result callbacks swap the star icon and build a CollectEvent. That event is posted on
 * EventBus only when the activity is destroyed, and only if it was opened as collected. The web
 * view's pause, resume and destroy follow the activity lifecycle.
 */
package com.galrinix.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.galrinix.app.Event.CollectEvent;
import com.galrinix.app.R;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.mvp.contract.WebViewCollectionContract;
import com.galrinix.app.mvp.presenter.WebViewCollectionPresenter;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.utils.UserDataUtils;
import com.stx.core.base.BaseMvpActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

public class RingLakeGameAgentWebViewActivity extends BaseMvpActivity<WebViewCollectionPresenter>implements WebViewCollectionContract.getView,
        UMShareListener{


    @Bind(R.id.titlebar_back_img)
    ImageView titlebarBackImg;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.titlebar_share_img)
    ImageView titlebarShareImg;
    @Bind(R.id.titlebar_collection_img)
    ImageView titlebarCollectionImg;
    @Bind(R.id.container)
    LinearLayout container;
    /**
     * All six strings are filled once from the intent extras and never reassigned. conId is read
     * from the extra named contId.
     */
    private String conId,type,title,content,titleImg,url;
    private WebViewCollectionPresenter presenter;
    AgentWeb mAgentWeb;
    private AlertDialog mAlertDialog;
    /**
     * This is the index of the item that opened the page, copied into each CollectEvent so a
     * receiver can match the event to its list row.
     */
    private int position=0;
    private boolean isCollect=false;
    /**
     * The event stays null until collectionSuccess runs. onDestroy relies on that null check to
     * skip posting when nothing was toggled.
     */
    CollectEvent event;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_agent_webview;
    }

    @Override
    protected void onInitialization(Bundle bundle) {
        // The header shows a fixed title regardless of the page that is loaded.
        tvHeaderTitle.setText("环湖资讯");
        // getExtras is dereferenced directly, so the activity must be started with an extras
        // bundle. Missing string keys yield null fields.
        Bundle extras = getIntent().getExtras();
        conId=extras.getString("contId");
        type=extras.getString("type");
        title=extras.getString("title");
        content=extras.getString("content");
        titleImg=extras.getString("titleImg");
        url=extras.getString("url");
        isCollect=extras.getBoolean("isCollect");
        position=extras.getInt("position");
        presenter=new WebViewCollectionPresenter();
        long startTime = System.currentTimeMillis();
        // The layout params of -1, -1 are MATCH_PARENT on both axes, so the web view fills
        // container. go(url) starts loading immediately.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(url);
        // The elapsed milliseconds cover only AgentWeb construction and the start of the load, not
        // the page's completion.
        long endTime = System.currentTimeMillis();
        Log.i("Info","init used time:"+(endTime-startTime));
        titlebarCollectionImg.setVisibility(View.GONE);  //隐藏收藏图标
    }
    @Override
    public void collectionSuccess(GeneralBean bean) {
        // A fresh event is built on every success, so the last toggle before destroy is the one
        // posted. Its collect value is "0" when the server message matches the cancel text and "1"
        // otherwise.
        event=new CollectEvent();
        event.setPosition(position);
        if(bean.getMsg().equals("取消收藏")){
            ToastUtil.showToast("取消收藏成功");
            titlebarCollectionImg.setImageDrawable(getResources().getDrawable(R.drawable.star1));
            event.setCollect("0");
        }else{
            ToastUtil.showToast("收藏成功");
            titlebarCollectionImg.setImageDrawable(getResources().getDrawable(R.drawable.star2));
            event.setCollect("1");
        }

    }
    @Override
    public void isCollectionSuccess(GeneralBean bean) {
        // Any message other than the exact not-collected text shows the filled star, including
        // unexpected messages.
        if(bean.getMsg().equals("未收藏")){
            titlebarCollectionImg.setImageDrawable(getResources().getDrawable(R.drawable.star1));
        }else{
            titlebarCollectionImg.setImageDrawable(getResources().getDrawable(R.drawable.star2));
        }
    }

    @Override
    public void getFailed(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // AgentWeb gets the key first; for back, it steps through web history and returns true
        // while it can. Only otherwise does the activity handle the key, typically by closing.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the @Bind fields through the generated ViewBinder above.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity, and resumed before the activity's own resume
        // runs.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("Info","BaseWebActivity onPageStarted");
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Info","onResult:" + requestCode + " onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the result from the target app to deliver onResult, onError or
        // onCancel to this listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is posted only when both conditions hold: the page was opened as collected and
        // a collection call succeeded in this session.
        if(isCollect&&event!=null){
            EventBus.getDefault().post(event);
        }
        // destroy is called first, then the lifecycle's onDestroy.
        mAgentWeb.destroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @OnClick({R.id.titlebar_back_img, R.id.titlebar_share_img, R.id.titlebar_collection_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back_img:
                // back() returns false when the web view has no history left; only then does the
                // activity close.
                if (!mAgentWeb.back()) {
                    finish();
                }
                break;
            case R.id.titlebar_share_img:
                //分享
                UMWeb web = new UMWeb(url);
                UMImage thumb =  new UMImage(this, titleImg);
                web.setTitle(title);//标题
                web.setThumb(thumb);  //缩略图
                web.setDescription(content);//描述
                new ShareAction(this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,
                                SHARE_MEDIA.QQ,SHARE_MEDIA.SINA)
                        .setCallback(this)
                        .open();
                break;
            case R.id.titlebar_collection_img:
                // Without a login the toggle request is not sent; the user is sent to
                // LoginActivity instead.
                if (UserDataUtils.getLogin()) {
                    presenter.collection(conId,type);
                }else{
                    ToastUtil.showToast("请先登录！");
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * These four callbacks only toast the share state; none of them changes activity state.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        ToastUtil.showToast("分享开始");
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtil.showToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtil.showToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.showToast("取消分享");
    }

    @Override
    protected WebViewCollectionPresenter onLoadPresenter() {
        return presenter;
    }
}
