package com.dalvavex.sdk.live.task;

import com.dalvavex.sdk.live.enums.ActionDifficult;
import com.dalvavex.sdk.live.enums.ActionType;
import com.dalvavex.sdk.live.execption.LiveExecption;

import java.util.concurrent.Semaphore;

/**
 * Supplies the actions of one check to an ActionTask and hears its progress. Every method is
 * called on the task's own thread. readyToAction and actionComplete get a semaphore with no
 * permits: an adapter that wants the task to wait (for a prompt sound) acquires it itself and
 * releases it when done.
 */
public interface ActionAdapter {

    int getCount();

    ActionType getActionType(int index);

    ActionDifficult getActionDifficult(int index);

    /**
     * 拍摄人脸照片的张数，最佳的一张交给 allActionComplete
     */
    int prepareTakePicCount();

    void allActionComplete(byte[] bestFace);

    void stopByError(int position, LiveExecption exception);

    boolean stopWhenWrongAction();

    byte[] prepareCompareData();

    /**
     * 动作得分（0-100）达到该值即算完成
     */
    int getThreshold(int position);

    void readyToAction(int position, Semaphore lock);

    /**
     * 0 或更小表示不限时
     */
    int getTimeOutSecound(int position);

    /**
     * score 为当前得分，负数表示做了错误的动作
     */
    void actionProgress(int position, int score);

    void onWarningByEnvironment(int position, int warningCode, Semaphore lock);

    void onWarningByFace(int position, int warningCode, Semaphore lock);

    void actionComplete(int position, int score, Semaphore lock);
}
