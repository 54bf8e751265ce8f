/*
 * Builds DataStatus values, each with a numeric state code: 4 for loading, 1 for empty, 3 for
 * failure and 2 for success. The no-argument forms pass a built-in default message to the matching
 * one-argument form, which creates the status.
 */
package com.garvetra.base.status;

public class DataStatusHelper {

    public static DataStatus getLoadingDataStatus() {
        return getLoadingDataStatus("加载中...");
    }

    public static DataStatus getEmptyDataStatus() {
        return getEmptyDataStatus("暂无数据...");
    }

    public static DataStatus getFailureDataStatus() {
        return getFailureDataStatus("加载失败，请重试...");
    }

    public static DataStatus getSuccessDataStatus() {
        return getSuccessDataStatus("加载成功...");
    }

    public static DataStatus getLoadingDataStatus(String message) {
        return new DataStatus(4, message);
    }

    public static DataStatus getEmptyDataStatus(String message) {
        return new DataStatus(1, message);
    }

    public static DataStatus getFailureDataStatus(String message) {
        return new DataStatus(3, message);
    }

    public static DataStatus getSuccessDataStatus(String message) {
        return new DataStatus(2, message);
    }
}
