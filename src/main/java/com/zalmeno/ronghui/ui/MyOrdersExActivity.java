/*
 * Hosts a three-page order screen: a ViewPager whose FragmentPagerAdapter serves the unfinished,
 * finished and all-orders fragments from a fixed list, driven by three tab labels and an indicator
 * that follows scrolling. A delete-all button is shown only while the finished page (index 1) is
 * in view. Its confirmation dialog deletes rows from the local greenDAO order tables on a
 * background thread, then has the finished fragment update on the UI thread. onCreate must run
 * initView before initEvent, because the listeners are attached to views and fragments that
 * initView creates.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.localdb.gen.orderdetailDao;
import com.zalmeno.ronghui.localdb.gen.ordermainDao;
import com.zalmeno.ronghui.util.Indicator;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.ui.AlertDialog;

public class MyOrdersExActivity   extends BaseActivity
        implements AlertDialog.OnDialogButtonClickListener, View.OnClickListener {
        private  Indicator indicator;
        private  ViewPager viewPager;

        private TextView homeTab,radioTab,rankingTab;
        /**
         * Kept as a field because both deletion paths call its updateSource once the delete has
         * run.
         */
        private MyOrderUnFinishFragment unFinishFragment;
        private MyOrdersFinishFragment finishFragment;
        private MyOrdersAllFragment allFragment ;
        /**
         * The order fixes the page indices as 0 unfinished, 1 finished and 2 all; the tab clicks
         * and the delete-button visibility rules rely on these positions.
         */
        private List <android.support.v4.app.Fragment> list;
        private FragmentPagerAdapter mAdapter;


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // requestWindowFeature must come before setContentView, because Android throws once
            // content has been added to the window.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.activity_my_order_filter_ex);
            initView();
            initData();
            initEvent();
        }

        /**
         * Callers start this screen with the returned intent, which carries no extras.
         */
        public static Intent createIntent(Context context) {
            return new Intent(context, MyOrdersExActivity.class);
    }

    @Override
    public void onClick(View view) {
        // Each tab click selects its page and sets the delete button to match, so only the
        // finished page (index 1) shows it.
        switch (view.getId()) {
            case R.id.btn_del_all:
                cleardata();
                break;
            case R.id.home_tab:
                findViewById(R.id.btn_del_all).setVisibility(View.INVISIBLE);
                viewPager.setCurrentItem(0);
                break;
            case R.id.radio_tab:
                findViewById(R.id.btn_del_all).setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1);
                break;
            case R.id.ranking_tab:
                findViewById(R.id.btn_del_all).setVisibility(View.INVISIBLE);
                viewPager.setCurrentItem(2);
                break;
        }
        }

    private void cleardata() {
        // With no format arguments, String.format returns the confirmation text unchanged.
        String msg = String.format("确认清空单据所有数据吗？");
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("系统提示")
                .setMessage(msg)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        runThread("clear finished bills", new Runnable() {
                            @Override
                            public void run() {
                                {
                                    // Removes order headers whose Uploadflag is 2 and detail rows
                                    // whose Uploadflag is 1. executeDeleteWithoutDetachingEntities
                                    // deletes in the database but leaves already loaded entities
                                    // in the session's identity scope.
                                    AppContext.getInstance().getDaoSession().getOrdermainDao().queryBuilder().where(ordermainDao.Properties.Uploadflag.eq(2))
                                            .buildDelete().executeDeleteWithoutDetachingEntities();
                                    AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().where(orderdetailDao.Properties.Uploadflag.eq(1))
                                            .buildDelete().executeDeleteWithoutDetachingEntities();
                                    // Fragment and dialog calls must happen on the main thread, so
                                    // they are posted back after the deletes.
                                    runUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            finishFragment.updateSource();
                                            dismissProgressDialog();
                                        }
                                    });
                                }
                            }
                        });
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
        public void initView() {
            indicator = (Indicator) findViewById(R.id.indicator);
            viewPager = (ViewPager) findViewById(R.id.view_pager);
            homeTab = (TextView) findViewById(R.id.home_tab);
            radioTab = (TextView) findViewById(R.id.radio_tab);
            rankingTab = (TextView) findViewById(R.id.ranking_tab);

            unFinishFragment = new MyOrderUnFinishFragment();
            finishFragment = new MyOrdersFinishFragment();
            allFragment = new MyOrdersAllFragment();
            list = new ArrayList<android.support.v4.app.Fragment>();
            list.add(unFinishFragment);
            list.add(finishFragment);
            list.add(allFragment);
            // getItem returns the pre-built instances from list, so the pager shows the same three
            // fragment objects that the activity holds as fields.
            mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public android.support.v4.app.Fragment getItem(int position) {
                    return list.get(position);
                }

                @Override
                public int getCount() {
                    return list.size();
                }
            };

            viewPager.setAdapter(mAdapter);
            // With three pages, a limit of 3 covers every neighbour of any selected page, so no
            // fragment is destroyed while swiping.
            viewPager.setOffscreenPageLimit(3);

        }



        @Override
        public void initData() {

        }


        @Override
        public void initEvent() {

            // The activity itself handles clicks for this button and the three tabs in onClick.
            findViewById(R.id.btn_del_all).setOnClickListener(this);


            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // During a drag, position is the left page of the visible pair. For example,
                    // dragging from page 1 toward page 2 at offset 0.4 reports position 1, so the
                    // button stays visible until the pager reaches page 2 and reports position 2.
                    indicator.scroll(position, positionOffset);
                    if (position == 0 || position == 2)
                        findViewById(R.id.btn_del_all).setVisibility(View.INVISIBLE);
                    else
                        findViewById(R.id.btn_del_all).setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageSelected(int position) {

                }
            });
            homeTab.setOnClickListener(this);
            radioTab.setOnClickListener(this);
            rankingTab.setOnClickListener(this);

        }



        @Override
        public Activity getActivity() {
            return this;
        }

    @Override
    public void onDialogButtonClick(final int requestCode, final boolean isPositive) {
        if (!isPositive) {
            return;
        }
        runThread("clear finished bills", new Runnable() {
            @Override
            public void run() {
                // Only request code 10 deletes the uploaded headers and their detail rows.
                if (requestCode == 10) {
                    AppContext.getInstance().getDaoSession().getOrdermainDao().queryBuilder().where(ordermainDao.Properties.Uploadflag.eq(2))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().where(orderdetailDao.Properties.Uploadflag.eq(1))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }
                runUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The finished list is updated only for request code 0, while the progress
                        // dialog is dismissed for every positive answer. So code 10 deletes
                        // without calling updateSource, and code 0 updates without deleting.
                        if (requestCode == 0) {
                            finishFragment.updateSource();
                        }
                        dismissProgressDialog();
                    }
                });
            }
        });
    }
}
