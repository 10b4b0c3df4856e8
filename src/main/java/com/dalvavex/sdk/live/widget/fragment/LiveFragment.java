/*
 * Runs a face liveness check as an ordered list of Action prompts. onViewCreated builds a
 * LivePresenter, whose adapter is the anonymous class below, and places a Camera2Fragment that
 * holds it in the R.id.container child slot. onStart and onStop start and stop the presenter, and
 * the help button also pauses it while a HelpFragment dialog is open. readyToAction and
 * actionComplete block their caller until a sound ends, so the presenter must call them off the
 * main thread; every view change is posted to mainHandler. The final photo or an error code goes
 * to LiveCallback.
 */
package com.dalvavex.sdk.live.widget.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.dalvavex.sdk.CameraType;
import com.dalvavex.sdk.live.enums.ActionDifficult;
import com.dalvavex.sdk.live.enums.ActionType;
import com.dalvavex.sdk.live.execption.LiveExecption;
import com.dalvavex.sdk.live.presenter.LivePresenter;
import com.dalvavex.sdk.live.widget.R;
import com.dalvavex.sdk.live.widget.bean.Action;
import com.dalvavex.sdk.live.widget.utils.MediaPlayerUtils;
import com.dalvavex.sdk.live.widget.views.CountDownTextView;
import com.dalvavex.sdk.live.widget.views.FaceFrameView;
import com.dalvavex.sdk.view.Camera2Fragment;
import com.jyface.so.Log;

import java.util.concurrent.Semaphore;

public class LiveFragment extends Fragment {

    /**
     * Applies to every action index. A value of 0 or less means no countdown runs and the seconds
     * label stays blank.
     */
    private int timeOutSecond = 0;
    private boolean stopWhenWrong;
    /**
     * Returned by prepareTakePicCount; defaults to 3 unless setTakePicCount is called.
     */
    private int takePicCount = 3;
    /**
     * Passed to the camera fragment in createNewView; nothing shown here changes it.
     */
    private CameraType cameraType = CameraType.FONT;
    /**
     * Its length sets the face-frame step count and getCount, and bounds every index the presenter
     * passes in.
     */
    private final Action[] actionTypes;

    private FaceFrameView faceFrameView;
    private Camera2Fragment camera2Fragment;
    private CountDownTextView countDownTextView;
    private TextView txtError;
    private View help;

    protected LiveFragment(Action[] actionTypes) {
        this.actionTypes = actionTypes;
    }

    /**
     * With no arguments the array is empty, so getCount returns 0 and the frame has zero steps.
     */
    public static LiveFragment newInstance(Action... actionTypes) {
        return new LiveFragment(actionTypes);
    }

    /**
     * The adapter reads these fields each time the presenter asks, so a later change shows up on
     * the next query.
     */
    public LiveFragment setTimeOutSecond(int timeOutSecond) {
        this.timeOutSecond = timeOutSecond;
        return this;
    }

    public LiveFragment setStopWhenWrong(boolean stopWhenWrong) {
        this.stopWhenWrong = stopWhenWrong;
        return this;
    }

    public LiveFragment setTakePicCount(int takePicCount) {
        this.takePicCount = takePicCount;
        return this;
    }

    /**
     * Presenter callbacks use this handler to reach the views on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Stays null until createNewView finishes, so startWork and stopWork do nothing before the
     * view is created.
     */
    private LivePresenter mlivePresenter;
    private LiveCallback callback;

