/*
 * Asks the legacy Camera API how many cameras exist.
 */
package com.tg.zhenxiangle.util;

import android.hardware.Camera;

public class CameraUtils {

    /**
     * 设备是否有摄像头（没有摄像头视为模拟器）
     */
    public static boolean hasCamera() {
        return Camera.getNumberOfCameras() > 0;
    }
}
