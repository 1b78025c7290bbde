package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout's SpinnerStyle (the library is not served): the copied refresh
 * interfaces name it only as a type.
 */
public enum SpinnerStyle {
}
