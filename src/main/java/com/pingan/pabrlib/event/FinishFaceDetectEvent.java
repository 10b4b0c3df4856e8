package com.pingan.pabrlib.event;

/**
 * Posted by FaceDetection.finish: the open detection screens close.
 */
public class FinishFaceDetectEvent {
}
