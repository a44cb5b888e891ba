package com.ixvatra.security.main.report;

/**
 * The main page's report row; the page keeps one while it lives and fills nothing into it.
 */
public class MainPageReport {
}
