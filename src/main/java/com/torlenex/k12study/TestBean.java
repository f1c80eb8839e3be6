package com.torlenex.k12study;

/**
 * An empty row: the placeholder item of lists that show their layout as it is.
 */
public class TestBean {
}
