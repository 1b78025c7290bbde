package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout's RefreshState (the library is not served): the copied refresh
 * interfaces name it only as a type.
 */
public enum RefreshState {
}
