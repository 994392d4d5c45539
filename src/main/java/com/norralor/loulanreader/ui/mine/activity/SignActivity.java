/*
 * Drives the daily check-in screen: it loads check-in status and a task list through presenters,
 * draws a seven-day progress strip and two task lists, and sends task taps to other screens or to
 * reward claims. Check-in info arrives in getSignInfoSuccess, which stores it in mSignInfo and
 * redraws through changeDays. A successful check-in sets mSignSuccess and refetches the info, so
 * the success dialog opens when the refreshed data shows today as checked in. The QQ task runs as
 * a chain: Tencent login, mQQLoginListener, a union-id request, a bind request, then a finish-task
 * request that uses the task cached by getSignTaskSuccess.
 */
package com.norralor.loulanreader.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.event.Event;
import com.common.event.EventManager;
import com.common.listener.SingleListener;
import com.common.log.QLog;
import com.common.utils.AppUtils;
import com.common.utils.cache.CacheManager;
import com.google.gson.Gson;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivitySignBinding;
import com.norralor.loulanreader.model.bean.QQInfoBean;
import com.norralor.loulanreader.model.bean.QQLoginResultBean;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.SignDto;
import com.norralor.loulanreader.model.dto.SignTaskDto;
import com.norralor.loulanreader.mvp.contract.common.BindQQContract;
import com.norralor.loulanreader.mvp.contract.common.FinishSignTaskContract;
import com.norralor.loulanreader.mvp.contract.common.QQContract;
import com.norralor.loulanreader.mvp.contract.common.SignTaskContract;
import com.norralor.loulanreader.mvp.contract.mine.SignContract;
import com.norralor.loulanreader.mvp.presetner.common.BindQQPresenter;
import com.norralor.loulanreader.mvp.presetner.common.FinishSignTaskPresenter;
import com.norralor.loulanreader.mvp.presetner.common.QQPresenter;
import com.norralor.loulanreader.mvp.presetner.common.SignTaskPresenter;
import com.norralor.loulanreader.mvp.presetner.mine.SignPresenter;
import com.norralor.loulanreader.ui.dialog.DialogManager;
import com.norralor.loulanreader.ui.mine.adapter.SignTaskAdapter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.DateUtils;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

/**
 * Implements five view contracts so that each presenter built in createPresenter calls back into
 * this one activity; every error callback simply shows its message.
 */
public class SignActivity extends BaseMvpActivity<ActivitySignBinding> implements SignContract.SignView, SignTaskContract.SignTaskView, QQContract.QQView, BindQQContract.BindQQView, FinishSignTaskContract.FinishSignTaskView {

    /**
     * Lists the new-user tasks; filled from the front of the task list in getSignTaskSuccess.
     */
    private SignTaskAdapter mNewerAdapter;
    /**
     * Lists the daily tasks; filled from the tail of the same task list.
     */
    private SignTaskAdapter mDayAdapter;
    private SignPresenter mSignPresenter;
    private SignTaskPresenter mSignTaskPresenter;
    /**
     * Latest check-in info, or null until the first getSignInfoSuccess; changeDays does nothing
     * while it is null.
     */
    private SignDto mSignInfo;
    /**
     * Set to true only in everydaySignSuccess and never set back in this class, so after one
     * check-in every later refresh that finds today checked in, including the one from onResume,
     * opens the success dialog again.
     */
    private boolean mSignSuccess = false;
    private QQPresenter mQQPresenter;
    private BindQQPresenter mBindQQPresenter;
    private FinishSignTaskPresenter mFinishSignTaskPresenter;
    private String mOpenId;
    private String mUnionId;
    /**
     * Parsed QQ login result; only its access token is used, to request the union id.
     */
    private QQLoginResultBean mQQResult;

