package com.ixvatra.security.locker;

/**
 * The lock-screen page under another name (cloud setting class_nameid).
 */
public class LwklActivity extends CtwzActivity {
}