    public void setCallback(LiveCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jy_live_fragment, null);
        faceFrameView = view.findViewById(R.id.face_frame);
        // The frame shows one step per action.
        faceFrameView.setMaxStep(actionTypes.length);
        countDownTextView = view.findViewById(R.id.txt_second);
        txtError = view.findViewById(R.id.txt_error);
        help = view.findViewById(R.id.img_help);
        // The tag holds the index of the current action, so help opens at that action;
        // readyToAction and wrong-action progress update it.
        help.setTag(0);
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Disabling the button stops repeated taps from stacking dialogs. The presenter
                // stays stopped until the dialog's close callback restarts it and re-enables the
                // button.
                v.setEnabled(false);
                stopWork();
                ActionType[] types = new ActionType[actionTypes.length];
                for (int i = 0; i < actionTypes.length; i++) {
                    types[i] = actionTypes[i].getType();
                }
                int index = ((Integer) (LiveFragment.this.help.getTag()));
                HelpFragment.newInstance(new HelpFragment.HelpCallback() {
                    @Override
                    public void onClosePressed() {
                        startWork();
                        v.setEnabled(true);
                    }
                }).setTypes(types)
                        .setCurrentIndex(index)
                        .show(getChildFragmentManager(), "dialog");
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Building the presenter here means the views and the container slot exist before any
        // callback or fragment transaction uses them.
        createNewView();

    }

    @Override
    public void onStart() {
        super.onStart();
        // onViewCreated runs before onStart, so the presenter normally exists by this point.
        startWork();
    }

    @Override
    public void onStop() {
        stopWork();
        super.onStop();
    }


    public void startWork() {
        if (mlivePresenter != null) {
            mlivePresenter.startWork();
        }
    }

    public void stopWork() {
        if (mlivePresenter != null) {
            mlivePresenter.stopWork();
        }
    }

    void createNewView() {
        // This local shadows the field, which is assigned only after the camera fragment
        // transaction is committed.
        LivePresenter mlivePresenter = new LivePresenter(
                new LivePresenter.SimpleActionAdapter() {

                    @Override
                    public byte[] prepareCompareData() {
                        return null;
                    }

                    @Override
                    public int prepareTakePicCount() {
                        return LiveFragment.this.takePicCount;
                    }

                    @Override
                    public ActionType getActionType(int index) {
                        // The index must be in [0, actionTypes.length), or an
                        // ArrayIndexOutOfBoundsException is thrown.
                        return actionTypes[index].getType();
                    }

                    @Override
                    public ActionDifficult getActionDifficult(int index) {
                        return actionTypes[index].getDifficult();
                    }

                    @Override
                    public int getTimeOutSecound(int index) {
                        return LiveFragment.this.timeOutSecond;
                    }

                    @Override
                    public void readyToAction(final int position, final Semaphore semaphore) {
                        // The tag is set on the presenter's thread; only the sound and label
                        // updates are posted.
                        help.setTag(position);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                // getResId returns 0 when no sound is mapped to the action's type.
                                MediaPlayerUtils.play(getContext(), getResId(position), new MediaPlayerUtils.CompletionListener() {
                                    @Override
                                    public void onCompletion() {
                                        // Releasing lets the blocked acquire below return. The
                                        // countdown starts only after the prompt ends, so prompt
                                        // time is not counted against the action.
                                        semaphore.release();
                                        if (LiveFragment.this.timeOutSecond > 0) {
                                            countDownTextView.startTime(LiveFragment.this.timeOutSecond);
                                        }
                                    }
                                });

                                faceFrameView.setActionName(actionTypes[position].getType().getLabel());
                                faceFrameView.setCurrentStepIndex(position);

                                if (LiveFragment.this.timeOutSecond > 0) {
                                    // Shows the full number of seconds until the countdown begins.
                                    countDownTextView.setText(LiveFragment.this.timeOutSecond + "");
                                } else {
                                    countDownTextView.setText("");
                                }
                            }
                        });

                        // Block the caller until the prompt sound has finished playing
                        try {
                            semaphore.acquire();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void actionProgress(final int position, final int score) {
                        // The log is 1-based: position 0 is logged as the first action.
                        Log.e("LivePresenter", "当前第" + (position + 1) + "个, 打分:" + score);

                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A negative score marks a wrong action. The help button shakes,
                                // the help index moves to this action, and an error shows for 2
                                // seconds.
                                if (score >= 0) {
                                    faceFrameView.setProgressWithAnimation(score);
                                } else {
                                    Animation shakeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
                                    help.startAnimation(shakeAnim);
                                    help.setTag(position);

                                    txtError.setText("人脸不达标：未按提示做相应动作");
                                    // Removing the pending clear before posting again restarts the
                                    // 2-second timer, so an earlier clear cannot blank the new
                                    // message early.
                                    txtError.removeCallbacks(clearErrRun);
                                    txtError.postDelayed(clearErrRun, 2000);
                                }
                            }
                        });
                    }

                    @Override
                    public void actionComplete(final int position, final int score, final Semaphore semaphore) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A completed action drops any pending clear and any shown warning
                                // at once.
                                txtError.removeCallbacks(clearErrRun);
                                txtError.setText("");
                                if (LiveFragment.this.timeOutSecond > 0) {
                                    countDownTextView.stopTime();
                                }
                                // The semaphore is released only when the success sound ends, so
                                // the presenter does not move to the next action during it.
                                MediaPlayerUtils.play(getContext(), R.raw.jy_succeed, new MediaPlayerUtils.CompletionListener() {
                                    @Override
                                    public void onCompletion() {
                                        semaphore.release();
                                    }
                                });

                            }
                        });

                        try {
                            semaphore.acquire();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onWarningByFace(int index, final int warnCode, Semaphore semaphore) {
                        // The semaphore is not used here, so the warning returns at once without
                        // blocking the presenter.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                txtError.setText("人脸不达标：" + LiveExecption.getMessageByCode(warnCode));
                                txtError.removeCallbacks(clearErrRun);
                                txtError.postDelayed(clearErrRun, 2000);
                            }
                        });
                    }

                    @Override
                    public void onWarningByEnvironment(int index, final int warnCode, Semaphore semaphore) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                txtError.setText("环境不达标：" + LiveExecption.getMessageByCode(warnCode));
                                txtError.removeCallbacks(clearErrRun);
                                txtError.postDelayed(clearErrRun, 2000);
                            }
                        });
                    }

                    @Override
                    public int getCount() {
                        return actionTypes.length;
                    }

                    @Override
                    public void allActionComplete(final byte[] photo) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Unlike actionComplete, the countdown is stopped even when no
                                // timeout is set.
                                countDownTextView.stopTime();
                                countDownTextView.setText("检测完成");
                            }
                        });

                        // The callback runs directly on the presenter's thread, not through
                        // mainHandler.
                        if (callback != null) {
                            callback.allActionComplete(photo);
                        }
                    }

                    @Override
                    public void stopByError(final int index, final LiveExecption execption) {
                        Log.e("stopByError", execption.getMessage());

                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                countDownTextView.stopTime();
                                countDownTextView.setText("");
                                txtError.removeCallbacks(clearErrRun);
                                txtError.setText("异常停止:" + execption.getMessage());
                            }
                        });

                        if (callback != null) {
                            // Only the error code reaches the callback; the message is shown in
                            // txtError.
                            callback.stopByError(execption.getErrorCode());
                        }
                    }

                    @Override
                    public boolean stopWhenWrongAction() {
                        return stopWhenWrong;
                    }

                });
        this.camera2Fragment = Camera2Fragment.newInstance(mlivePresenter);
        this.camera2Fragment.setCameraType(cameraType);
        // replace swaps out any camera fragment already in the container.
        getChildFragmentManager().beginTransaction().replace(R.id.container, camera2Fragment).commit();
        this.mlivePresenter = mlivePresenter;
    }

    /**
     * Maps an action's type to its prompt sound. A null action or an unmapped type gives 0; for
     * example, a NOD action gives R.raw.jy_nod.
     */
    int getResId(int index) {
        Action a = actionTypes[index];
        if (a == null) {
            return 0;
        }
        switch (a.getType()) {
            case EYE:
                return R.raw.jy_eye;
            case MOUTH:
                return R.raw.jy_mouth;
            case SHAKE:
                return R.raw.jy_shake;
            case NOD:
                return R.raw.jy_nod;
            default:
                return 0;
        }
    }

    /**
     * Shared by every warning path. It clears the error text only if some is shown.
     */
    private Runnable clearErrRun = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(txtError.getText())) {
                txtError.setText("");
            }
        }
    };

    /**
     * Both methods are called from the presenter's thread, so an implementation that touches views
     * must post to the main thread itself.
     */
    public interface LiveCallback {
        void allActionComplete(byte[] data);

        void stopByError(int errorCode);
    }
}