    /**
     * Launches this screen with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SignActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected Class<ActivitySignBinding> getBindingClass() {
        return ActivitySignBinding.class;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("签到");
    }

    /**
     * Each presenter is kept in a field for direct calls and also added to the list handed back to
     * the base class.
     */
    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mSignPresenter = new SignPresenter(this);
        presenters.add(mSignPresenter);
        mSignTaskPresenter = new SignTaskPresenter(this);
        presenters.add(mSignTaskPresenter);
        mQQPresenter = new QQPresenter(this);
        presenters.add(mQQPresenter);
        mBindQQPresenter = new BindQQPresenter(this);
        presenters.add(mBindQQPresenter);
        mFinishSignTaskPresenter = new FinishSignTaskPresenter(this);
        presenters.add(mFinishSignTaskPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    /**
     * Both task lists get the same setup: a vertical LinearLayoutManager and a 1.0 divider in
     * colour EEEEEE, inset 20 on each side.
     */
    @Override
    protected void initView() {
        super.initView();
        //新手任务
        mNewerAdapter = new SignTaskAdapter(mContext);
        mBinding.rvNewerTask.setAdapter(mNewerAdapter);
        mBinding.rvNewerTask.setLayoutManager(new LinearLayoutManager(mContext));
        // Each RecyclerView gets its own decoration instance; the margin is set before the
        // decoration is attached.
        ListDividerDecoration decoration = new ListDividerDecoration(1.0F, AppUtils.getColor(R.color.colorEEEEEE));
        decoration.setMargin(20.0F, 20.0F);
        mBinding.rvNewerTask.addItemDecoration(decoration);

        //日常任务
        mDayAdapter = new SignTaskAdapter(mContext);
        mBinding.rvDayTask.setAdapter(mDayAdapter);
        mBinding.rvDayTask.setLayoutManager(new LinearLayoutManager(mContext));
        ListDividerDecoration dayDecoration = new ListDividerDecoration(1.0F, AppUtils.getColor(R.color.colorEEEEEE));
        dayDecoration.setMargin(20.0F, 20.0F);
        mBinding.rvDayTask.addItemDecoration(dayDecoration);
    }

    /**
     * Requests check-in info and the task list at once; their callbacks arrive separately and in
     * either order.
     */
    @Override
    protected void initData() {
        super.initData();
        mSignPresenter.getSignInfo();
        mSignTaskPresenter.getSignTask();
    }

    @Override
    protected void initListener() {
        super.initListener();
        //签到
        mBinding.tvSign.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if ("查看奖励".equals(mBinding.tvSign.getText().toString())) {
                    // Passes true for the "signed today" argument, the same value changeDays
                    // passes when it opens this dialog itself.
                    DialogManager.showSignSuccessDialog(getSupportFragmentManager(), mSignInfo, true);
                } else {
                    mSignPresenter.everydaySign();
                }
            }
        });
        //新手任务按钮
        mNewerAdapter.setOnTaskListener(new SignTaskAdapter.OnTaskListener() {
            // Status 0 means the task is not done, so the tap sends the user off to do it; 2 means
            // a reward can be claimed; any other status, such as 1, does nothing.
            @Override
            public void onOperate(SignTaskDto item) {
                //未完成任务
                if (item.getTask() == 0) {
                    // Task types not listed here fall through and the tap does nothing.
                    switch (item.getTasktype()) {
                        case "newqq":
                            // Builds a Tencent client from the app id, the application context and
                            // the file-provider authority; it is created again on every tap.
                            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", AppUtils.getContext(), "com.norralor.loulanreader.fileprovider");
                            boolean isInstalled = mTencent.isQQInstalled(AppUtils.getContext());
                            if (isInstalled) {
                                // Login starts only when no valid QQ session exists; with a valid
                                // session the tap does nothing and no bind request is sent.
                                boolean isAuth = mTencent.isSessionValid();
                                if (!isAuth) {
                                    // The login result comes back through mQQLoginListener, fed by
                                    // Tencent.onActivityResultData in onActivityResult.
                                    mTencent.login(mActivity, "all", mQQLoginListener);
                                }
                            } else {
                                showError("未安装QQ");
                            }
                            break;
                        case "newphone":
                            // Reads the bound phone from the cached user info, so getUserInfo must
                            // not return null when this task is tapped.
                            EditInfoActivity.start(mContext, EditInfoActivity.FROM_PHONE, AccountManager.getInstance().getUserInfo().getAuthmobile());
                            break;
                        case "newhead":
                            // For the avatar task, opens the account screen.
                            AccountActivity.start(mContext);
                            break;
                        case "newpay":
                            // For the first-recharge task, opens the recharge screen.
                            RechargeActivity.start(mContext);
                            break;
                    }
                } else if (item.getTask() == 2) {
                    // Claims the reward by task id; getRewordSuccess then reloads the task list,
                    // so the item's status and the cached tasks are updated.
                    mSignPresenter.getReword(item.getId());
                }
            }
        });
        // An unfinished daily task posts a "SHOW_BOOKSTORE" event and closes this screen; nothing
        // else here handles the event.
        mDayAdapter.setOnTaskListener(new SignTaskAdapter.OnTaskListener() {
            @Override
            public void onOperate(SignTaskDto item) {
                //未完成
                if (item.getTask() == 0) {
                    EventManager.postSticky(new Event("SHOW_BOOKSTORE"));
                    finish();
                }
                //领取奖励
                else if (item.getTask() == 2) {
                    // Same claim path as the new-user list; both lists share getReword and its
                    // callbacks.
                    mSignPresenter.getReword(item.getId());
                }
            }
        });
    }

    /**
     * Asks for check-in info every time the screen comes back to the foreground, so a check-in
     * made elsewhere shows up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mSignPresenter.getSignInfo();
    }

    /**
     * Stores the info before redrawing, because changeDays and the check-in button's dialog both
     * read mSignInfo.
     */
    @Override
    public void getSignInfoSuccess(SignDto info) {
        mSignInfo = info;
        changeDays();
    }

    /**
     * Redraws the strip from two inputs: whether today's date is in qd_day (isToday) and the
     * streak string keep_day. For a streak k from 1 to 6, the current slot is k when signed today,
     * otherwise k+1. The reward tip sits above slot k+1 with jiangli[k] when signed, otherwise
     * above slot k with jiangli[k-1]. Example with k = "3": signed puts "今天" and ic_sign_current
     * on day 3 and the tip over day 4 with jiangli[3]; unsigned puts "今天" on day 4 and the tip
     * over day 3 with jiangli[2].
     */
    private void changeDays() {
        try {
            if (mSignInfo != null) {

                // Today is formatted as yyyyMMdd and compared as a string, so qd_day entries must
                // use exactly that pattern to count as a match.
                String nowDay = DateUtils.formatDate("yyyyMMdd", System.currentTimeMillis());
                List<String> days = mSignInfo.getQd_day();

                //是否今天已签到
                boolean isToday = false;
                if (days != null) {
                    // Scans the whole list without stopping early; a match anywhere sets isToday,
                    // and duplicate entries make no difference.
                    for (String day : mSignInfo.getQd_day()) {
                        if (nowDay.equals(day)) {
                            isToday = true;
                        }
                    }
                } else {
                    // With no day list, the streak is cleared to "" so the switch falls into the
                    // zero-streak layout; the count text then shows an empty number.
                    mSignInfo.setKeep_day("");
                }
                //连续签到的天数
                String keep_day = mSignInfo.getKeep_day();
                // A null keep_day would show "null" here, and the switch below would then throw a
                // NullPointerException that the catch swallows, leaving the strip and button
                // unchanged.
                mBinding.tvSignDays.setText("已连续签到" + keep_day + "天");
                //按连续签到天数显示七天进度
                switch (keep_day) {
                    case "":
                    case "0":
                        mBinding.tvDay1.setText("今天");
                        mBinding.tvDay2.setText("明天");
                        mBinding.tvDay3.setText("第3天");
                        mBinding.tvDay4.setText("第4天");
                        mBinding.tvDay5.setText("第5天");
                        mBinding.tvDay6.setText("第6天");
                        mBinding.tvDay7.setText("第7天");
                        mBinding.ivDay1.setImageResource(R.drawable.ic_sign_current);
                        mBinding.ivDay2.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay3.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay4.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay5.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay6.setImageResource(R.drawable.ic_sign_other);
                        // Day 7 always uses ic_sign_finish, whatever the streak; only days 1 to 6
                        // switch between current and other.
                        mBinding.ivDay7.setImageResource(R.drawable.ic_sign_finish);
                        // jiangli is read by index, so a reward list shorter than the index a case
                        // needs throws; the catch then stops the redraw partway.
                        mBinding.tvRewordTips.setText(mSignInfo.getJiangli().get(0));
                        // Each case follows the same steps: clone the current constraints of
                        // clSign, pin the tip's start and bottom to the chosen icon's start and
                        // top, and apply, which places the tip just above that icon, aligned to
                        // its left edge.
                        ConstraintSet constraintSet1 = new ConstraintSet();
                        constraintSet1.clone(mBinding.clSign);
                        constraintSet1.connect(mBinding.tvRewordTips.getId(), ConstraintSet.START, mBinding.ivDay1.getId(), ConstraintSet.START);
                        constraintSet1.connect(mBinding.tvRewordTips.getId(), ConstraintSet.BOTTOM, mBinding.ivDay1.getId(), ConstraintSet.TOP);
                        constraintSet1.applyTo(mBinding.clSign);
                        break;
                    case "1":
                        mBinding.tvDay1.setText(isToday ? "今天" : "第1天");
                        mBinding.tvDay2.setText(isToday ? "明天" : "今天");
                        mBinding.tvDay3.setText(isToday ? "第3天" : "明天");
                        mBinding.tvDay4.setText("第4天");
                        mBinding.tvDay5.setText("第5天");
                        mBinding.tvDay6.setText("第6天");
                        mBinding.tvDay7.setText("第7天");
                        mBinding.ivDay1.setImageResource(isToday ? R.drawable.ic_sign_current : R.drawable.ic_sign_other);
                        mBinding.ivDay2.setImageResource(isToday ? R.drawable.ic_sign_other : R.drawable.ic_sign_current);
                        mBinding.ivDay3.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay4.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay5.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay6.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay7.setImageResource(R.drawable.ic_sign_finish);
                        // Streak 1: signed shows jiangli[1] over day 2; unsigned shows jiangli[0]
                        // over day 1, while "今天" is drawn on day 2.
                        mBinding.tvRewordTips.setText(isToday ? mSignInfo.getJiangli().get(1) : mSignInfo.getJiangli().get(0));
                        ConstraintSet constraintSet2 = new ConstraintSet();
                        constraintSet2.clone(mBinding.clSign);
                        constraintSet2.connect(mBinding.tvRewordTips.getId(), ConstraintSet.START, isToday ? mBinding.ivDay2.getId() : mBinding.ivDay1.getId(), ConstraintSet.START);
                        constraintSet2.connect(mBinding.tvRewordTips.getId(), ConstraintSet.BOTTOM, isToday ? mBinding.ivDay2.getId() : mBinding.ivDay1.getId(), ConstraintSet.TOP);
                        constraintSet2.applyTo(mBinding.clSign);
                        break;
                    case "2":
                        mBinding.tvDay1.setText("第1天");
                        mBinding.tvDay2.setText(isToday ? "今天" : "第2天");
                        mBinding.tvDay3.setText(isToday ? "明天" : "今天");
                        mBinding.tvDay4.setText(isToday ? "第4天" : "明天");
                        mBinding.tvDay5.setText("第5天");
                        mBinding.tvDay6.setText("第6天");
                        mBinding.tvDay7.setText("第7天");
                        mBinding.ivDay1.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay2.setImageResource(isToday ? R.drawable.ic_sign_current : R.drawable.ic_sign_other);
                        mBinding.ivDay3.setImageResource(isToday ? R.drawable.ic_sign_other : R.drawable.ic_sign_current);
                        mBinding.ivDay4.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay5.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay6.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay7.setImageResource(R.drawable.ic_sign_finish);
                        ConstraintSet constraintSet3 = new ConstraintSet();
                        constraintSet3.clone(mBinding.clSign);
                        constraintSet3.connect(mBinding.tvRewordTips.getId(), ConstraintSet.START, isToday ? mBinding.ivDay3.getId() : mBinding.ivDay2.getId(), ConstraintSet.START);
                        constraintSet3.connect(mBinding.tvRewordTips.getId(), ConstraintSet.BOTTOM, isToday ? mBinding.ivDay3.getId() : mBinding.ivDay2.getId(), ConstraintSet.TOP);
                        constraintSet3.applyTo(mBinding.clSign);
                        // Here the text is set after the constraints are applied; the order does
                        // not matter, since both only change view properties before the next
                        // layout pass.
                        mBinding.tvRewordTips.setText(isToday ? mSignInfo.getJiangli().get(2) : mSignInfo.getJiangli().get(1));
                        break;
                    case "3":
                        mBinding.tvDay1.setText("第1天");
                        mBinding.tvDay2.setText("第2天");
                        mBinding.tvDay3.setText(isToday ? "今天" : "第3天");
                        mBinding.tvDay4.setText(isToday ? "明天" : "今天");
                        mBinding.tvDay5.setText(isToday ? "第5天" : "明天");
                        mBinding.tvDay6.setText("第6天");
                        mBinding.tvDay7.setText("第7天");
                        mBinding.ivDay1.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay2.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay3.setImageResource(isToday ? R.drawable.ic_sign_current : R.drawable.ic_sign_other);
                        mBinding.ivDay4.setImageResource(isToday ? R.drawable.ic_sign_other : R.drawable.ic_sign_current);
                        mBinding.ivDay5.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay6.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay7.setImageResource(R.drawable.ic_sign_finish);
                        ConstraintSet constraintSet4 = new ConstraintSet();
                        constraintSet4.clone(mBinding.clSign);
                        constraintSet4.connect(mBinding.tvRewordTips.getId(), ConstraintSet.START, isToday ? mBinding.ivDay4.getId() : mBinding.ivDay3.getId(), ConstraintSet.START);
                        constraintSet4.connect(mBinding.tvRewordTips.getId(), ConstraintSet.BOTTOM, isToday ? mBinding.ivDay4.getId() : mBinding.ivDay3.getId(), ConstraintSet.TOP);
                        constraintSet4.applyTo(mBinding.clSign);
                        mBinding.tvRewordTips.setText(isToday ? mSignInfo.getJiangli().get(3) : mSignInfo.getJiangli().get(2));
                        break;
                    case "4":
                        mBinding.tvDay1.setText("第1天");
                        mBinding.tvDay2.setText("第2天");
                        mBinding.tvDay3.setText("第3天");
                        mBinding.tvDay4.setText(isToday ? "今天" : "第4天");
                        mBinding.tvDay5.setText(isToday ? "明天" : "今天");
                        mBinding.tvDay6.setText(isToday ? "第6天" : "明天");
                        mBinding.tvDay7.setText("第7天");
                        mBinding.ivDay1.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay2.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay3.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay4.setImageResource(isToday ? R.drawable.ic_sign_current : R.drawable.ic_sign_other);
                        mBinding.ivDay5.setImageResource(isToday ? R.drawable.ic_sign_other : R.drawable.ic_sign_current);
                        mBinding.ivDay6.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay7.setImageResource(R.drawable.ic_sign_finish);
                        ConstraintSet constraintSet5 = new ConstraintSet();
                        constraintSet5.clone(mBinding.clSign);
                        constraintSet5.connect(mBinding.tvRewordTips.getId(), ConstraintSet.START, isToday ? mBinding.ivDay5.getId() : mBinding.ivDay4.getId(), ConstraintSet.START);
                        constraintSet5.connect(mBinding.tvRewordTips.getId(), ConstraintSet.BOTTOM, isToday ? mBinding.ivDay5.getId() : mBinding.ivDay4.getId(), ConstraintSet.TOP);
                        constraintSet5.applyTo(mBinding.clSign);
                        mBinding.tvRewordTips.setText(isToday ? mSignInfo.getJiangli().get(4) : mSignInfo.getJiangli().get(3));
                        break;
                    case "5":
                        mBinding.tvDay1.setText("第1天");
                        mBinding.tvDay2.setText("第2天");
                        mBinding.tvDay3.setText("第3天");
                        mBinding.tvDay4.setText("第4天");
                        mBinding.tvDay5.setText(isToday ? "今天" : "第5天");
                        mBinding.tvDay6.setText(isToday ? "明天" : "今天");
                        mBinding.tvDay7.setText(isToday ? "第7天" : "明天");
                        mBinding.ivDay1.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay2.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay3.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay4.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay5.setImageResource(isToday ? R.drawable.ic_sign_current : R.drawable.ic_sign_other);
                        mBinding.ivDay6.setImageResource(isToday ? R.drawable.ic_sign_other : R.drawable.ic_sign_current);
                        mBinding.ivDay7.setImageResource(R.drawable.ic_sign_finish);
                        ConstraintSet constraintSet6 = new ConstraintSet();
                        constraintSet6.clone(mBinding.clSign);
                        constraintSet6.connect(mBinding.tvRewordTips.getId(), ConstraintSet.START, isToday ? mBinding.ivDay6.getId() : mBinding.ivDay5.getId(), ConstraintSet.START);
                        constraintSet6.connect(mBinding.tvRewordTips.getId(), ConstraintSet.BOTTOM, isToday ? mBinding.ivDay6.getId() : mBinding.ivDay5.getId(), ConstraintSet.TOP);
                        constraintSet6.applyTo(mBinding.clSign);
                        mBinding.tvRewordTips.setText(isToday ? mSignInfo.getJiangli().get(5) : mSignInfo.getJiangli().get(4));
                        break;
                    case "6":
                        mBinding.tvDay1.setText("第1天");
                        mBinding.tvDay2.setText("第2天");
                        mBinding.tvDay3.setText("第3天");
                        mBinding.tvDay4.setText("第4天");
                        mBinding.tvDay5.setText("第5天");
                        mBinding.tvDay6.setText(isToday ? "今天" : "第6天");
                        // Streak 6 unsigned puts "今天" on day 7, but day 7 keeps the finish icon
                        // and day 6 is not highlighted, so no slot shows ic_sign_current.
                        mBinding.tvDay7.setText(isToday ? "明天" : "今天");
                        mBinding.ivDay1.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay2.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay3.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay4.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay5.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay6.setImageResource(isToday ? R.drawable.ic_sign_current : R.drawable.ic_sign_other);
                        mBinding.ivDay7.setImageResource(R.drawable.ic_sign_finish);
                        mBinding.tvRewordTips.setText(isToday ? mSignInfo.getJiangli().get(6) : mSignInfo.getJiangli().get(5));
                        ConstraintSet constraintSet7 = new ConstraintSet();
                        constraintSet7.clone(mBinding.clSign);
                        constraintSet7.connect(mBinding.tvRewordTips.getId(), ConstraintSet.START, isToday ? mBinding.ivDay7.getId() : mBinding.ivDay6.getId(), ConstraintSet.START);
                        constraintSet7.connect(mBinding.tvRewordTips.getId(), ConstraintSet.BOTTOM, isToday ? mBinding.ivDay7.getId() : mBinding.ivDay6.getId(), ConstraintSet.TOP);
                        constraintSet7.applyTo(mBinding.clSign);
                        break;
                    // A full seven-day streak shows fixed labels with "今天" on day 7 and hides the
                    // tip; the tip text is still set but not visible.
                    case "7":
                        mBinding.tvDay1.setText("第1天");
                        mBinding.tvDay2.setText("第2天");
                        mBinding.tvDay3.setText("第3天");
                        mBinding.tvDay4.setText("第4天");
                        mBinding.tvDay5.setText("第5天");
                        mBinding.tvDay6.setText("第6天");
                        mBinding.tvDay7.setText("今天");
                        mBinding.ivDay1.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay2.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay3.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay4.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay5.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay6.setImageResource(R.drawable.ic_sign_other);
                        mBinding.ivDay7.setImageResource(R.drawable.ic_sign_finish);
                        mBinding.tvRewordTips.setVisibility(View.GONE);
                        mBinding.tvRewordTips.setText(isToday ? "" : mSignInfo.getJiangli().get(6));
                        break;

                }
                //按钮
                mBinding.tvSign.setText(isToday ? "查看奖励" : "立即签到");
                // The dialog opens only when both hold: a check-in succeeded in this activity and
                // the refreshed info lists today.
                if (isToday && mSignSuccess) {
                    DialogManager.showSignSuccessDialog(getSupportFragmentManager(), mSignInfo, isToday);
                }
            }
        } catch (Exception e) {
            // Any exception during the redraw, such as a short jiangli list or a null keep_day, is
            // printed, and the views keep whatever was already set.
            e.printStackTrace();
        }
    }

    @Override
    public void getSignInfoError(String errorMsg) {
        showError(errorMsg);
    }

    /**
     * Splits the tasks by fixed position, so the server must send the new-user tasks first;
     * subList views share the original list, and too short a list makes subList throw.
     */
    @Override
    public void getSignTaskSuccess(List<SignTaskDto> list) {
        if (list != null && list.size() > 0) {
            List<SignTaskDto> newerList = list.subList(0, 4);
            List<SignTaskDto> dayList = list.subList(5, list.size());
            // The daily list is given to its adapter before the new-user list; each adapter gets
            // only its own slice.
            mDayAdapter.setData(dayList, true);
            mNewerAdapter.setData(newerList, true);
        }

        //缓存
        for (SignTaskDto task : list) {
            if (CheckUtils.checkEqual("newqq", task.getTasktype())) {
                CacheManager.putObject("SIGN_TASK_FIRST_BIND_QQ", task);
            }
            if (CheckUtils.checkEqual("newphone", task.getTasktype())) {
                CacheManager.putObject("SIGN_TASK_FIRST_BIND_PHONE", task);
            }
            if (CheckUtils.checkEqual("newhead", task.getTasktype())) {
                CacheManager.putObject("SIGN_TASK_FIRST_CHANGE_AVATAR", task);
            }
            if (CheckUtils.checkEqual("newpay", task.getTasktype())) {
                CacheManager.putObject("SIGN_TASK_FIRST_RECHARGE", task);
            }
            if (CheckUtils.checkEqual("public_post", task.getTasktype())) {
                CacheManager.putObject("SIGN_TASK_FIRST_DAY_REPLY", task);
            }
            if (CheckUtils.checkEqual("public_thread", task.getTasktype())) {
                CacheManager.putObject("SIGN_TASK_FIRST_DAY_POST", task);
            }
            if (CheckUtils.checkEqual("public_share", task.getTasktype())) {
                CacheManager.putObject("SIGN_TASK_FIRST_DAY_SHARE", task);
            }
            if (CheckUtils.checkEqual("public_read", task.getTasktype())) {
                CacheManager.putObject("SIGN_TASK_FIRST_DAY_READ", task);
            }
        }
    }

    @Override
    public void getSignTaskError(String errorMsg) {
        showError(errorMsg);
    }

    @Override
    public void everydaySignSuccess() {
        // The success toast comes first; the flag must be set before getSignInfo so that the
        // changeDays run from that refetch opens the reward dialog.
        showSuccess("签到成功");
        mSignSuccess = true;
        mSignPresenter.getSignInfo();
        // Posts "updateUserInfo" so the user info shown elsewhere is refreshed after the check-in.
        EventManager.postSticky(new Event("updateUserInfo"));
    }

    @Override
    public void everydaySignError(String errorMsg) {
        showError(errorMsg);
    }

    @Override
    public void getRewordSuccess() {
        // Reloading the task list redraws both adapters with the new statuses and rewrites the
        // cached task entries.
        showSuccess("领取奖励成功");
        mSignTaskPresenter.getSignTask();
        //刷新用户信息
        EventManager.postSticky(new Event("updateUserInfo"));
    }

    @Override
    public void getRewordError(String errorMsg) {
        showError(errorMsg);
    }

    /**
     * Both QQ info callbacks bind the account with the same openid and unionid pair; which one
     * fires depends on the presenter call made.
     */
    @Override
    public void getQQInfoSuccess(QQInfoBean info) {
        mBindQQPresenter.bindQQ(info.getOpenid(), info.getUnionid());
    }

    @Override
    public void getQQInfoError(String errorMsg) {
        showError(errorMsg);
    }

    @Override
    public void getQQUnionIdSuccess(QQInfoBean info) {
        // Reached from the union-id request sent by the login listener; it starts the bind step of
        // the QQ chain.
        mBindQQPresenter.bindQQ(info.getOpenid(), info.getUnionid());
    }

    @Override
    public void getQQUnionIdError(String errorMsg) {
        showError(errorMsg);
    }

    /**
     * Handles the Tencent login result; only onComplete moves the chain forward, while errors and
     * cancels are logged and the user sees nothing.
     */
    private IUiListener mQQLoginListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            QLog.e("TAG", o.toString());
            // Parses the result's JSON text into QQLoginResultBean; Gson returns null for empty
            // input, which the next check guards against.
            mQQResult = new Gson().fromJson(o.toString(), QQLoginResultBean.class);
            if (mQQResult != null) {
                mQQResult.getOpenid();
                // Requests the union id with the login access token; the reply arrives in
                // getQQUnionIdSuccess, which sends the bind request.
                mQQPresenter.getQQUnionId(mQQResult.getAccess_token());
            }
        }

        @Override
        public void onError(UiError uiError) {
            QLog.e("TAG", uiError.toString());
        }

        @Override
        public void onCancel() {
            QLog.e("TAG", "o.toString()");
        }
    };

    /**
     * Only the QQ login request code is passed to Tencent.onActivityResultData, which delivers the
     * result to mQQLoginListener; other request codes go only to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ 登录回调
        if (requestCode == 11101) {

            Tencent.onActivityResultData(requestCode, resultCode, data, mQQLoginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Finishes the QQ task with the id cached by getSignTaskSuccess; if no QQ task was ever
     * cached, no finish request is sent and the user gets no extra message.
     */
    @Override
    public void bindQQSuccess() {
        //完成任务
        SignTaskDto task = CacheManager.getObject("SIGN_TASK_FIRST_BIND_QQ", SignTaskDto.class);
        if (task != null) {
            // The text passed in is what finishTaskSuccess shows when the request succeeds.
            mFinishSignTaskPresenter.finishTask(task.getId(), "您已完成首次绑定qq任务，请到签到页领取奖励");
        }
        allEmpty("dada", "dada");
    }

    /**
     * Returns true only when every argument is null or empty; with no arguments the loop never
     * runs and the result is true. Example: ("a", "") gives false, and ("", null) gives true.
     */
    private boolean allEmpty(String... strings) {
        boolean isEmpty = true;
        for (String s : strings) {
            isEmpty = isEmpty && TextUtils.isEmpty(s);
        }
        return isEmpty;
    }


    @Override
    public void bindQQError(String errorMsg) {
        showError(errorMsg);
    }

    /**
     * Shows the message returned by the finish-task request, which comes from the text passed in
     * bindQQSuccess.
     */
    @Override
    public void finishTaskSuccess(String msg) {
        showSuccess(msg);
    }

    @Override
    public void finishTaskError(String errorMsg) {
        showError(errorMsg);
    }
}
