package com.pingan.pabrlib;

/**
 * 单次检测参数；FaceDetection.start 把它转为 JSON，FaceInitiator 再解析回来
 */
public class FaceDetectionParam {

    /* 适老化：界面使用大号字体 */
    private boolean suitableAging;

    public boolean isSuitableAging() {
        return suitableAging;
    }
}
